/*
 * MyBatis mapper for user rows. Key-based reads and updates use MzjhUser, while selective insert
 * and the doctor-plus-organization lookup use HbcaUserVo. A separate certification-status query
 * maps straight to a response VO.
 */
package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.HbcaUserVo;
import com.tormeria.ca.server.pojo.entity.MzjhUser;
import com.tormeria.ca.vo.UserCertificationStatusRespVO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户(HbcaUser)表数据库访问层
 *
 */
@Mapper
public interface HbcaUserMapper {

    int deleteByPrimaryKey(Long id);

    int insert(MzjhUser mzjhUser);

    int insertSelective(HbcaUserVo hbcaUserVo);

    MzjhUser selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(MzjhUser mzjhUser);

    int updateByPrimaryKey(MzjhUser mzjhUser);

    /**
     * Both doctor-organization queries bind the same two named parameters, and their single-object
     * returns give null when no row matches.
     */
    HbcaUserVo getUserInfoByDoctorIdAndOrganId(@Param("doctorId") Long doctorId, @Param("organId") Long organId);

    UserCertificationStatusRespVO getUserCertificationStatus(@Param("doctorId") Long doctorId,@Param("organId") Long organId);
}
