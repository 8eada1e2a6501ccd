/*
 * Recipe-specific columns keyed by urId: cause, diagnosis and the term, stored as an Integer
 * though the sync body sends it as text.
 */
package com.tormeria.ca.server.pojo.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 处方信息(ca_recipe)
 */
@Data
public class CaRecipeEntity {

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("处方ID")
    private String urId;

    @ApiModelProperty("病因")
    private String pathogeny;

    @ApiModelProperty("诊断")
    private String diagnose;

    @ApiModelProperty("处方有效期")
    private Integer recipeTerm;
}
