/*
 * MyBatis mapper, bean caRecipeMedicineMapper, whose only method saves a CaRecipeEntity, the same
 * type CaRecipeMapper saves.
 */
package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.CaRecipeEntity;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Mapper
@Component("caRecipeMedicineMapper")
public interface CaRecipeMedicineMapper {
    void save(CaRecipeEntity caRecipeEntity);
}
