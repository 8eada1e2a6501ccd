/*
 * Input of a doctor lookup: the four search keys of SynDoctorSearchBodyRequestDTO plus hospitalId
 * and doctorId, which that body does not carry.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医师查询请求
 */
@Data
public class SynDoctorSearchReqDTO {

    @ApiModelProperty("医院ID")
    private Long hospitalId;

    @ApiModelProperty("医生ID")
    private Long doctorId;

    @ApiModelProperty("手机号")
    private String phone;

    @ApiModelProperty("医网签医师唯一标识")
    private String openId;

    @ApiModelProperty("身份证号")
    private String userIdcardNum;

    @ApiModelProperty("工号")
    private String employeeNumber;
}
