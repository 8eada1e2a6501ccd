/*
 * Recipe signing callback sent as a head with client id and sign, plus a body part.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 处方签名结果回调
 */
@Data
public class RecipeNotifyRequestDTO {

    @ApiModelProperty("请求头")
    private RecipeNotifyHeadRequestDTO head;

    @ApiModelProperty("请求体")
    private RecipeNotifyBodyRequestDTO body;
}
