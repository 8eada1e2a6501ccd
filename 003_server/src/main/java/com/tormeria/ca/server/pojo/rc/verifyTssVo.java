/*
 * Request body for checking a timestamp response against the base64-encoded original data it
 * should cover.
 */
package com.tormeria.ca.server.pojo.rc;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 校验时间戳入参实体
 */
@ApiModel("校验时间戳入参")
@Data
public class verifyTssVo {

    @ApiModelProperty("数据原文（必须是 base64 编码，最大不超过 1M）")
    private String oriData;

    @ApiModelProperty("待验签时间戳信息")
    private String tsResp;
}
