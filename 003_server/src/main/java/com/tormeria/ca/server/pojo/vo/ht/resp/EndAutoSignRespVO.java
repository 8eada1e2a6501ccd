/*
 * Result of turning off automatic signing, carrying only a message.
 */
package com.tormeria.ca.server.pojo.vo.ht.resp;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 关闭自动签名结果
 */
@Data
public class EndAutoSignRespVO {

    @ApiModelProperty(value = "消息")
    private String message;
}
