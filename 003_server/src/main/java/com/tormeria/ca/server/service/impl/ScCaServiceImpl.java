/*
 * Forwards signing, signature checking, seal lookup and certificate listing to a remote signature
 * service, using the base URL, clientId and secret stored per organisation in the config
 * dictionary. Each method logs the request and loads the ConfigDic for orgId. It then turns the
 * request bean into JSON, drops orgId and posts it. It reads back an envelope whose success field
 * must be the text "true", or else result_msg becomes an error response. sign and verify first fix
 * the algorithm fields and replace toSign with its SM3 digest, so the service receives a hash
 * rather than the raw content. Any exception inside the try block is rethrown as BusinessException
 * with the cause's message appended.
 */
package com.tormeria.ca.server.service.impl;

import cn.hutool.crypto.SmUtil;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.pojo.entity.ConfigDic;
import com.tormeria.ca.server.pojo.sc.DigitalCertListReq;
import com.tormeria.ca.server.pojo.sc.DigitalCertListRes;
import com.tormeria.ca.server.pojo.sc.SealQuery;
import com.tormeria.ca.server.pojo.sc.SealQueryRes;
import com.tormeria.ca.server.pojo.sc.SignReq;
import com.tormeria.ca.server.pojo.sc.SignRes;
import com.tormeria.ca.server.pojo.sc.VerifyReq;
import com.tormeria.ca.server.service.ConfigDicService;
import com.tormeria.ca.server.service.ScCaService;
import com.tormeria.ca.server.utils.UUIDUtils;
import com.tormeria.ca.server.utils.sm3tools.HttpUtils;
import com.tormeria.framework.response.BaseResponse;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: SC-CA服务类-实现
 */
@Service
public class ScCaServiceImpl implements ScCaService {




    private static final Logger log = LoggerFactory.getLogger(ScCaServiceImpl.class);


    @Autowired
    private ConfigDicService configDicService;

    /**
     * The envelope's success value is compared as text through String.valueOf, so a missing field
     * becomes "null" and counts as a failure.
     */
    private static final String SUCCESS_CODE = "true";



    @Override
    public BaseResponse<SignRes> sign(SignReq vo) {
        log.info("SC-CA-LOG{}",JSONObject.toJSONString(vo));
        //获取字典表信息
        ConfigDic configDic = configDicService.getByHospitalId((long) vo.getOrgId());
        log.info("SC-CONFIGDIC {}",configDic);
        // The config lookup sits outside this try block, so an exception raised there reaches the
        // caller unwrapped.
        try {
            //要编码的内容
            vo.setSignatureAlgID("SM2");
            vo.setHashAlgID("SM3");
            vo.setDataType("HASH");
            // Every call gets a fresh transaction id, which overwrites any id the caller supplied.
            vo.setTransId(UUIDUtils.getUUID());
            // SmUtil.sm3 returns the hex digest of the string, and the request object itself is
            // changed, so after this call the caller's vo no longer holds its plain content.
            vo.setToSign(SmUtil.sm3(vo.getToSign()));
            //将客户端请求参数转为json
            JSONObject param = JSONObject.parseObject(JSONObject.toJSONString(vo));
            //orgId不能传
            param.remove("orgId");
            log.info("SC-IN-SIGN {}",param);
            //调用sc服务
            String res = HttpUtils.postJson(configDic.getUrl() + "/open/signature/sign", JSONObject.toJSONString(param), new HashMap<>(), configDic.getClientId(), configDic.getSecret());
            cn.hutool.json.JSONObject json = new cn.hutool.json.JSONObject(res);
            if (!SUCCESS_CODE.equals(String.valueOf(json.getStr("success")))) {
                // This one remote message, meaning the certificate does not exist, is replaced by
                // an instruction to register and claim a certificate. Every other failure message
                // is passed through unchanged.
                if ("证书不存在".equals(json.getStr("result_msg"))){
                    return BaseResponse.error("请前往【医护宝】注册申领证书");
                }
                return BaseResponse.error(json.getStr("result_msg"));
            }
            //返回体
            SignRes signRes = JSONObject.parseObject(json.getStr("body"), SignRes.class);
            return BaseResponse.success(signRes);
        } catch (Exception e) {
            throw new BusinessException("数字证书签名异常！" + e.getMessage());
        }
    }

