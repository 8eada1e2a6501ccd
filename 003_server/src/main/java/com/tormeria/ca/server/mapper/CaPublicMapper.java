/*
 * MyBatis mapper for CaPublicEntity. save and update write an entity, and findByUrID reads one by
 * urId. getUnsignRecipe returns CaPublicVo rows filtered by a DoctorStatusRequestDTO.
 */
package com.tormeria.ca.server.mapper;

import com.tormeria.ca.common.dto.DoctorStatusRequestDTO;
import com.tormeria.ca.common.vo.CaPublicVo;
import com.tormeria.ca.server.pojo.entity.CaPublicEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Mapper
@Component("caPublicMapper")
public interface CaPublicMapper {
    void save(CaPublicEntity caPublicEntity);
    void update(CaPublicEntity caPublicEntity);
    CaPublicEntity findByUrID(String urId);
    List<CaPublicVo> getUnsignRecipe(DoctorStatusRequestDTO doctorStatusRequestDTO);
}
