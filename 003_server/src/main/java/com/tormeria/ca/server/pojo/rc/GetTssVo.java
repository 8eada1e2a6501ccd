/*
 * Request body carrying a timestamp response to parse and a code choosing which piece of it to
 * return.
 */
package com.tormeria.ca.server.pojo.rc;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 解析时间戳入参实体
 */
@ApiModel("解析时间戳入参")
@Data
public class GetTssVo {

    @ApiModelProperty("待解析时间戳数据")
    private String tsResp;

    /**
     * Kept as a String, so the codes arrive as text such as "1".
     */
    @ApiModelProperty("解析时间戳类型 （type =1 返回时间，type＝2 返回原文的 hash 值，type＝3 返回证书，type=4 返回服务器证书 序列号)")
    private String type;

}
