/*
 * Header of a recipe signing callback, shaped like the doctor callback header: client id and sign.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 处方签名结果回调 Head
 */
@Data
public class RecipeNotifyHeadRequestDTO {

    @ApiModelProperty("第三方厂商标识")
    private String clientId;

    @ApiModelProperty("Body中字典排序后的摘要值")
    private String sign;
}
