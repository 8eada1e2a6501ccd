/*
 * Response that pairs the activation code with the text to be rendered as a scannable QR code.
 */
package com.tormeria.ca.server.pojo.rc;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 激活码
 */
@Data
public class AuthUserRespVo {

    @ApiModelProperty("激活码")
    private String authCode;

    @ApiModelProperty("供扫码的二维码内容")
    private String code;
}
