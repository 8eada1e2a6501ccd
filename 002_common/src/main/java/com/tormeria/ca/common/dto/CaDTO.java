/*
 * Minimal callback reply with only a status code and a message, both strings.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 回调应答
 */
@Data
public class CaDTO {

    @ApiModelProperty("状态 0成功")
    private String status;

    @ApiModelProperty("描述")
    private String message;
}
