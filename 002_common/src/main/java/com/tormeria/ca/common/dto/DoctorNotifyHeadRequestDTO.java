/*
 * Header part of a doctor status callback, paired with a body in DoctorNotifyRequestDTO.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医师状态回调 Head
 */
@Data
public class DoctorNotifyHeadRequestDTO {

    @ApiModelProperty("第三方厂商标识")
    private String clientId;

    @ApiModelProperty("Body中字典排序后的摘要值")
    private String sign;
}
