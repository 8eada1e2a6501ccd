/*
 * MyBatis mapper that returns the ShCaConfigEntity matched by a hospital identifier string.
 */
package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.ShCaConfigEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ShCaConfigMapper {
    ShCaConfigEntity getByHospitalId(String hospitalId);
}
