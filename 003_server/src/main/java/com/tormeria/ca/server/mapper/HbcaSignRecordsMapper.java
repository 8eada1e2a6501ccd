/*
 * MyBatis mapper giving signing-record rows only primary-key insert, select, update and delete,
 * with no other lookup.
 */
package com.tormeria.ca.server.mapper;

import com.tormeria.ca.server.pojo.entity.HbcaSignRecords;

import org.apache.ibatis.annotations.Mapper;

/**
 * 签署记录表(HbcaSignRecords)表数据库访问层
 *
 */
@Mapper
public interface HbcaSignRecordsMapper {

    int deleteByPrimaryKey(Long id);

    int insert(HbcaSignRecords record);

    int insertSelective(HbcaSignRecords record);

    HbcaSignRecords selectByPrimaryKey(Long id);


    /**
     * Returns the affected row count, so 0 means no record had that id.
     */
    int updateByPrimaryKeySelective(HbcaSignRecords record);

    int updateByPrimaryKey(HbcaSignRecords record);

}
