package com.tormeria.ca.server.service;

import com.tormeria.ca.server.pojo.EmpowerReqVO;
import com.tormeria.ca.server.pojo.entity.HbcaCert;
import com.tormeria.ca.server.pojo.entity.HbcaUserVo;
import com.tormeria.ca.server.pojo.hbca.BaseReponsVo;
import com.tormeria.ca.server.pojo.hbca.GetAuthCodeReq;
import com.tormeria.ca.server.pojo.hbca.SignReq;
import com.tormeria.framework.response.BaseResponse;

/**
 * Groups the Hebei CA calls with certificate delay and signature-image saving. Results use two
 * wrapper types: verifySign answers with BaseReponsVo, getAuthCode with BaseResponse. The rest
 * return nothing or the certificate entity itself.
 */
public interface HbcaUserService {
    /**
     * 保存授权地址
     *
     * @param hbcaUserVo 授权地址实体
     */
    void empower(HbcaUserVo hbcaUserVo);

    /**
     * 获取证书
     *
     * @param reqVo 入参
     * @return 证书实体
     */
    HbcaCert getCaCert(EmpowerReqVO reqVo);

    /**
     * 验证签名
     * @param signReq
     * @return
     */
    BaseReponsVo<String> verifySign(SignReq signReq);

    /**
     * 获取验证码
     *
     * @param getAuthCodeReq 入参
     * @return
     */
    BaseResponse<String> getAuthCode(GetAuthCodeReq getAuthCodeReq);

    /**
     * @param certId e签宝--证书到期延期申请
     * @param time   延期时间
     */
    void certDelay(String certId, String time);

    /**
     * @param signData
     * @param signId   e签宝  医生签名图片保存
     */
    void saveSign(String signData, String signId);

    /**
     * 河北ca注册--变更用户密码
     *
     * @param userId      用户ID
     * @param oldPassWord 老密码
     * @param newPassWord 新密码
     */
    void updatePassWord(String userId, String oldPassWord, String newPassWord);
}
