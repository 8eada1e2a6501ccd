/*
 * MyBatis mapper, bean caMedicineMapper, whose single method saves one CaMedicineEntity and offers
 * no reads.
 */
package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.CaMedicineEntity;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Mapper
@Component("caMedicineMapper")
public interface CaMedicineMapper {
    void save(CaMedicineEntity caMedicineEntity);
}
