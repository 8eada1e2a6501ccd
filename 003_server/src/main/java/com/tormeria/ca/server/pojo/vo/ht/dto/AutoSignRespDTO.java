/*
 * Both fields are plain strings, and type decides whether data is read as a base64 image or as an
 * address, so the two must be set together.
 */
package com.tormeria.ca.server.pojo.vo.ht.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 自动签名结果：type 10 为授权二维码（base64 png），20 为签章地址
 */
@Data
public class AutoSignRespDTO {

    @ApiModelProperty(value = "10 二维码，20 签章")
    private String type;

    @ApiModelProperty(value = "二维码（base64）或签章地址")
    private String data;
}
