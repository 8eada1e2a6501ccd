/*
 * MyBatis mapper, bean caMedicalRecordMapper, that saves a CaMedicalRecordEntity and reads one
 * back by its urId string.
 */
package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.CaMedicalRecordEntity;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

/**
 * <p>病历签章</p>
 */
@Mapper
@Component("caMedicalRecordMapper")
public interface CaMedicalRecordMapper {
    void save(CaMedicalRecordEntity caMedicalRecordEntity);

    CaMedicalRecordEntity getByUrId(String urId);

}
