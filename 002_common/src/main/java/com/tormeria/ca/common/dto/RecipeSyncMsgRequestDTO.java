/*
 * Pairs a recipe sync head with the body; RecipeSyncRequestDTO carries this as its msg.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 处方同步 msg
 */
@Data
public class RecipeSyncMsgRequestDTO {

    @ApiModelProperty("请求头")
    private RecipeSyncHeadRequestDTO head;

    @ApiModelProperty("请求体")
    private RecipeSyncBodyRequestDTO body;
}
