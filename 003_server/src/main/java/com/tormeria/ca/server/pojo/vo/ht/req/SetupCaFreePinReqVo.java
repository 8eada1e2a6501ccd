/*
 * Request body for setting up password-free signing, with accessors generated by Lombok; no field
 * carries a validation constraint, so any field may arrive null.
 */
package com.tormeria.ca.server.pojo.vo.ht.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 设置免密签名入参
 */
@ApiModel("设置免密签名入参")
@Data
public class SetupCaFreePinReqVo {

    @ApiModelProperty(value = "医生id")
    private Long doctorId;


    @ApiModelProperty(value = "医院id")
    private Long organId;


    @ApiModelProperty(value = "平台code")
    private String appCode;


    /**
     * No range constraint applies, so zero or negative day counts are accepted.
     */
    @ApiModelProperty(value = "天数值")
    private Integer dayValue;


    @ApiModelProperty(value = "pin码")
    private String pinCode;
}
