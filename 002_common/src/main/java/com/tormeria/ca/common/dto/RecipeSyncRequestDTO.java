/*
 * Outer recipe sync request: the msg holding head and body, plus signature type and the hospital
 * id.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 处方同步请求
 */
@Data
public class RecipeSyncRequestDTO {

    @ApiModelProperty("处方信息")
    private RecipeSyncMsgRequestDTO msg;

    @ApiModelProperty("签名类型")
    private String signType;

    @ApiModelProperty("医院ID")
    private Long hospitalId;
}
