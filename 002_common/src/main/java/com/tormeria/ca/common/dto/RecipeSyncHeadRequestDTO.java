/*
 * Holds the header values for a prescription sync request, with Lombok @Data generating the
 * accessors, equals, hashCode and toString.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class RecipeSyncHeadRequestDTO {

    @ApiModelProperty("第三方厂商标识")
    private String clientId;

    /**
     * Each new instance starts at 101 unless a caller sets another value.
     */
    @ApiModelProperty("订阅服务ID")
    private Integer serviceId = 101;

    @ApiModelProperty("模板ID")
    private String templateId;

    @ApiModelProperty("渠道号")
    private String channelID;

    @ApiModelProperty("系统标记")
    private String sysTag;

    @ApiModelProperty("授权码")
    private String accessToken;

}
