/*
 * Client for the certificate service configured under szca.*. It applies for a doctor's personal
 * certificate and records it, then signs data with that certificate. No token is cached: each
 * public call fetches its own through getToken. A single verifySign therefore makes four requests:
 * a token, the passcode, a second token, and the signing call. supApplyPerson must have succeeded
 * for a doctor before verifySign can work, because verifySign reads the stored serial number and
 * apply ID through SzCertMapper.
 */
package com.tormeria.ca.server.third.szca;

import cn.hutool.core.net.NetUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.http.ContentType;
import cn.hutool.http.HttpRequest;
import com.alibaba.fastjson.JSON;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.mapper.SzCertMapper;
import com.tormeria.ca.server.pojo.entity.SzCertEntity;
import com.tormeria.ca.server.pojo.szvo.RandomNumberResponseVo;
import com.tormeria.ca.server.pojo.szvo.SupApplyPersonReqVo;
import com.tormeria.ca.server.pojo.szvo.SupApplyPersonResponseVo;
import com.tormeria.ca.server.pojo.szvo.TokenResponseVo;
import com.tormeria.ca.server.pojo.szvo.VerifySignReqVo;
import com.tormeria.ca.server.pojo.szvo.VerifySignRequestVo;
import com.tormeria.ca.server.utils.HttpClientUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 深圳CA个人证书申请与签名
 */
@Component
public class SupApplyPersonCert {

    /**
     * Result codes are compared with this value as strings; any other code, or a missing one,
     * counts as failure wherever it is checked.
     */
    private static final String SUCCESS_CODE = "0";

    /**
     * Base address of the service; each endpoint path is appended directly, so a trailing slash
     * here would produce a double slash in every URL.
     */
    @Value("${szca.url}")
    private String url;

    /**
     * Sent with the secret when requesting a token; projectId also goes into the auth info of each
     * signing request.
     */
    @Value("${szca.project-id}")
    private String projectId;

    @Value("${szca.project-secret}")
    private String projectSecret;

    /**
     * Receives one row per successful application, and is read back by doctor ID when signing.
     */
    @Autowired
    private SzCertMapper szCertMapper;

    /**
     * 获取接口调用token
     */
    public String getToken() {
        Map<String, String> param = new HashMap<>();
        param.put("projectId", projectId);
        param.put("secret", projectSecret);
        // The credentials are sent as form fields through HttpClientUtil.doPost, and the raw body
        // is parsed into TokenResponseVo.
        TokenResponseVo tokenResponseVo = JSON.parseObject(HttpClientUtil.doPost(url + "/core/api/token", param), TokenResponseVo.class);
        // An empty body parses to null and a refusal carries a code other than "0"; both raise one
        // BusinessException, with the service message or an empty one when nothing was parsed.
        if (tokenResponseVo == null || !SUCCESS_CODE.equals(tokenResponseVo.getResultcode())) {
            throw new BusinessException("深圳CA获取token失败：" + (tokenResponseVo == null ? "" : tokenResponseVo.getResultmsg()));
        }
        // The token is returned without being stored, so every caller pays for one extra request.
        return tokenResponseVo.getToken();
    }

    /**
     * 获取口令（终端安全码）
     */
    public RandomNumberResponseVo getRandomNumber() {
        // The parsed response is returned as is, and its result code is left for the caller to
        // read.
        return JSON.parseObject(HttpClientUtil.doGet(url + "/core/api/randomNumber?token=" + getToken()), RandomNumberResponseVo.class);
    }

