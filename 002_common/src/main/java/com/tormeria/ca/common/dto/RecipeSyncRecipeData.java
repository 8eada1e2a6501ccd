/*
 * Holds diagnosis text and a list of drug entries; Lombok @Data generates accessors, field-wise
 * equals, hashCode and toString.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 处方信息
 */
@Data
public class RecipeSyncRecipeData {
    @ApiModelProperty("患者病因")
    private String pathogeny;
    @ApiModelProperty("医师诊断")
    private String diagnose;
    @ApiModelProperty("患者姓名")
    private String recipeTerm;
    @ApiModelProperty("药品条目列表")
    private List<RecipeInfoData> recipeInfo;
}
