package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.HtSignRecord;

import org.apache.ibatis.annotations.Mapper;

/**
 * 签名记录(HtSignRecord)表数据库访问层
 */
@Mapper
public interface HtSignRecordMapper {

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
     * @param htSignRecord 实例对象
     * @return 影响行数
     */
    int insert(HtSignRecord htSignRecord);

    /**
     *
     * 数据不为null的保存
     * @param htSignRecord
     * @return
     */
    int insertSelective(HtSignRecord htSignRecord);

    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    HtSignRecord selectByPrimaryKey(Long id);

    /**
     * 修改数据
     *
     * @param htSignRecord 实例对象
     * @return 影响行数
     */
    int updateByPrimaryKeySelective(HtSignRecord htSignRecord);
    /**
     * Full-row counterpart of the selective update above. Load the whole record first, because
     * null fields are written as they are.
     */
    int updateByPrimaryKey(HtSignRecord htSignRecord);
}
