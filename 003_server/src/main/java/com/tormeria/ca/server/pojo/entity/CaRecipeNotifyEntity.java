/*
 * Stores one recipe signing callback. It records the doctor and recipe by openId, urId and
 * uniqueId, plus the resulting signStatus, a refusal reason, the P7 signature and the creation
 * time.
 */
package com.tormeria.ca.server.pojo.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 处方签名结果回调记录(ca_recipe_notify)
 */
@Data
public class CaRecipeNotifyEntity {

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("医网签医师唯一标识")
    private String openId;

    @ApiModelProperty("处方ID")
    private String urId;

    @ApiModelProperty("医网签处方唯一标识")
    private String uniqueId;

    @ApiModelProperty("签名订单状态")
    private Integer signStatus;

    @ApiModelProperty("审核拒绝原因")
    private String reason;

    @ApiModelProperty("处方哈希的 P7 签名")
    private String signedData;

    @ApiModelProperty("创建时间")
    private Date createTime;
}
