package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.ConfigDic;

import org.apache.ibatis.annotations.Mapper;

/**
 * 配置字典表(ConfigDic)表数据库访问层
 */
@Mapper
public interface ConfigDicMapper {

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
     * @param dic 实例对象
     * @return 影响行数
     */
    int insert(ConfigDic dic);

    /**
     *
     * 数据不为null的保存
     * @param dic
     * @return
     */
    int insertSelective(ConfigDic dic);

    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    ConfigDic selectByPrimaryKey(Long id);

    /**
     * 修改数据
     *
     * @param dic 实例对象
     * @return 影响行数
     */
    int updateByPrimaryKeySelective(ConfigDic dic);
    /**
     * Full-row counterpart of the selective update above. Pass a fully loaded entity, because
     * fields left null are not skipped and are written as they are. Use the selective form when
     * only some fields are set.
     */
    int updateByPrimaryKey(ConfigDic dic);

    /**
     * 根据机构ID查机构编码
     * @param hospitalId
     * @return
     */
    String getClientIdByHospitalId(Long hospitalId);

    /**
     * 根据机构ID 查询配置信息
     * @param hospitalId
     * @return
     */
    ConfigDic getByHospitalId(Long hospitalId);

    /**
     * 根据机构编码查询配置信息
     * @param clientId 机构编码
     * @return
     */
    ConfigDic getByClientId(String clientId);
}
