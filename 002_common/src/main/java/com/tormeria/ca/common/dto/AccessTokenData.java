/*
 * Carries the single access token returned inside AccessTokenDTO.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 授权码数据
 */
@Data
public class AccessTokenData {

    @ApiModelProperty("授权码")
    private String accessToken;
}