    @Override
    public BaseResponse<String> verify(VerifyReq vo) {
        //获取字典表信息
        ConfigDic configDic = configDicService.getByHospitalId((long) vo.getOrgId());
        log.info("SC-CONFIGDIC {}",configDic);
        log.info("SC-CA-LOG{}",JSONObject.toJSONString(vo));
        try {
            // fastjson leaves out null fields by default, so clearing transId keeps it out of the
            // verify request.
            vo.setTransId(null);
            //要编码的内容
            vo.setSignatureAlgID("SM2");
            vo.setHashAlgID("SM3");
            // The same SM3 digest as in sign is applied, so verification only matches if the
            // caller passes the same raw text that was signed.
            vo.setToSign(SmUtil.sm3(vo.getToSign()));
            //将客户端请求参数转为json
            JSONObject param = JSONObject.parseObject(JSONObject.toJSONString(vo));
            //orgId不能传
            param.remove("orgId");
            log.info("SC-IN-VERIFY {}",param);
            //调用sc服务
            String res = HttpUtils.postJson(configDic.getUrl() + "/open/signature/verify", JSONObject.toJSONString(param), new HashMap<>(), configDic.getClientId(), configDic.getSecret());
            cn.hutool.json.JSONObject json = new cn.hutool.json.JSONObject(res);
            if (!SUCCESS_CODE.equals(String.valueOf(json.getStr("success")))) {
                return BaseResponse.error(json.getStr("result_msg"));
            }
            //返回体
            return BaseResponse.success(json.getStr("body"));
        } catch (Exception e) {
            throw new BusinessException("数字证书签名验证异常！" + e.getMessage());
        }
    }

    @Override
    public BaseResponse<SealQueryRes> sealQuery(SealQuery vo) {
        log.info("SC-CA-LOG{}",JSONObject.toJSONString(vo));
        //获取字典表信息
        ConfigDic configDic = configDicService.getByHospitalId((long) vo.getOrgId());
        log.info("SC-CONFIGDIC {}",configDic);
        try {
            //将客户端请求参数转为json
            JSONObject param = JSONObject.parseObject(JSONObject.toJSONString(vo));
            //orgId不能传
            param.remove("orgId");
            log.info("SC-IN-SEALQUERY {}",param);
            String res = HttpUtils.postJson(configDic.getUrl()+"/open/signature/sealQuery", JSONObject.toJSONString(param), new HashMap<>(), configDic.getClientId(), configDic.getSecret());
            cn.hutool.json.JSONObject json = new cn.hutool.json.JSONObject(res);
            if (!SUCCESS_CODE.equals(String.valueOf(json.getStr("success")))) {
                return BaseResponse.error(json.getStr("result_msg"));
            }
            List<SealQueryRes> item = JSONObject.parseArray(json.getStr("body"), SealQueryRes.class);
            // A missing or empty body list is reported as "no doctor seal found" instead of a
            // success with no data.
            if (item == null || item.size() < 1) {
                return BaseResponse.error("未查询到医生签");
            }
            //取返回集合按照时间时间倒叙的第一条
            item.sort(Comparator.comparing(SealQueryRes::getMakeEsealTime).reversed());
            return BaseResponse.success(item.get(0));
        } catch (Exception e) {
            throw new BusinessException("医生签查询异常！" + e.getMessage());
        }
    }

    @Override
    public BaseResponse<List<DigitalCertListRes>> digitalCertList(DigitalCertListReq vo) {
        log.info("SC-CA-LOG{}",JSONObject.toJSONString(vo));
        //获取字典表信息
        ConfigDic configDic = configDicService.getByHospitalId((long) vo.getOrgId());
        log.info("SC-CONFIGDIC {}",configDic);
        try {
            //将客户端请求参数转为json
            JSONObject param = JSONObject.parseObject(JSONObject.toJSONString(vo));
            //orgId不能传
            param.remove("orgId");
            log.info("SC-IN-DIGITALCERTLIST {}",param);


            // This endpoint is called through HttpUtils.post, without the header map that the
            // other three calls pass to postJson.
            String res = HttpUtils.post(configDic.getUrl()+"/open/digitalCert/list", JSONObject.toJSONString(param), configDic.getClientId(), configDic.getSecret());


            cn.hutool.json.JSONObject json = new cn.hutool.json.JSONObject(res);
            if (!SUCCESS_CODE.equals(String.valueOf(json.getStr("success")))) {
                return BaseResponse.error(json.getStr("result_msg"));
            }
            List<DigitalCertListRes> item = JSONObject.parseArray(json.getStr("body"), DigitalCertListRes.class);
            // As in sealQuery, an empty certificate list is turned into an error response.
            if (item == null || item.size() < 1) {
                return BaseResponse.error("未查询到证书");
            }
            return BaseResponse.success(item);
        } catch (Exception e) {
            throw new BusinessException("数字证书查询异常！" + e.getMessage());
        }
    }

}
