/*
 * Thin persistence layer for certificates kept per doctor and organ pair, with both operations
 * passed straight to MzjhCertMapper.
 */
package com.tormeria.ca.server.service.impl;

import com.tormeria.ca.server.mapper.MzjhCertMapper;
import com.tormeria.ca.server.pojo.entity.MzjhCert;
import com.tormeria.ca.server.service.MzjhCertService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MzjhCertServiceImpl implements MzjhCertService {
    @Autowired
    private MzjhCertMapper mzjhCertMapper;

    @Override
    public void addCert(MzjhCert mzjhCert) {
        // Nothing here checks whether a certificate already exists for the same doctor and organ.
        mzjhCertMapper.insertSelective(mzjhCert);
    }

    @Override
    public MzjhCert getCertByDoctorIdAndOrganId(Long doctorId, Long organId) {
        // The mapper's result is returned unchanged, with no extra filtering.
        return mzjhCertMapper.getCertByDoctorIdAndOrganId(doctorId, organId);
    }
}
