/*
 * MyBatis mapper, bean caRecipeMapper, that saves a CaRecipeEntity and reads one back by urId.
 */
package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.CaRecipeEntity;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Mapper
@Component("caRecipeMapper")
public interface CaRecipeMapper {
    void save(CaRecipeEntity caRecipeEntity);
    CaRecipeEntity getByUrId(String urId);

}
