/*
 * Declares the identity and signing calls for this CA provider. They cover face verification (with
 * or without an activation code), identity validation, submitting a sign job and getting its
 * result, and stamp and user-ID lookup.
 */
package com.tormeria.ca.server.service;

import com.tormeria.ca.server.pojo.vo.ht.ActivationCodeVO;
import com.tormeria.ca.server.pojo.vo.ht.req.AddSignJobAndGetResultReqVO;
import com.tormeria.ca.server.pojo.vo.ht.req.CardCheckFaceIdReqVO;
import com.tormeria.ca.server.pojo.vo.ht.req.CheckFaceIdReqVO;
import com.tormeria.ca.server.pojo.vo.ht.req.CheckUserIdentityReqVO;
import com.tormeria.ca.server.pojo.vo.ht.resp.AddSignJobAndGetResultRespVO;

/**
 * 华通Ca接口服务类
 */
public interface HTCAService {
    /**
     * 验证人脸信息并获取激活码
     * @param reqVO
     */
    ActivationCodeVO checkFaceIdAndGetActivationCode(CheckFaceIdReqVO reqVO);

    /**
     * 校验用户身份
     * @param reqVO
     */
    void checkUserIdentity(CheckUserIdentityReqVO reqVO);

    /**
     * 发起签章前的准备工作、发起签章动作、异步查询签章结果
     * @param createCaFreePinSignReqVo
     */
    AddSignJobAndGetResultRespVO addSignJobAndGetResult(AddSignJobAndGetResultReqVO createCaFreePinSignReqVo);

    /**
     * 获取签章
     * @param userId
     * @param organId
     */
    String getStamp(String userId, String organId);


    /**
     * Looks up a user ID from an ID card and a hospital ID, both passed as strings.
     */
    String getUserId(String idCard, String hospitalId);

    /**
     * Face check by card; unlike checkFaceIdAndGetActivationCode, it returns nothing.
     */
    void checkFaceId(CardCheckFaceIdReqVO reqVO);
}
