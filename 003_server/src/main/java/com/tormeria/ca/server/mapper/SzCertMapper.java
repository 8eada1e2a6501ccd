/*
 * MyBatis mapper for digital certificate rows keyed by doctor ID: two insert variants, one lookup,
 * and updates of password, login count and sign, each matched on doctorId.
 */
package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.SzCertEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
* @Description: 数字证书数据层
 */
@Mapper
public interface SzCertMapper {
    int insert(SzCertEntity szCertEntity);

    SzCertEntity selectByDoctorId(@Param("doctorId") Long doctorId);

    /**
     * Each update returns the affected row count, so 0 means no row for that doctor.
     */
    int updatePasswordByDoctorId(@Param("doctorId") Long doctorId, @Param("password") String password);

    int updateLoginNumByDoctorId(@Param("doctorId") Long doctorId, @Param("loginNum") int loginNum);

    int updateSignByDoctorId(@Param("doctorId") Long doctorId, @Param("sign") String sign);

    int newInsert(SzCertEntity szCertEntity);
}
