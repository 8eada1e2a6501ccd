package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 处方信息
 */
public class RecipeSyncRecipeData {
    @ApiModelProperty("患者病因")
    private String pathogeny;
    @ApiModelProperty("医师诊断")
    private String diagnose;
    @ApiModelProperty("患者姓名")
    private String recipeTerm;
    /**
     * The setter keeps the caller's list object rather than a copy, and the getter hands out that
     * same object. Editing it through any reference changes this instance's equals and hashCode.
     */
    @ApiModelProperty("药品条目列表")
    private List<RecipeInfoData> recipeInfo;

    public String getPathogeny() {
        return this.pathogeny;
    }

    public String getDiagnose() {
        return this.diagnose;
    }

    public String getRecipeTerm() {
        return this.recipeTerm;
    }

    public List<RecipeInfoData> getRecipeInfo() {
        return this.recipeInfo;
    }

    public void setPathogeny(String pathogeny) {
        this.pathogeny = pathogeny;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public void setRecipeTerm(String recipeTerm) {
        this.recipeTerm = recipeTerm;
    }

    public void setRecipeInfo(List<RecipeInfoData> recipeInfo) {
        this.recipeInfo = recipeInfo;
    }

    /**
     * recipeInfo is compared with List.equals: items must match in the same order, and each
     * RecipeInfoData is judged by its own equals. A null list is not equal to an empty one.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RecipeSyncRecipeData)) return false;
        final RecipeSyncRecipeData other = (RecipeSyncRecipeData) o;
        if (!other.canEqual(this)) return false;
        final Object this$pathogeny = this.getPathogeny();
        final Object other$pathogeny = other.getPathogeny();
        if (this$pathogeny == null ? other$pathogeny != null : !this$pathogeny.equals(other$pathogeny))
            return false;
        final Object this$diagnose = this.getDiagnose();
        final Object other$diagnose = other.getDiagnose();
        if (this$diagnose == null ? other$diagnose != null : !this$diagnose.equals(other$diagnose)) return false;
        final Object this$recipeTerm = this.getRecipeTerm();
        final Object other$recipeTerm = other.getRecipeTerm();
        if (this$recipeTerm == null ? other$recipeTerm != null : !this$recipeTerm.equals(other$recipeTerm))
            return false;
        final Object this$recipeInfo = this.getRecipeInfo();
        final Object other$recipeInfo = other.getRecipeInfo();
        if (this$recipeInfo == null ? other$recipeInfo != null : !this$recipeInfo.equals(other$recipeInfo))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof RecipeSyncRecipeData;
    }

    /**
     * A null list contributes 43 while an empty list contributes 1, so the two also hash
     * differently.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $pathogeny = this.getPathogeny();
        result = result * PRIME + ($pathogeny == null ? 43 : $pathogeny.hashCode());
        final Object $diagnose = this.getDiagnose();
        result = result * PRIME + ($diagnose == null ? 43 : $diagnose.hashCode());
        final Object $recipeTerm = this.getRecipeTerm();
        result = result * PRIME + ($recipeTerm == null ? 43 : $recipeTerm.hashCode());
        final Object $recipeInfo = this.getRecipeInfo();
        result = result * PRIME + ($recipeInfo == null ? 43 : $recipeInfo.hashCode());
        return result;
    }

    public String toString() {
        return "RecipeSyncRecipeData(pathogeny=" + this.getPathogeny() + ", diagnose=" + this.getDiagnose() + ", recipeTerm=" + this.getRecipeTerm() + ", recipeInfo=" + this.getRecipeInfo() + ")";
    }
}
