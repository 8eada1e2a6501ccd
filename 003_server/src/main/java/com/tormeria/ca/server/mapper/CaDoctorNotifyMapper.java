/*
 * MyBatis mapper, bean caDoctorNotifyMapper, whose single method saves one CaDoctorNotifyEntity.
 */
package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.CaDoctorNotifyEntity;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Mapper
@Component("caDoctorNotifyMapper")
public interface CaDoctorNotifyMapper {
    void save(CaDoctorNotifyEntity caDoctorNotifyEntity);
}
