package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.MzjhUser;
import com.tormeria.ca.vo.UserCertificationStatusRespVO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 美中嘉和用户表(MzjhUser)表数据库访问层
 */
@Mapper
public interface MzjhUserMapper {

    /**
     * 通过主键删除数据
     *
     * @param id 主键
     * @return 影响行数
     */
    int deleteByPrimaryKey(Long id);

    /**
     * 保存数据
     *
     * @param mzjhUser 实例对象
     * @return 影响行数
     */
    int insert(MzjhUser mzjhUser);

    /**
     *
     * 数据不为null的保存
     * @param mzjhUser
     * @return
     */
    int insertSelective(MzjhUser mzjhUser);

    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    MzjhUser selectByPrimaryKey(Long id);

    /**
     * 修改数据
     *
     * @param mzjhUser 实例对象
     * @return 影响行数
     */
    int updateByPrimaryKeySelective(MzjhUser mzjhUser);
    /**
     * Full-row counterpart of the selective update above. Load the whole user first, because
     * fields left null, status or telephone for example, are written as they are. The enable and
     * disable checks read those values.
     */
    int updateByPrimaryKey(MzjhUser mzjhUser);

    /**
     * 根据用户ID和机构ID查询用户信息
     * @param doctorId
     * @param organId
     * @return
     */
    MzjhUser getUserInfoByDoctorIdAndOrganId(@Param(value = "doctorId") Long doctorId, @Param(value = "organId") Long organId);

    /**
     * 根据用户ID和机构ID查询用户认证状态
     * @param doctorId
     * @param organId
     * @return
     */
    UserCertificationStatusRespVO getUserCertificationStatus(@Param(value = "doctorId") Long doctorId, @Param(value = "organId") Long organId);
}
