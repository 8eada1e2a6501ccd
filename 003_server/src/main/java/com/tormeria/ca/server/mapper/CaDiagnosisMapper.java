/*
 * MyBatis mapper, bean caDiagnosisMapper, that saves a CaDiagnosisEntity and reads one back by its
 * urId string.
 */
package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.CaDiagnosisEntity;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Mapper
@Component("caDiagnosisMapper")
public interface CaDiagnosisMapper {
    void save(CaDiagnosisEntity caDiagnosisEntity);

    CaDiagnosisEntity getByUrId(String urId);

}
