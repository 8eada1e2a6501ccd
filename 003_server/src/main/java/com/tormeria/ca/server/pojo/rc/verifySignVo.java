/*
 * Request body for verifying a signature, carrying the base64 original, the base64 signature value
 * and the certificate; Lombok @Data supplies the accessors, equals, hashCode and toString.
 */
package com.tormeria.ca.server.pojo.rc;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 验证数据签名
 */
@ApiModel("验证数据签名入参")
@Data
public class verifySignVo {

    @ApiModelProperty("签名原文数据base64")
    private String plain;

    @ApiModelProperty("签名值 base64")
    private String signValue;

    @ApiModelProperty("证书")
    private String cert;
}
