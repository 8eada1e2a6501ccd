/*
 * Carries a unique identifier and a timestamp string for synced data; Lombok generates accessors
 * and value equality.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class RecipeSyncResultData {
    @ApiModelProperty("同步数据唯一标识")
    private String uniqueId;
    @ApiModelProperty("同步数据时间戳")
    private String timeStampSignData;
}
