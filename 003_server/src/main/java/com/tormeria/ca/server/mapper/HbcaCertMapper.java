/*
 * MyBatis mapper for user certificate rows: primary-key create, read, update and delete, plus
 * single-row lookups by doctor and organization and by certificate subject ID.
 */
package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.HbcaCert;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 用户证书表(HbcaCert)表数据库访问层
 *
 */
@Mapper
public interface HbcaCertMapper {

    int deleteByPrimaryKey(Long id);

    int insert(HbcaCert record);

    int insertSelective(HbcaCert record);

    HbcaCert selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(HbcaCert record);

    int updateByPrimaryKey(HbcaCert record);

    HbcaCert getCertByDoctorIdAndOrganId(@Param("doctorId") Long doctorId, @Param("organId") Long organId);

    /**
     * Only query with inline SQL, where #{certSubjectId} binds as a statement parameter; it
     * returns null when no row matches, and MyBatis throws if several match.
     */
    @Select("select * from hbca_cert  where cert_subject_id = #{certSubjectId} ")
    HbcaCert selectByCertSubId(@Param("certSubjectId") String certSubjectId);
}
