/*
 * Request body for saving a signature record. Lombok @Data generates its accessors, and Bean
 * Validation rejects the request when any string field is null or empty or when the scene code is
 * null.
 */
package com.tormeria.ca.server.pojo.vo.ht.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * @Description 添加签名记录入参
 */
@Data
public class SaveHtSignRecordReqVO{

    @ApiModelProperty(value = "userId（msspID）")
    @NotEmpty(message = "userId不能为空")
    private String userId;

    @ApiModelProperty(value = "添加签名任务返回的signDataId")
    @NotEmpty(message = "signDataId不能为空")
    private String signDataId;

    @ApiModelProperty(value = "签名数据原文（具体业务数据）")
    @NotEmpty(message = "signData不能为空")
    private String signData;

    @ApiModelProperty(value = "签名返回结果-signature")
    @NotEmpty(message = "signature不能为空")
    private String signature;

    @ApiModelProperty(value = "签名返回结果-用户证书")
    @NotEmpty(message = "cert不能为空")
    private String cert;

    @ApiModelProperty(value = "签名返回结果-sign_id")
    @NotEmpty(message = "signId不能为空")
    private String signId;

    @ApiModelProperty(value = "签名业务场景code")
    @NotNull(message = "signSceneCode不能为空")
    private Integer signSceneCode;


}
