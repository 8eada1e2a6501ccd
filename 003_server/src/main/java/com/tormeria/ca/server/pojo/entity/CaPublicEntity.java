/*
 * Shared record of one recipe sync. It links the recipe's urId to the uniqueId, the doctor's
 * openId, the template and the hospital, and it tracks signStatus.
 */
package com.tormeria.ca.server.pojo.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 处方同步公共信息(ca_public)
 */
@Data
public class CaPublicEntity {

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("处方ID")
    private String urId;

    @ApiModelProperty("医网签处方唯一标识")
    private String uniqueId;

    @ApiModelProperty("医网签医师唯一标识")
    private String openId;

    @ApiModelProperty("模板ID")
    private String templateId;

    @ApiModelProperty("签名状态")
    private Integer signStatus;

    /**
     * A Date here, while RecipeSyncBodyRequestDTO sends recipeTime as a String.
     */
    @ApiModelProperty("处方时间")
    private Date recipeTime;

    @ApiModelProperty("医院ID")
    private Long hospitalId;

    @ApiModelProperty("第三方厂商标识")
    private String clientId;

    @ApiModelProperty("创建时间")
    private Date createTime;
}
