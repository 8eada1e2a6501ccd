/*
 * Carries the header fields of a CA signing request, with Lombok @Data accessors.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: CA签名  Head请求dto
 **/
@Data
public class DoctorSyncHeadRequestDTO {

    @ApiModelProperty("第三方厂商标识")
    private String clientId;
    /**
     * Starts as "100" on every new instance, so callers need not set it unless they want a
     * different value.
     */
    @ApiModelProperty("订阅服务ID")
    private String serviceId="100";
    @ApiModelProperty("授权码")
    private String accessToken;
    @ApiModelProperty("Body中字典排序后的摘要值")
    private String bodySign ;



}
