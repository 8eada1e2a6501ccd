/*
 * Calls a remote HTTP service for activation codes, signing jobs, timestamps, user registration
 * and lookup, and signature checks, all in the same way. Each public method starts from the base
 * map that getMap builds, adds its own request fields, and turns the map into request JSON with
 * the configured secret through RequestUtils. It then posts that JSON to the configured domain
 * plus an endpoint path. The reply is parsed with fastjson: a status other than 200 becomes a
 * BusinessException carrying the remote message, and otherwise chosen fields of the data object
 * are copied into the returned BaseResponse. No state is kept between calls beyond the injected
 * properties.
 */
package com.tormeria.ca.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.ca.server.common.properties.CommonProperties;
import com.tormeria.ca.server.exception.BusinessException;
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
import com.tormeria.ca.server.service.RcCaService;
import com.tormeria.ca.server.utils.ht.HTTPUtils;
import com.tormeria.ca.server.utils.ht.RequestUtils;
import com.tormeria.framework.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class RcCaServiceImpl implements RcCaService {

    private static final Logger log = LoggerFactory.getLogger(RcCaServiceImpl.class);


    /**
     * Supplies the remote domain, secret, version, app id and signing algorithm; every method and
     * getMap read it, so the class works only after Spring has injected this field.
     */
    @Resource
    private CommonProperties commonProperties;
    /**
     * Compared with equals against the parsed status, so a reply whose status key is missing
     * (null) or holds any other value, such as 500, counts as a failure.
     */
    private static final Integer SUCCESS_CODE = 200;

    @Override
    public BaseResponse<AuthUserRespVo> getAuthCodeWithIdenVerify(AuthUserInfoVo vo) {
        log.info("产生激活码入参：{}", vo);
        // The buffer is changed by the append inside the post call below, so the log line just
        // before it prints the bare domain followed by the literal path.
        StringBuffer url = new StringBuffer(commonProperties.getBiopsyReqDomain());
        Map<String, String> map = getMap();
        map.put("userId", vo.getUserId());
        map.put("idNumber", vo.getIdNumber());
        map.put("idType", vo.getIdType());
        map.put("userName", vo.getUserName());
        String requestJson = null;
        String resp = null;
        try {
            // Any failure while building or signing the request JSON is rethrown as a
            // BusinessException without the original cause attached.
            requestJson = RequestUtils.generateRequestJson(map, commonProperties.getBiopsySecret());
        } catch (Exception e) {
            throw new BusinessException("generateRequestJson异常！");
        }
        // Every exception raised in this block, the null-reply one included, is caught below and
        // rethrown as a BusinessException with one shared message.
        try {
            log.info("url：" + url.toString() + "/getAuthCodeWithIdenVerify  param：" + requestJson);
            // append joins the endpoint path directly after the configured domain, so the posted
            // URL is exactly domain plus "/getAuthCodeWithIdenVerify".
            resp = HTTPUtils.post(url.append("/getAuthCodeWithIdenVerify").toString(), requestJson);
            if (resp == null) {
                throw new BusinessException("三方请求返回结果为空！");
            }
        } catch (Exception e) {
            throw new BusinessException("两项实体校验调用异常！");
        }
        log.info("resp：" + resp);
        //返回参数解析
        JSONObject jsonObject = JSON.parseObject(resp);
        Integer status = jsonObject.getInteger("status");
        // Data is read before the status check, but it is used only once the status has passed.
        JSONObject dataObject = jsonObject.getJSONObject("data");
        // For example, a reply with status 200 and a data object passes, while a reply with status
        // 400 and message x throws, with x added to the failure text.
        if (!SUCCESS_CODE.equals(status)) {
            throw new BusinessException("产生激活码失败：" + jsonObject.getString("message"));
        }
        AuthUserRespVo authUserRespVo = new AuthUserRespVo();
        authUserRespVo.setAuthCode(dataObject.getString("authCode"));
        authUserRespVo.setCode(dataObject.getString("code"));
        return BaseResponse.success(authUserRespVo);
    }

    @Override
    public BaseResponse<SignJobRespVo> addSignJob(SignJobVo vo) {
        log.info("添加签名任务：{}", vo);
        StringBuffer url = new StringBuffer(commonProperties.getBiopsyReqDomain());
        Map<String, String> map = getMap();
        // userId, description, expiryDate and callBackUrl are sent only when they are neither null
        // nor empty, so an empty string leaves the key out of the request entirely.
        if (StringUtils.isNotEmpty(vo.getUserId())) {
            map.put("userId", vo.getUserId());
        }
        if (StringUtils.isNotEmpty(vo.getDescription())) {
            map.put("description", vo.getDescription());
        }
        if (StringUtils.isNotEmpty(vo.getExpiryDate())) {
            map.put("expiryDate", vo.getExpiryDate());
        }
        if (StringUtils.isNotEmpty(vo.getCallBackUrl())) {
            map.put("callBackUrl", vo.getCallBackUrl());
        }
        // title and data are always put, even when null, because HashMap accepts null values;
        // dataType and algo are fixed for every job.
        map.put("title", vo.getTitle());
        map.put("dataType", "DATA");
        map.put("algo", "SM3withSM2");
        map.put("data", vo.getData());

        String requestJson = null;
        String resp = null;
        try {
            requestJson = RequestUtils.generateRequestJson(map, commonProperties.getBiopsySecret());
        } catch (Exception e) {
            throw new BusinessException("generateRequestJson异常！");
        }
        try {
            log.info("url：" + url.toString() + "/addSignJob  param：" + requestJson);
            resp = HTTPUtils.post(url.append("/addSignJob").toString(), requestJson);
            if (resp == null) {
                throw new BusinessException("三方请求返回结果为空！");
            }
        } catch (Exception e) {
            throw new BusinessException("两项实体校验调用异常！");
        }
        log.info("resp：" + resp);
        //返回参数解析
        JSONObject jsonObject = JSON.parseObject(resp);
        Integer status = jsonObject.getInteger("status");
        JSONObject dataObject = jsonObject.getJSONObject("data");
        if (!SUCCESS_CODE.equals(status)) {
            throw new BusinessException("添加签名任务失败：" + jsonObject.getString("message"));
        }
        SignJobRespVo signJobRespVo = new SignJobRespVo();
        signJobRespVo.setSignDataId(dataObject.getString("signDataId"));
        signJobRespVo.setSignature(dataObject.getString("signature"));
        signJobRespVo.setCert(dataObject.getString("cert"));
        signJobRespVo.setQrCode(dataObject.getString("qrCode"));
        return BaseResponse.success(signJobRespVo);
    }

    @Override
    public BaseResponse<String> createAndGetTssInfo(TssInfoVo vo) {
        log.info("产生时间戳：{}", vo);
        StringBuffer url = new StringBuffer(commonProperties.getBiopsyReqDomain());
        Map<String, String> map = getMap();
        map.put("oriData", vo.getOriData());
        map.put("attachCert", vo.getAttachCert());

        String requestJson = null;
        String resp = null;
        try {
            requestJson = RequestUtils.generateRequestJson(map, commonProperties.getBiopsySecret());
        } catch (Exception e) {
            throw new BusinessException("generateRequestJson异常！");
        }
        try {
            log.info("url：" + url.toString() + "/createAndGetTssInfo  param：" + requestJson);
            resp = HTTPUtils.post(url.append("/createAndGetTssInfo").toString(), requestJson);
            if (resp == null) {
                throw new BusinessException("三方请求返回结果为空！");
            }
        } catch (Exception e) {
            throw new BusinessException("两项实体校验调用异常！");
        }
        log.info("resp：" + resp);
        //返回参数解析
        JSONObject jsonObject = JSON.parseObject(resp);
        Integer status = jsonObject.getInteger("status");
        JSONObject dataObject = jsonObject.getJSONObject("data");
        if (!SUCCESS_CODE.equals(status)) {
            throw new BusinessException("产生时间戳失败：" + jsonObject.getString("message"));
        }
        // Only tsResp is handed back; any other fields in data are dropped.
        return BaseResponse.success(dataObject.getString("tsResp"));
    }

    @Override
    public BaseResponse<String> getTSInfo(GetTssVo vo) {
        log.info("解析时间戳：{}", vo);
        StringBuffer url = new StringBuffer(commonProperties.getBiopsyReqDomain());
        Map<String, String> map = getMap();
        map.put("tsResp", vo.getTsResp());
        map.put("type", vo.getType());

        String requestJson = null;
        String resp = null;
        try {
            requestJson = RequestUtils.generateRequestJson(map, commonProperties.getBiopsySecret());
        } catch (Exception e) {
            throw new BusinessException("generateRequestJson异常！");
        }
        try {
            log.info("url：" + url.toString() + "/getTSInfo  param：" + requestJson);
            resp = HTTPUtils.post(url.append("/getTSInfo").toString(), requestJson);
            if (resp == null) {
                throw new BusinessException("三方请求返回结果为空！");
            }
        } catch (Exception e) {
            throw new BusinessException("两项实体校验调用异常！");
        }
        log.info("resp：" + resp);
        //返回参数解析
        JSONObject jsonObject = JSON.parseObject(resp);
        Integer status = jsonObject.getInteger("status");
        JSONObject dataObject = jsonObject.getJSONObject("data");
        if (!SUCCESS_CODE.equals(status)) {
            throw new BusinessException("解析时间戳失败：" + jsonObject.getString("message"));
        }
        return BaseResponse.success(dataObject.getString("tsInfo"));
    }

    @Override
    public BaseResponse<String> verifyTS(verifyTssVo vo) {
        log.info("验证时间戳：{}", vo);
        StringBuffer url = new StringBuffer(commonProperties.getBiopsyReqDomain());
        Map<String, String> map = getMap();
        map.put("oriData", vo.getOriData());
        map.put("tsResp", vo.getTsResp());

        String requestJson = null;
        String resp = null;
        try {
            requestJson = RequestUtils.generateRequestJson(map, commonProperties.getBiopsySecret());
        } catch (Exception e) {
            throw new BusinessException("generateRequestJson异常！");
        }
        try {
            log.info("url：" + url.toString() + "/verifyTS  param：" + requestJson);
            resp = HTTPUtils.post(url.append("/verifyTS").toString(), requestJson);
            if (resp == null) {
                throw new BusinessException("三方请求返回结果为空！");
            }
        } catch (Exception e) {
            throw new BusinessException("两项实体校验调用异常！");
        }
        log.info("resp：" + resp);
        //返回参数解析
        JSONObject jsonObject = JSON.parseObject(resp);
        Integer status = jsonObject.getInteger("status");
        JSONObject dataObject = jsonObject.getJSONObject("data");
        if (!SUCCESS_CODE.equals(status)) {
            throw new BusinessException("验证时间戳失败：" + jsonObject.getString("message"));
        }
        return BaseResponse.success(dataObject.getString("verifyRes"));
    }

    @Override
    public BaseResponse<String> addUser(AddUserVo vo) {
        log.info("添加用户入参：{}", vo);
        StringBuffer url = new StringBuffer(commonProperties.getBiopsyReqDomain());
        Map<String, String> map = getMap();
        map.put("idNumber", vo.getIdNumber());
        map.put("idType", vo.getIdType());
        map.put("userName", vo.getUserName());
        map.put("mobile", vo.getPhone());
        String requestJson = null;
        String resp = null;
        try {
            requestJson = RequestUtils.generateRequestJson(map, commonProperties.getBiopsySecret());
        } catch (Exception e) {
            throw new BusinessException("generateRequestJson异常！");
        }
        try {
            log.info("url：" + url.toString() + "/addUser  param：" + requestJson);
            resp = HTTPUtils.post(url.append("/addUser").toString(), requestJson);
            if (resp == null) {
                throw new BusinessException("三方请求返回结果为空！");
            }
        } catch (Exception e) {
            throw new BusinessException("两项实体校验调用异常！");
        }
        log.info("resp：" + resp);
        //返回参数解析
        JSONObject jsonObject = JSON.parseObject(resp);
        Integer status = jsonObject.getInteger("status");
        JSONObject dataObject = jsonObject.getJSONObject("data");
        if (!SUCCESS_CODE.equals(status)) {
            throw new BusinessException("添加用户失败：" + jsonObject.getString("message"));
        }
        return BaseResponse.success(dataObject.getString("userId"));
    }

    @Override
    public BaseResponse<QueryUserInfoRespVO> queryUserInfo(String idNumber) {
        log.info("查询用户信息入参：{}", idNumber);
        StringBuffer url = new StringBuffer(commonProperties.getBiopsyReqDomain());
        Map<String, String> map = getMap();
        // This put replaces the signAlgo value that getMap loaded from properties, so this request
        // always carries SM3withSM2 whatever is configured; it takes effect only because it comes
        // after getMap.
        map.put("signAlgo", "SM3withSM2");
        map.put("idType", "SF");
        map.put("idNumber",idNumber);
        String requestJson = null;
        String resp = null;
        try {
            requestJson = RequestUtils.generateRequestJson(map, commonProperties.getBiopsySecret());
        } catch (Exception e) {
            throw new BusinessException("generateRequestJson异常！");
        }
        try {
            log.info("url：" + url.toString() + "/queryUserInfo  param：" + requestJson);
            resp = HTTPUtils.post(url.append("/queryUserInfo").toString(), requestJson);
            if (resp == null) {
                throw new BusinessException("三方请求返回结果为空！");
            }
        } catch (Exception e) {
            throw new BusinessException("两项实体校验调用异常！");
        }
        log.info("resp：" + resp);
        //返回参数解析
        JSONObject jsonObject = JSON.parseObject(resp);
        Integer status = jsonObject.getInteger("status");
        JSONObject dataObject = jsonObject.getJSONObject("data");
        if (!SUCCESS_CODE.equals(status)) {
            throw new BusinessException("查询用户信息失败：" + jsonObject.getString("message"));
        }
        QueryUserInfoRespVO queryUserInfoRespVO = new QueryUserInfoRespVO();
        queryUserInfoRespVO.setUserId(dataObject.getString("msspId"));
        queryUserInfoRespVO.setUserName(dataObject.getString("username"));
        queryUserInfoRespVO.setOrgId(dataObject.getString("orgId"));
        return BaseResponse.success(queryUserInfoRespVO);
    }

    @Override
    public BaseResponse verifySign(verifySignVo vo) {
        log.info("验证数据签名入参：{}", vo);
        StringBuffer url = new StringBuffer(commonProperties.getBiopsyReqDomain());
        Map<String, String> map = getMap();
        // Uses the key signAlg, which is separate from the signAlgo key getMap already set, so
        // this request carries both keys.
        map.put("signAlg", "SM3withSM2");
        map.put("plain",vo.getPlain());
        map.put("signValue",vo.getSignValue());
        map.put("cert", vo.getCert());
        String requestJson = null;
        String resp = null;
        try {
            requestJson = RequestUtils.generateRequestJson(map, commonProperties.getBiopsySecret());
        } catch (Exception e) {
            throw new BusinessException("generateRequestJson异常！");
        }
        try {
            log.info("url：" + url.toString() + "/verifySign  param：" + requestJson);
            resp = HTTPUtils.post(url.append("/verifySign").toString(), requestJson);
            if (resp == null) {
                throw new BusinessException("三方请求返回结果为空！");
            }
        } catch (Exception e) {
            throw new BusinessException("两项实体校验调用异常！");
        }
        log.info("resp：" + resp);
        //返回参数解析
        JSONObject jsonObject = JSON.parseObject(resp);
        Integer status = jsonObject.getInteger("status");
        // Unlike the other methods, no data object is read here, so a successful reply without
        // data still returns success.
        if (!SUCCESS_CODE.equals(status)) {
            throw new BusinessException("验证数据签名失败：" + jsonObject.getString("message"));
        }
        return BaseResponse.success();
    }


    /**
     * Builds a new map on each call, so requests never share entries; the three base keys come
     * from properties, and callers may overwrite any of them, as queryUserInfo does with signAlgo.
     * With capacity 16 the resize threshold is 12, and the largest request, addSignJob, reaches at
     * most 3 + 8 = 11 entries, so no resize occurs.
     */
    public Map<String, String> getMap() {
        Map<String, String> map = new HashMap<>(16);
        map.put("version", commonProperties.getBiopsyVersion());
        map.put("appId", commonProperties.getBiopsyAppId());
        map.put("signAlgo", commonProperties.getBiopsySignAlgo());
        return map;
    }
}
