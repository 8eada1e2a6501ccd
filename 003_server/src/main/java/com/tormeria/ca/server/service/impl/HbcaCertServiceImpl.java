/*
 * Stores and reads CA certificate records for doctors by passing each call straight to
 * HbcaCertMapper, with no checks or changes of its own.
 */
package com.tormeria.ca.server.service.impl;

import com.tormeria.ca.server.mapper.HbcaCertMapper;
import com.tormeria.ca.server.pojo.entity.HbcaCert;
import com.tormeria.ca.server.service.HbcaCertService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * CA证书存储信息 接口
 *
 */
@Service
public class HbcaCertServiceImpl implements HbcaCertService {

    @Autowired
    private HbcaCertMapper hbcaCertMapper;

    /**
     * 存储证书信息
     * @param hbcaCert
     */
    @Override
    public void addCert(HbcaCert hbcaCert) {
        // The record is handed to the mapper as is; no duplicate check for the same doctor and
        // organ is made here.
        hbcaCertMapper.insertSelective(hbcaCert);
    }

    /**
     * 获取医生证书信息
     * @param doctorId
     * @param organId
     * @return
     */
    @Override
    public HbcaCert getCertByDoctorIdAndOrganId(Long doctorId, Long organId) {
        return hbcaCertMapper.getCertByDoctorIdAndOrganId(doctorId, organId);
    }
}
