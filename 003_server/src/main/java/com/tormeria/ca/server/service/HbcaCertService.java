package com.tormeria.ca.server.service;

import com.tormeria.ca.server.pojo.entity.HbcaCert;

/**
 * Certificates are keyed by doctor ID plus organId, the same value named hospitalId elsewhere.
 */
public interface HbcaCertService {
    /**
     * 保存新增证书
     *
     * @param hbcaCert hbcaCert
     */
    void addCert(HbcaCert hbcaCert);

    /**
     * 根据医生ID和医院ID查询实体
     *
     * @param doctorId 医生ID
     * @param organId  医院ID
     * @return HbcaCert
     */
    HbcaCert getCertByDoctorIdAndOrganId(Long doctorId, Long organId);


}