    /**
     * 个人证书申请：申请成功的证书按医生保存
     */
    public SupApplyPersonResponseVo supApplyPerson(MultipartFile file, SupApplyPersonReqVo supApplyPersonReqVo) {
        // The token goes in the query string, while the application fields and the file travel as
        // multipart form parts.
        HttpRequest request = HttpRequest.post(url + "/core/api/cert/supApplyPerson?token=" + getToken())
                .form("orderno", supApplyPersonReqVo.getOrderno()).form("doctorId", supApplyPersonReqVo.getDoctorId())
                .form("organId", supApplyPersonReqVo.getOrganId()).form("email", supApplyPersonReqVo.getEmail());
        try {
            // Reads the whole upload into memory; an IOException becomes a BusinessException
            // before any request is sent.
            request.form("file", file.getBytes(), file.getOriginalFilename());
        } catch (IOException e) {
            throw new BusinessException("申请文件读取失败：" + e.getMessage());
        }
        SupApplyPersonResponseVo responseVo = JSON.parseObject(request.execute().body(), SupApplyPersonResponseVo.class);
        // The certificate is stored only on a "0" result; on any other code nothing is saved and
        // the response is returned unchanged.
        if (SUCCESS_CODE.equals(responseVo.getResultcode())) {
            SzCertEntity szCertEntity = new SzCertEntity();
            szCertEntity.setDoctorId(Long.valueOf(supApplyPersonReqVo.getDoctorId()));
            szCertEntity.setOrganId(supApplyPersonReqVo.getOrganId());
            szCertEntity.setOrderno(supApplyPersonReqVo.getOrderno());
            szCertEntity.setEmail(supApplyPersonReqVo.getEmail());
            // The applyId and certsn saved here are what verifySign later sends as applyId and
            // authInfo.certsn.
            szCertEntity.setApplyId(responseVo.getApplyId());
            szCertEntity.setCertsn(responseVo.getCertsn());
            szCertEntity.setCert(responseVo.getCert());
            // Each successful application inserts a new row; nothing here replaces an earlier row
            // for the same doctor.
            szCertMapper.insert(szCertEntity);
        }
        return responseVo;
    }

    /**
     * 签名：签名的值（certData）的 SM3 hash 交服务方，用医生的个人证书签名
     */
    public RandomNumberResponseVo verifySign(VerifySignReqVo verifySignReqVo) {
        // The certificate is looked up by doctor only, so a doctor who never completed
        // supApplyPerson gets a BusinessException before any remote call.
        SzCertEntity szCertEntity = szCertMapper.selectByDoctorId(verifySignReqVo.getDoctorId());
        if (szCertEntity == null) {
            throw new BusinessException("您尚未完成资质认证,请先完成授权认证");
        }
        VerifySignRequestVo.AuthInfo authInfo = new VerifySignRequestVo.AuthInfo();
        authInfo.setProjectId(projectId);
        // The organisation ID is sent, as text, as the location ID.
        authInfo.setLocationId(String.valueOf(verifySignReqVo.getOrganId()));
        // Reports this server's own local address as resolved by hutool, not the address of the
        // requesting client.
        authInfo.setIp(NetUtil.getLocalhostStr());
        authInfo.setCertsn(szCertEntity.getCertsn());
        // Each signature fetches a fresh passcode, at the cost of its own token request, and uses
        // it as the auth code for this single call.
        authInfo.setAuthCode(getRandomNumber().getData());
        VerifySignRequestVo requestVo = new VerifySignRequestVo();
        // Only the SM3 digest of certData, as hutool's hex string, is sent, so the raw data never
        // goes to the service.
        requestVo.setHshCode(SmUtil.sm3(verifySignReqVo.getCertData()));
        requestVo.setAuthInfo(authInfo);
        requestVo.setApplyId(szCertEntity.getApplyId());
        // Both type codes are fixed, so every signing request sends the same pair.
        requestVo.setKeyType("1");
        requestVo.setSupType("2");
        // Unlike the form posts above, this body is JSON, and a new token is requested for the
        // call.
        String response = HttpRequest.post(url + "/core/api/sign/hash?token=" + getToken())
                .body(JSON.toJSONString(requestVo), ContentType.JSON.toString()).execute().body();
        // The response is parsed and returned without checking its result code.
        return JSON.parseObject(response, RandomNumberResponseVo.class);
    }
}
