/*
 * Stores sign records and verifies signatures from a request.
 */
package com.tormeria.ca.server.service;

import com.tormeria.ca.server.pojo.entity.HtSignRecord;
import com.tormeria.ca.server.pojo.vo.ht.req.VerifySignReqVO;

public interface HtSignRecordService {

    void save(HtSignRecord htSignRecord);

    /**
     * Returns nothing, so only exceptions or side effects show the outcome.
     */
    void verifySign(VerifySignReqVO verifySignReqVO);

}
