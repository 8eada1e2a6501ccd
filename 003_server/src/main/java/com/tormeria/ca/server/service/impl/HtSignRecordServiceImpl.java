/*
 * Stores signing records and verifies signatures. Saving writes the record through
 * HtSignRecordMapper, while verifySign hands the request to HTCACossHelper without reading or
 * writing any record.
 */
package com.tormeria.ca.server.service.impl;

import com.tormeria.ca.server.mapper.HtSignRecordMapper;
import com.tormeria.ca.server.pojo.entity.HtSignRecord;
import com.tormeria.ca.server.pojo.vo.ht.req.VerifySignReqVO;
import com.tormeria.ca.server.service.HtSignRecordService;
import com.tormeria.ca.server.third.HTCACossHelper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HtSignRecordServiceImpl implements HtSignRecordService {
    @Autowired
    private HtSignRecordMapper htSignRecordMapper;
    @Autowired
    private HTCACossHelper htcaCossHelper;

    @Override
    public void save(HtSignRecord htSignRecord) {
        // This uses the mapper's insert, while the other record services shown use
        // insertSelective.
        htSignRecordMapper.insert(htSignRecord);
    }

    @Override
    public void verifySign(VerifySignReqVO verifySignReqVO) {
        // verifySign is void, so a failed verification can only surface from the helper, such as
        // through an exception.
        htcaCossHelper.verifySign(verifySignReqVO);
    }
}
