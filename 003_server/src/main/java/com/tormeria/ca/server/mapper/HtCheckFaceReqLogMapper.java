package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.HtCheckFaceReqLog;

import org.apache.ibatis.annotations.Mapper;

/**
 * 请求校验-请求数据(HtCheckFaceReqLog)表数据库访问层
 */
@Mapper
public interface HtCheckFaceReqLogMapper {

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
     * @param HtCheckFaceReqLog 实例对象
     * @return 影响行数
     */
    int insert(HtCheckFaceReqLog HtCheckFaceReqLog);

    /**
     *
     * 数据不为null的保存
     * @param HtCheckFaceReqLog
     * @return
     */
    int insertSelective(HtCheckFaceReqLog HtCheckFaceReqLog);

    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    HtCheckFaceReqLog selectByPrimaryKey(Long id);

    /**
     * 修改数据
     *
     * @param HtCheckFaceReqLog 实例对象
     * @return 影响行数
     */
    int updateByPrimaryKeySelective(HtCheckFaceReqLog HtCheckFaceReqLog);
    /**
     * Full-row counterpart of the selective update above. Load the whole record first, because
     * fields left null are written as they are rather than skipped.
     */
    int updateByPrimaryKey(HtCheckFaceReqLog HtCheckFaceReqLog);
}
