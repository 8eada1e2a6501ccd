/*
 * Reply to a recipe sync: status and message strings and a data part, the same outer shape as the
 * other result DTOs.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 处方同步结果
 */
@Data
public class RecipeSyncResultDTO {

    @ApiModelProperty("状态 0成功")
    private String status;

    @ApiModelProperty("描述")
    private String message;

    @ApiModelProperty("数据")
    private RecipeSyncResultData data;
}
