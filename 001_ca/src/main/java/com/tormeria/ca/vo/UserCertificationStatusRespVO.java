/*
 * One element of the status lookup result, pairing a hospital and doctor with a numeric status
 * code and its name.
 */
package com.tormeria.ca.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class UserCertificationStatusRespVO {


    /**
     * 主键
     */
    @ApiModelProperty("主键")
    private Long id;

    /**
     * 系统医院ID
     */
    @ApiModelProperty("示例系统医院ID")
    private Long organId;

    /**
     * 系统医生ID
     */
    @ApiModelProperty("示例系统医生ID")
    private Long doctorId;

    /**
     * 用户状态编码
     */
    @ApiModelProperty("用户状态编码")
    private Integer userStatusCode;

    /**
     * 用户状态名称
     */
    @ApiModelProperty("用户状态名称")
    private String userStatusName;
}
