/*
 * Adds certificates and finds one by doctor and organization IDs.
 */
package com.tormeria.ca.server.service;

import com.tormeria.ca.server.pojo.entity.MzjhCert;

public interface MzjhCertService {
    void addCert(MzjhCert mzjhCert);

    MzjhCert getCertByDoctorIdAndOrganId(Long doctorId, Long organId);
}
