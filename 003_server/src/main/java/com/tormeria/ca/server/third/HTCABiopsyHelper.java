/*
 * Calls the third-party face identity check. It builds a parameter map from the configured device,
 * app, algorithm and version values plus the caller's transaction id, name, id number and photo.
 * It turns the map into request JSON using the configured secret and posts it to the configured
 * domain. The JSON reply is accepted only when its status is 200, and the fields of its data
 * object are then copied into a CheckFaceIdRespVO. Every failure along the way surfaces as a
 * BusinessException.
 */
package com.tormeria.ca.server.third;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.ca.server.common.properties.HTProperties;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.pojo.vo.ht.req.CheckFaceIdVO;
import com.tormeria.ca.server.pojo.vo.ht.resp.CheckFaceIdRespVO;
import com.tormeria.ca.server.utils.ht.HTTPUtils;
import com.tormeria.ca.server.utils.ht.RequestUtils;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 人脸识别
 */
@Component
public class HTCABiopsyHelper {

    private static final Logger log = LoggerFactory.getLogger(HTCABiopsyHelper.class);

    private static final Integer SUCCESS_CODE = 200;

    @Autowired
    private HTProperties htProperties;

    public CheckFaceIdRespVO checkFaceId (CheckFaceIdVO checkFaceIdVO) {
        StringBuffer url = new StringBuffer(htProperties.getBiopsyReqDomain());
        Map<String, String> map = new HashMap<>(16);
        map.put("deviceId", htProperties.getBiopsyDeviceId());
        map.put("appId", htProperties.getBiopsyAppId());
        map.put("signAlgo", htProperties.getBiopsySignAlgo());
        map.put("version", htProperties.getBiopsyVersion());
        map.put("userTransId", checkFaceIdVO.getUserTransId());
        map.put("name", checkFaceIdVO.getName());
        map.put("idNumber", checkFaceIdVO.getIdNumber());
        map.put("userPhoto", checkFaceIdVO.getUserPhoto());

        String requestJson = null;
        String resp = null;
        try {
            //该参数写入配置文件
            requestJson = RequestUtils.generateRequestJson(map, htProperties.getBiopsySecret());
        } catch (Exception e) {
            throw new BusinessException("generateRequestJson异常！");
        }
        log.info("userTransId：" + checkFaceIdVO.getUserTransId());

        try {
            //调用三方
            log.info("url：" + url.toString() + "/identityFace/checkIdface");
            // The path is appended to the buffer here. The logged URL just above is built
            // separately and does not change the buffer.
            resp = HTTPUtils.post(url.append("/identityFace/checkIdface").toString(), requestJson);

            if (resp == null) {
                throw new BusinessException("三方请求返回结果为空！");
            }
        } catch (Exception e) {
            throw new BusinessException("两项实体校验调用异常！");
        }
        //格式化调用结果
        log.info("resp：" + resp);
        JSONObject jsonObject = JSON.parseObject(resp);
        Integer status = jsonObject.getInteger("status");
        JSONObject dataObject = jsonObject.getJSONObject("data");
        // Because equals is used, a missing (null) status is treated as a failure.
        if (SUCCESS_CODE.equals(status) == false) {
            // The reason comes from data.errMsg when a data object is present, and otherwise from
            // the top-level message. For example, status 500 with data errMsg x gives 人脸识别校验失败：x.
            throw new BusinessException("人脸识别校验失败：" + (dataObject == null ? jsonObject.getString("message") : dataObject.getString("errMsg")));
        }
        //组装返回数据
        CheckFaceIdRespVO checkFaceIdRespVO = new CheckFaceIdRespVO();
        checkFaceIdRespVO.setResultCode(dataObject.getInteger("resultCode"));
        checkFaceIdRespVO.setResultMessage(dataObject.getString("resultMessage"));
        checkFaceIdRespVO.setIdentityResult(dataObject.getString("identityResult"));
        checkFaceIdRespVO.setFaceResult(dataObject.getString("faceResult"));
        checkFaceIdRespVO.setUserTransId(dataObject.getString("userTransId"));
        checkFaceIdRespVO.setTransId(dataObject.getString("transId"));
        return checkFaceIdRespVO;
    }

}
