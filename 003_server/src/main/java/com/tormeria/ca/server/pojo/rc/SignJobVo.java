/*
 * Request body for a signing job: the target user, a title and a description, an expiry kept as an
 * unparsed string, the address that receives the result, and the data to sign in base64.
 */
package com.tormeria.ca.server.pojo.rc;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 添加签名任务入参
 */
@Data
public class SignJobVo {

    @ApiModelProperty("用户ID")
    private String userId;

    @ApiModelProperty("任务描述")
    private String description;

    @ApiModelProperty("任务有效期")
    private String expiryDate;

    @ApiModelProperty("签名结果回调地址")
    private String callBackUrl;

    @ApiModelProperty("任务标题")
    private String title;

    @ApiModelProperty("待签数据（base64）")
    private String data;
}
