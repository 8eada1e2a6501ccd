/*
 * Wraps the single prescription ID used to ask for a prescription's status.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class RecipeStatusRequestDTO {
    @ApiModelProperty("处方ID")
    private String urId;
}
