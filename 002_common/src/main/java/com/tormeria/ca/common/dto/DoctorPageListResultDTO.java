/*
 * Holds one row of the paged list of signing doctors, with Lombok @Data generating the accessors.
 * Status fields are typed as Integer codes, each paired with a text field, and the per-row button
 * flag tells the caller whether to show an action. Dates are mixed in type: issue and validity
 * times are Strings, while createTime is a java.util.Date.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * @description: 签章医生分页列表返回数据dto
 **/
@Data
public class DoctorPageListResultDTO {

    @ApiModelProperty("CA认证编号")
    private String openId;

    @ApiModelProperty("所在医院")
    private String orgName;

    @ApiModelProperty("医师姓名")
    private String doctorName;

    @ApiModelProperty("二级科室")
    private String departmentSecond;

    /**
     * Integer rather than String, so a missing status is null, not an empty string.
     */
    @ApiModelProperty("签章状态")
    private Integer stampStatus;

    @ApiModelProperty("医生职称")
    private String title;

    @ApiModelProperty("资格证类型")
    private String doctorType;

    @ApiModelProperty("颁发机构")
    private String issueOrg;

    @ApiModelProperty("颁发时间")
    private String issueTime;

    @ApiModelProperty("有效时间")
    private String validTime;

    @ApiModelProperty("签名图章")
    private String stampMsg;

    @ApiModelProperty("签章路径")
    private String stamp;

    @ApiModelProperty("手机号")
    private String phone;

    /**
     * Holds the numeric code, while userStatusMsg carries its readable text, so the two should be
     * set together.
     */
    @ApiModelProperty("用户状态")
    private Integer userStatus;

    @ApiModelProperty("用户状态信息")
    private String userStatusMsg;

    @ApiModelProperty("按钮（1:显示，0:不显示）")
    private Integer button;

    @ApiModelProperty("创建时间")
    private Date createTime;


}
