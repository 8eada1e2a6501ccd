/*
 * Request body for obtaining a timestamp over base64-encoded original data.
 */
package com.tormeria.ca.server.pojo.rc;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 时间戳请求入参实体
 */
@ApiModel("获取时间戳入参")
@Data
public class TssInfoVo {

    @ApiModelProperty("数据原文（必须是 base64 编码，最大不超过 1M）")
    private String oriData;

    /**
     * The flag is kept as the text "true" or "false", not as a boolean.
     */
    @ApiModelProperty("最 终 产 生 的 时 间 戳 是 否 带 证 书 (true/false)")
    private String attachCert;
}
