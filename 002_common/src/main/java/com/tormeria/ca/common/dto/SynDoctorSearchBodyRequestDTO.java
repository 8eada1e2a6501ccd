/*
 * Body of a doctor lookup that carries four search keys as strings: phone, openId, ID card number
 * and employee number.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医师查询 Body
 */
@Data
public class SynDoctorSearchBodyRequestDTO {

    @ApiModelProperty("手机号")
    private String phone;

    @ApiModelProperty("医网签医师唯一标识")
    private String openId;

    @ApiModelProperty("身份证号")
    private String userIdcardNum;

    @ApiModelProperty("工号")
    private String employeeNumber;
}
