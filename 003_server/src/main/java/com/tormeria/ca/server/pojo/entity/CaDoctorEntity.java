/*
 * Row of the CA doctor table. It holds the details sent in a doctor sync (name, department,
 * organisation, document, phone) and certificate details. It also holds the fields a doctor lookup
 * returns, namely openId, stamp, stampStatus and note, along with user status, hospital, platform
 * and audit times.
 */
package com.tormeria.ca.server.pojo.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * CA医师信息(ca_doctor)
 */
@Data
public class CaDoctorEntity {

    @ApiModelProperty("主键")
    private Long id;

    /**
     * A String here, while SyncDoctorReqVO and SynDoctorSearchReqDTO hold doctorId as Long, so the
     * two must be converted to be compared.
     */
    @ApiModelProperty("医生ID")
    private String doctorId;

    @ApiModelProperty("医网签医师唯一标识")
    private String openId;

    @ApiModelProperty("用户同步状态")
    private Integer userStatus;

    @ApiModelProperty("状态时间")
    private Date statusTime;

    @ApiModelProperty("医师姓名")
    private String doctorName;

    @ApiModelProperty("科室")
    private String department;

    @ApiModelProperty("二级科室")
    private String departmentSecond;

    @ApiModelProperty("机构名称")
    private String orgName;

    @ApiModelProperty("证件号")
    private String uid;

    @ApiModelProperty("证件类型")
    private String uidCardType;

    @ApiModelProperty("手机号")
    private String phone;

    @ApiModelProperty("医师类型")
    private String doctorType;

    @ApiModelProperty("职称")
    private String title;

    @ApiModelProperty("签发机构")
    private String issueOrg;

    @ApiModelProperty("签发时间")
    private String issueTime;

    @ApiModelProperty("有效期")
    private String validTime;

    @ApiModelProperty("签章")
    private String stamp;

    /**
     * An Integer here but a String in SynDoctorSearchResultData, and the same holds for userStatus
     * versus process.
     */
    @ApiModelProperty("签章状态")
    private Integer stampStatus;

    @ApiModelProperty("审核拒绝原因/证书信息")
    private String note;

    @ApiModelProperty("机构编码")
    private String organCode;

    @ApiModelProperty("医院ID")
    private Long hospitalId;

    @ApiModelProperty("CA平台")
    private String platform;

    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("修改时间")
    private Date updateTime;
}
