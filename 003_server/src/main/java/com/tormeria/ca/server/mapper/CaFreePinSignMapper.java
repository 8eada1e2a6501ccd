/*
 * MyBatis mapper for CaFreePinSignEntity rows. Its inserts and updates return the int row count
 * that MyBatis reports. It reads a row either by primary key or by doctor ID with organ ID.
 */
package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.CaFreePinSignEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Mapper
@Component("CaFreePinSignMapper")
public interface CaFreePinSignMapper {
    int insert(CaFreePinSignEntity record);
    int insertSelective(CaFreePinSignEntity record);
    CaFreePinSignEntity selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(CaFreePinSignEntity record);
    int updateByPrimaryKey(CaFreePinSignEntity record);

    /**
     * 根据医生ID和机构ID查询
     * @param doctorId
     * @param organId
     * @return
     */
    CaFreePinSignEntity getByDoctorIdAndOrganId(@Param("doctorId") Long doctorId, @Param("organId") Long organId);
}
