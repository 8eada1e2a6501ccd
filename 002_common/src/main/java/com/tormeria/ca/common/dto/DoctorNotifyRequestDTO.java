/*
 * Doctor status callback sent as a head holding client id and sign, plus a separate body.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医师状态回调
 */
@Data
public class DoctorNotifyRequestDTO {

    @ApiModelProperty("请求头")
    private DoctorNotifyHeadRequestDTO head;

    @ApiModelProperty("请求体")
    private DoctorNotifyBodyRequestDTO body;
}
