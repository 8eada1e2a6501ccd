package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.MzjhSignRecords;

import org.apache.ibatis.annotations.Mapper;

/**
 * 美中记录流水表(MzjhSignRecords)表数据库访问层
 */
@Mapper
public interface MzjhSignRecordsMapper {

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
     * @param mzjhSignRecords 实例对象
     * @return 影响行数
     */
    int insert(MzjhSignRecords mzjhSignRecords);

    /**
     *
     * 数据不为null的保存
     * @param mzjhSignRecords
     * @return
     */
    int insertSelective(MzjhSignRecords mzjhSignRecords);

    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    MzjhSignRecords selectByPrimaryKey(Long id);

    /**
     * 修改数据
     *
     * @param mzjhSignRecords 实例对象
     * @return 影响行数
     */
    int updateByPrimaryKeySelective(MzjhSignRecords mzjhSignRecords);
    /**
     * Full-row counterpart of the selective update above. Load the whole record first, because
     * null fields are written as they are.
     */
    int updateByPrimaryKey(MzjhSignRecords mzjhSignRecords);
}
