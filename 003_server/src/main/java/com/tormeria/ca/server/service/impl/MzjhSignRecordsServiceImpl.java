/*
 * Saves sign records by passing them to MzjhSignRecordsMapper, with no validation or
 * transformation.
 */
package com.tormeria.ca.server.service.impl;

import com.tormeria.ca.server.mapper.MzjhSignRecordsMapper;
import com.tormeria.ca.server.pojo.entity.MzjhSignRecords;
import com.tormeria.ca.server.service.MzjhSignRecordsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MzjhSignRecordsServiceImpl implements MzjhSignRecordsService {

    @Autowired
    private MzjhSignRecordsMapper signRecordsMapper;
    @Override
    public void save(MzjhSignRecords mzjhSignRecords) {
        // The entity goes to the mapper as given, and no generated values are read back here.
        signRecordsMapper.insertSelective(mzjhSignRecords);
    }
}
