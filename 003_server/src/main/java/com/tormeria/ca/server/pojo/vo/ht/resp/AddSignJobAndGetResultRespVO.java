/*
 * Result of adding a signing job: the platform user the job was created for, and the ID of the new
 * signing job.
 */
package com.tormeria.ca.server.pojo.vo.ht.resp;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 添加签名任务结果
 */
@Data
public class AddSignJobAndGetResultRespVO {

    @ApiModelProperty(value = "userId（msspID）")
    private String userId;

    @ApiModelProperty(value = "签名任务ID")
    private String signDataId;
}
