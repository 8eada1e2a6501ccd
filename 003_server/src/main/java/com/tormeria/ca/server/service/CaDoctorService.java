/*
 * Declares doctor operations for the CA server: syncing doctor data and looking up the stored
 * entity by its doctor and hospital IDs.
 */
package com.tormeria.ca.server.service;

import com.tormeria.ca.common.dto.SynDoctorSearchReqDTO;
import com.tormeria.ca.server.pojo.SyncDoctorReqVO;
import com.tormeria.ca.server.pojo.entity.CaDoctorEntity;
import com.tormeria.framework.response.BaseResponse;

public interface CaDoctorService {
    /**
     * 医生信息同步
     *
     * @param syncDoctorReqVO 用户信息
     */
    void syncDoctor(SyncDoctorReqVO syncDoctorReqVO);

    /**
     * 根据医生ID和医院ID查询实体
     *
     * @param doctorId   医生ID
     * @param hospitalId 医院ID
     * @return
     */
    CaDoctorEntity getByDoctorIdAndHospitalId(Long doctorId, Long hospitalId);

    /**
     * Unlike the other methods, this returns a BaseResponse with an untyped Object payload, so
     * callers must cast the data.
     */
    BaseResponse<Object> synDoctorSearch(SynDoctorSearchReqDTO synDoctorSearch);
}
