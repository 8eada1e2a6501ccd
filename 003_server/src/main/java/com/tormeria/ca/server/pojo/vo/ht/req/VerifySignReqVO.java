/*
 * Request body for verifying a signature, made of the original text, the signature value and the
 * certificate; Bean Validation rejects each one when it is null or empty.
 */
package com.tormeria.ca.server.pojo.vo.ht.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotEmpty;

/**
 * @Description 验证签名结果入参
 */
@Data
public class VerifySignReqVO{

    @ApiModelProperty(value = "签名数据原文")
    @NotEmpty(message = "plain（签名数据原文）不能为空")
    private String plain;

    @ApiModelProperty(value = "签名数据")
    @NotEmpty(message = "signValue不能为空")
    private String signValue;

    @ApiModelProperty(value = "证书")
    @NotEmpty(message = "cert不能为空")
    private String cert;


}
