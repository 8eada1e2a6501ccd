package com.tormeria.ca.server.service;

import com.tormeria.ca.server.pojo.sc.DigitalCertListReq;
import com.tormeria.ca.server.pojo.sc.DigitalCertListRes;
import com.tormeria.ca.server.pojo.sc.SealQuery;
import com.tormeria.ca.server.pojo.sc.SealQueryRes;
import com.tormeria.ca.server.pojo.sc.SignReq;
import com.tormeria.ca.server.pojo.sc.SignRes;
import com.tormeria.ca.server.pojo.sc.VerifyReq;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

/**
 * sign, sealQuery and digitalCertList return typed payloads, while verify reports its result only
 * as a String inside BaseResponse.
 */
public interface ScCaService {
    /**
     * 签名接口
     *
     * @param signReq 入参
     * @return
     */
    BaseResponse<SignRes> sign(SignReq signReq);

    /**
     * 验签接口
     *
     * @param verifyReq 验签接口
     * @return
     */
    BaseResponse<String> verify(VerifyReq verifyReq);

    /**
     * 印章查询接口
     *
     * @param sealQuery 印章查询接口
     * @return
     */
    BaseResponse<SealQueryRes> sealQuery(SealQuery sealQuery);

    /**
     * 查询数字证书列表
     *
     * @param digitalCertListReq 入参
     * @return 证书事列表
     */
    BaseResponse<List<DigitalCertListRes>> digitalCertList(DigitalCertListReq digitalCertListReq);

}
