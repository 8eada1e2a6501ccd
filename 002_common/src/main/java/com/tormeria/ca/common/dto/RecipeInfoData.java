package com.tormeria.ca.common.dto;

import lombok.Data;

/**
 * 处方药品条目
 */
@Data
public class RecipeInfoData {
}
