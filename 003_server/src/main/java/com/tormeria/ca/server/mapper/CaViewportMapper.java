/*
 * MyBatis mapper, bean CaViewportMapper, that saves a CaViewportEntity and reads one back by its
 * urId string.
 */
package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.CaViewportEntity;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Mapper
@Component("CaViewportMapper")
public interface CaViewportMapper {
    void save(CaViewportEntity caViewportEntity);

    CaViewportEntity getByUrId(String urId);
}
