/*
 * MyBatis mapper, bean caRecipeNotifyMapper, whose single method saves one CaRecipeNotifyEntity.
 */
package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.CaRecipeNotifyEntity;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Mapper
@Component("caRecipeNotifyMapper")
public interface CaRecipeNotifyMapper {
    void save(CaRecipeNotifyEntity caRecipeNotifyEntity);
}
