package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.HtCheckFaceRespLog;

import org.apache.ibatis.annotations.Mapper;

/**
 * 请求校验-响应数据(HtCheckFaceRespLog)表数据库访问层
 */
@Mapper
public interface HtCheckFaceRespLogMapper {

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
     * @param HtCheckFaceRespLog 实例对象
     * @return 影响行数
     */
    int insert(HtCheckFaceRespLog HtCheckFaceRespLog);

    /**
     *
     * 数据不为null的保存
     * @param HtCheckFaceRespLog
     * @return
     */
    int insertSelective(HtCheckFaceRespLog HtCheckFaceRespLog);

    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    HtCheckFaceRespLog selectByPrimaryKey(Long id);

    /**
     * 修改数据
     *
     * @param HtCheckFaceRespLog 实例对象
     * @return 影响行数
     */
    int updateByPrimaryKeySelective(HtCheckFaceRespLog HtCheckFaceRespLog);
    /**
     * Full-row counterpart of the selective update above. Load the whole record first, because
     * fields left null are written as they are rather than skipped.
     */
    int updateByPrimaryKey(HtCheckFaceRespLog HtCheckFaceRespLog);
}
