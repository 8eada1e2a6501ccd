/*
 * Response of a signing job, carrying the signature data id, QR code text, certificate and
 * signature value as strings, with Lombok-generated getters and setters.
 */
package com.tormeria.ca.server.pojo.rc;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 签名返回值实体
 */
@ApiModel("签名返回值")
@Data
public class SignJobRespVo {
    @ApiModelProperty("签名数据 id")
    private String signDataId;

    @ApiModelProperty("用于产生二维码的文本内容")
    private String qrCode;

    @ApiModelProperty("证书")
    private String cert;

    @ApiModelProperty("签名值")
    private String signature;
}
