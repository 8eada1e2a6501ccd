/*
 * Activation result for a platform user: the user's ID, the authorization code, and the text of
 * the QR code the user scans to sign the authorization agreement.
 */
package com.tormeria.ca.server.pojo.vo.ht;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 激活码
 */
@Data
public class ActivationCodeVO {

    @ApiModelProperty(value = "平台用户userId")
    private String userId;

    @ApiModelProperty(value = "授权码")
    private String authCode;

    @ApiModelProperty(value = "供用户扫码签约授权的二维码内容")
    private String code;
}
