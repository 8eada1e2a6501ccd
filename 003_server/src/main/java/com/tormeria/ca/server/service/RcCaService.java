/*
 * Declares the CA operations: identity-verified auth codes, sign jobs, Tss info creation, lookup
 * and verification, user creation and lookup, and signature verification, each wrapped in a
 * BaseResponse.
 */
package com.tormeria.ca.server.service;

import com.tormeria.ca.server.pojo.rc.AddUserVo;
import com.tormeria.ca.server.pojo.rc.AuthUserInfoVo;
import com.tormeria.ca.server.pojo.rc.AuthUserRespVo;
import com.tormeria.ca.server.pojo.rc.GetTssVo;
import com.tormeria.ca.server.pojo.rc.SignJobRespVo;
import com.tormeria.ca.server.pojo.rc.SignJobVo;
import com.tormeria.ca.server.pojo.rc.TssInfoVo;
import com.tormeria.ca.server.pojo.rc.verifySignVo;
import com.tormeria.ca.server.pojo.rc.verifyTssVo;
import com.tormeria.ca.server.pojo.vo.ht.resp.QueryUserInfoRespVO;
import com.tormeria.framework.response.BaseResponse;

public interface RcCaService {
    BaseResponse<AuthUserRespVo> getAuthCodeWithIdenVerify(AuthUserInfoVo authUserInfoVo);

    BaseResponse<SignJobRespVo> addSignJob(SignJobVo signJobVo);

    BaseResponse<String> createAndGetTssInfo(TssInfoVo tssInfoVo);

    BaseResponse<String> getTSInfo(GetTssVo getTssVo);

    BaseResponse<String> verifyTS(verifyTssVo verifyTssVo);

    BaseResponse<String> addUser(AddUserVo addUserVo);

    /**
     * The only method here taking a bare certId instead of a request object.
     */
    BaseResponse<QueryUserInfoRespVO> queryUserInfo(String certId);

    /**
     * Uses a raw BaseResponse, so its payload is untyped, unlike the other methods.
     */
    BaseResponse verifySign(verifySignVo verifySignVo);
}
