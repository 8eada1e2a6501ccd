/*
 * Header of a doctor lookup, holding only the client id.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医师查询 Head
 */
@Data
public class SynDoctorSearchHeadRequestDTO {

    @ApiModelProperty("第三方厂商标识")
    private String clientId;
}
