/*
 * Holds the callback data for a prescription signing result. Lombok @Data generates the accessors,
 * equals, hashCode and toString, and the Swagger annotations describe each field.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 处方签名结果回调数据
 */
@Data
public class RecipeNotifyBodyRequestDTO {

    @ApiModelProperty("医网签医师唯一标识")
    private String openId;

    @ApiModelProperty("处方ID")
    private String urId;

    @ApiModelProperty("医网签处方唯一标识")
    private String uniqueId;

    @ApiModelProperty("签名订单状态")
    private Integer status;

    @ApiModelProperty("审核拒绝原因")
    private String reason;

    /**
     * Its description says it arrives only when signing succeeds, so expect null in other
     * callbacks.
     */
    @ApiModelProperty("处方哈希的 P7 签名(仅 在签名成功时回调)")
    private String signedData;

    @ApiModelProperty("pdf 文件流(base64 编码， (仅在 pdf 签名成功状态 时回调))")
    private String signedPdfBase;
}
