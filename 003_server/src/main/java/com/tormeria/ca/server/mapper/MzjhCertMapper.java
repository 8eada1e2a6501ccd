package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.MzjhCert;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 美中嘉和证书表表(MzjhCert)表数据库访问层
 */
@Mapper
public interface MzjhCertMapper {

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
     * @param mzjhCert 实例对象
     * @return 影响行数
     */
    int insert(MzjhCert mzjhCert);

    /**
     *
     * 数据不为null的保存
     * @param mzjhCert
     * @return
     */
    int insertSelective(MzjhCert mzjhCert);

    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    MzjhCert selectByPrimaryKey(Long id);

    /**
     * 修改数据
     *
     * @param mzjhCert 实例对象
     * @return 影响行数
     */
    int updateByPrimaryKeySelective(MzjhCert mzjhCert);
    /**
     * Full-row counterpart of the selective update above. Load the whole certificate first,
     * because fields left null are written as they are. Use the selective form when only some
     * fields change.
     */
    int updateByPrimaryKey(MzjhCert mzjhCert);


    /**
     * 根据用户ID和机构ID查询用户证书信息
     * @param doctorId
     * @param organId
     * @return
     */
    MzjhCert getCertByDoctorIdAndOrganId(@Param(value = "doctorId") Long doctorId, @Param(value = "organId") Long organId);
}
