/*
 * Declares certificate operations keyed by organisation or doctor: fetching a doctor's
 * certificate, changing its password, logging in with it, and saving or reading a signature, with
 * newSaveSign as a second save operation.
 */
package com.tormeria.ca.server.service.impl;

import com.tormeria.ca.server.pojo.vo.ht.req.SzCaEditPasswordReqVo;
import com.tormeria.ca.server.pojo.vo.ht.req.SzCaSaveSignReqVo;
import com.tormeria.framework.response.BaseResponse;

public  interface SzCertService{

    BaseResponse getDoctorCert(Long orgId);

    BaseResponse editPassword(SzCaEditPasswordReqVo requestParam);

    BaseResponse certLogin(SzCaEditPasswordReqVo requestParam);

    BaseResponse saveSign(String doctorId, SzCaSaveSignReqVo requestParam) ;

    BaseResponse getSign(String doctorId, Long orgId);

    BaseResponse newSaveSign(String doctorId, SzCaSaveSignReqVo requestParam);
}
