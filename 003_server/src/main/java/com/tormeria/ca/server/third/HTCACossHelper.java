/*
 * Wraps the HTTP API of a remote cloud-signing service. It covers user lookup, authorization
 * codes, sign jobs, signature images, signature verification and starting, using and ending
 * automatic signing. Each public method builds a string map that begins with the same configured
 * common fields, adds its own fields, and turns the map into a request body with
 * RequestUtils.generateRequestJson and the configured key. It then posts that body with
 * HTTPUtils.post to the configured domain plus an endpoint path, and parses the JSON reply with
 * fastjson. The class keeps no state of its own besides the injected HTProperties, and every
 * failure reaches the caller as a BusinessException.
 */
package com.tormeria.ca.server.third;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.ca.server.common.properties.HTProperties;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.pojo.vo.ht.ActivationCodeVO;
import com.tormeria.ca.server.pojo.vo.ht.req.AutoSignReqVO;
import com.tormeria.ca.server.pojo.vo.ht.req.VerifySignReqVO;
import com.tormeria.ca.server.pojo.vo.ht.resp.AutoSignRespVO;
import com.tormeria.ca.server.pojo.vo.ht.resp.EndAutoSignRespVO;
import com.tormeria.ca.server.pojo.vo.ht.resp.QueryUserInfoRespVO;
import com.tormeria.ca.server.pojo.vo.ht.resp.StartAutoSignRespVO;
import com.tormeria.ca.server.utils.ht.HTTPUtils;
import com.tormeria.ca.server.utils.ht.RequestUtils;
import com.tormeria.ca.server.utils.ht.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p> 功能描述：华通CA云签名服务调用工具类</p>
 *
 */
@Component
public class HTCACossHelper {

    private static final Logger log = LoggerFactory.getLogger(HTCACossHelper.class);

    // 请求成功code
    private static final Integer SUCCESS_CODE = 200;

    // 配置参数Bean
    @Autowired
    private HTProperties htProperties;

    /**
     * 根据身份证查询对应的 userid 获取平台用户userId
     *
     * @param idNumber 查询对象标识   号码
     * @return userId 用户id ; orgId 医院标识； userName 用户名
     */
    public QueryUserInfoRespVO queryUserInfoByIdNumber(String idNumber) {
        // 将请求参数组装成 Map
        Map<String, String> request = new HashMap<>(16);
        // The three common fields (version, appId, signAlgo) are read from HTProperties on every
        // call, so a change to the configuration bean is picked up by the next request; every
        // method here sends them.
        request.put("version", htProperties.getCossVersion());
        request.put("appId", htProperties.getCossAppId());
        request.put("signAlgo", htProperties.getCossSignAlgo());
        // 证件类型，默认为SF
        request.put("idType", "SF");
        // 待查询/签发对象标识   号码
        request.put("idNumber", idNumber);
        // 封装处理后的请求参数
        String queryUserInfoReq = null;
        // 记录响应结果
        String queryUserInfoResp = null;
        // Any exception while building or keying the body is printed to standard error and
        // replaced by a BusinessException, so the caller never gets the original exception type.
        try {
            // 将请求参数按照规范转化成 JsonStr格式，并使用秘钥处理
            queryUserInfoReq = RequestUtils.generateRequestJson(request, htProperties.getCossKey());
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("三方请求参数转换异常！");
        }
        // 发送http请求
        try {
            // The URL is built by plain string concatenation, so a configured domain ending in "/"
            // would yield a double slash before the path.
            log.info(htProperties.getCossReqDomain() + "/queryUserInfo");
            queryUserInfoResp = HTTPUtils.post(htProperties.getCossReqDomain() + "/queryUserInfo", queryUserInfoReq);
            log.info("queryUserInfoResp = " + queryUserInfoResp);
            // This BusinessException is thrown inside the try, so the catch below takes it and
            // rethrows the general call-failure message; a caller sees the same text for an empty
            // reply as for a network error.
            if (queryUserInfoResp == null || "".equals(queryUserInfoResp)) {
                throw new BusinessException("三方请求返回结果为空！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("三方请求调用异常！");
        }
        // 解析响应结果
        JSONObject jsonObject = JSON.parseObject(queryUserInfoResp);
        // Calling equals on the constant keeps a missing status (getInteger returns null) from
        // causing a NullPointerException; a null or any value other than 200 goes to the error
        // branch, whose message may itself be null.
        Integer status = jsonObject.getInteger("status");
        if (!SUCCESS_CODE.equals(status)) {
            String message = jsonObject.getString("message");
            throw new BusinessException("三方请求返回结果异常：" + message);
        }

        JSONObject dataObject = jsonObject.getJSONObject("data");
        QueryUserInfoRespVO queryUserInfoRespVO = new QueryUserInfoRespVO();
        // Fields absent from the data object simply leave the matching VO property null; no field
        // is required here.
        queryUserInfoRespVO.setUserId(dataObject.getString("userId"));
        queryUserInfoRespVO.setUserName(dataObject.getString("userName"));
        queryUserInfoRespVO.setOrgId(dataObject.getString("orgId"));
        return queryUserInfoRespVO;
    }

    /**
     * 根据userid获取二维码，调用获取授权码接口的code
     *
     * @param userId 用户id
     * @return authCode（授权码） ; code 请生成一个二维码，供用户扫码签约授权
     */
    public ActivationCodeVO getActivationCode(String userId) {
        // 将请求参数组装成 Map
        Map<String, String> request = new HashMap<>(16);
        request.put("version", htProperties.getCossVersion());
        request.put("appId", htProperties.getCossAppId());
        request.put("signAlgo", htProperties.getCossSignAlgo());
        // 交易标识
        request.put("transId", UUID.randomUUID().toString());
        // 平台用户userId
        request.put("userId", userId);
        // 封装处理后的请求参数
        String requestStr = null;
        // 记录响应结果
        String getAuthCodeResp = null;
        try {
            // 将请求参数按照规范转化成 JsonStr格式，并使用秘钥处理
            requestStr = RequestUtils.generateRequestJson(request, htProperties.getCossKey());
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("三方请求参数转换异常！");
        }
        // 发送http请求
        try {
            log.info(htProperties.getCossReqDomain() + "/getAuthCode");
            // The userId sent here is the same kind of value that queryUserInfoByIdNumber reads
            // from the data.userId field of its reply.
            getAuthCodeResp = HTTPUtils.post(htProperties.getCossReqDomain() + "/getAuthCode", requestStr);
            log.info("getAuthCodeResp = " + getAuthCodeResp);
            if (getAuthCodeResp == null || "".equals(getAuthCodeResp)) {
                throw new BusinessException("三方请求返回结果为空！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("三方请求调用异常！");
        }
        // 解析响应结果
        JSONObject jsonObject = JSON.parseObject(getAuthCodeResp);
        Integer status = jsonObject.getInteger("status");
        // The reply is checked the same way as in the user lookup: status must equal 200 or the
        // service's message is put into the exception text.
        if (!SUCCESS_CODE.equals(status)) {
            String message = jsonObject.getString("message");
            throw new BusinessException("三方请求返回结果异常：" + message);
        }
        JSONObject dataObject = jsonObject.getJSONObject("data");
        ActivationCodeVO activationCodeVO = new ActivationCodeVO();
        activationCodeVO.setAuthCode(dataObject.getString("authCode"));
        // Both authCode and code are copied from data; the Javadoc says code is what gets turned
        // into a QR code for the user to scan.
        activationCodeVO.setCode(dataObject.getString("code"));
        return activationCodeVO;
    }

    /**
     * 将待签名数据添加到云端签名服务任务中
     *
     * @param data 待签名数据，发送前转换为Base64编码
     * @return signDataId 签名任务ID
     */
    public String addSignJobAndGetSignResult(String data) {
        // 将请求参数组装成 Map
        Map<String, String> request = new HashMap<>(16);
        // 公共参数
        request.put("version", htProperties.getCossVersion());
        // This request carries both the configured signAlgo and a fixed algo of SM3withSM2, as two
        // separate keys.
        request.put("appId", htProperties.getCossAppId());
        request.put("signAlgo", htProperties.getCossSignAlgo());

        // 签名算法，默认SM3withSM2
        request.put("algo", "SM3withSM2");
        // Base64编码后的待签名
        String base64Encode = StringUtils.base64Encode(data.getBytes(StandardCharsets.UTF_8));
        // The text is encoded to UTF-8 bytes before Base64, so a standard Base64 encoder turns
        // "ab" (bytes 0x61 0x62) into "YWI="; a null data argument fails with a
        // NullPointerException before any request is built.
        request.put("data", base64Encode);
        // dataType 参数类型
        request.put("dataType", "DATA");
        // 签名任务描述
        request.put("description", "签名任务描述");
        // The raw map, including the Base64 data, is logged before the key is applied.
        log.info("request = " + request.toString());
        // 封装处理后的请求参数
        String addSignJobReq = null;
        // 记录响应结果
        String addSignJobResp = null;
        try {
            // 将请求参数按照规范转化成 JsonStr格式，并使用秘钥处理
            addSignJobReq = RequestUtils.generateRequestJson(request, htProperties.getCossKey());
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("三方请求参数转换异常！");
        }
        // 发送http请求
        try {
            log.info(htProperties.getCossReqDomain() + "/addSignJob");
            addSignJobResp = HTTPUtils.post(htProperties.getCossReqDomain() + "/addSignJob", addSignJobReq);
            log.info("addSignJobResp = " + addSignJobResp);
            if (addSignJobResp == null || "".equals(addSignJobResp)) {
                throw new BusinessException("三方返回结果为空！");
            }
        } catch (Exception e) {
            // Unlike the two methods above, only the exception message is logged, with no stack
            // trace, and the empty-reply exception is still swallowed into the call-failure
            // message.
            log.error(e.getMessage());
            throw new BusinessException("三方请求调用异常！");
        }
        // The response body is logged a second time here, through a placeholder.
        log.info("addSignJobResp -->{} ", addSignJobResp);
        // 解析响应结果
        JSONObject jsonObject = JSON.parseObject(addSignJobResp);
        Integer status = jsonObject.getInteger("status");
        if (!SUCCESS_CODE.equals(status)) {
            String message = jsonObject.getString("message");
            throw new BusinessException("三方请求返回结果异常：" + message);
        }
        JSONObject dataObject = jsonObject.getJSONObject("data");
        // Only the signDataId from data is returned; no signature value is read from this reply.
        return dataObject.getString("signDataId");
    }

    /**
     * 获取签名图片Base64编码的字符串
     *
     * @param userId 平台用户userId
     * @return 签名图片Base64编码的字符串
     */
    public String getBase64ImageByUserId(String userId) {
        // 基础参数
        Map<String, String> request = new HashMap<>(16);
        request.put("version", htProperties.getCossVersion());
        request.put("appId", htProperties.getCossAppId());
        request.put("signAlgo", htProperties.getCossSignAlgo());
        // 平台用户userId
        request.put("userId", userId);

        // 封装处理后的请求参数
        String requestStr = null;
        // 记录响应结果
        String responseStr = null;
        try {
            // 将请求参数按照规范转化成 JsonStr格式，并使用秘钥处理
            requestStr = RequestUtils.generateRequestJson(request, htProperties.getCossKey());
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("三方请求参数转换异常！");
        }
        // 发送http请求
        try {
            // No URL or request is logged for this endpoint; only the reply is.
            responseStr = HTTPUtils.post(htProperties.getCossReqDomain() + "/queryImage", requestStr);
            log.info("responseStr = " + responseStr);
            if (responseStr == null || "".equals(responseStr)) {
                throw new BusinessException("三方返回结果为空！");
            }
        } catch (Exception e) {
            log.error(e.getMessage());
            throw new BusinessException("三方请求调用异常！");
        }
        // 解析响应结果
        JSONObject jsonObject = JSON.parseObject(responseStr);
        Integer status = jsonObject.getInteger("status");
        if (!SUCCESS_CODE.equals(status)) {
            String message = jsonObject.getString("message");
            throw new BusinessException("三方请求返回结果异常：" + message);
        }
        JSONObject dataObject = jsonObject.getJSONObject("data");
        // The image string is returned exactly as the service sends it, which the Javadoc
        // describes as Base64.
        return dataObject.getString("image");
    }

    /**
     * 签名结果验签
     */
    public void verifySign(VerifySignReqVO verifySignReqVO) {
        // 基础参数
        Map<String, String> request = new HashMap<>();
        request.put("version", htProperties.getCossVersion());
        request.put("appId", htProperties.getCossAppId());
        request.put("signAlgo", htProperties.getCossSignAlgo());
        // verifySign also sends a fresh transaction id, and it uses the key signAlg rather than
        // the algo key used by the sign-job and auto-sign requests.
        request.put("transId", UUID.randomUUID().toString());
        // 签名算法，固定传入 SM3withSM2
        request.put("signAlg", "SM3withSM2");
        // 文件原文
        String base64Encode = StringUtils.base64Encode(verifySignReqVO.getPlain().getBytes(StandardCharsets.UTF_8));
        // Only the plain text is Base64-encoded here; signValue and cert are put in the map as the
        // caller supplied them, so they must already be in the form the service expects. A null
        // plain value throws before any request.
        request.put("plain", base64Encode);
        // 签名结果
        request.put("signValue", verifySignReqVO.getSignValue());
        // 签名证书信息
        request.put("cert", verifySignReqVO.getCert());
        // 封装处理后的请求参数
        String requestStr = null;
        // 记录响应结果
        String verifySignResp = null;
        try {
            // 将请求参数按照规范转化成 JsonStr格式，并使用秘钥处理
            requestStr = RequestUtils.generateRequestJson(request, htProperties.getCossKey());
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("三方请求参数转换异常！");
        }
        // 发送http请求
        try {
            // Neither the URL nor the request is logged before this call; the reply is logged only
            // after the empty check.
            verifySignResp = HTTPUtils.post(htProperties.getCossReqDomain() + "/verifySign", requestStr);
            if (verifySignResp == null || "".equals(verifySignResp)) {
                throw new BusinessException("三方返回结果为空！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("三方请求调用异常！");
        }
        log.info("verifySignResp --> " + verifySignResp);
        // 解析响应结果
        JSONObject jsonObject = JSON.parseObject(verifySignResp);
        Integer status = jsonObject.getInteger("status");
        // The method returns nothing, so a successful verification is signalled only by returning
        // without a BusinessException.
        if (!SUCCESS_CODE.equals(status)) {
            String message = jsonObject.getString("message");
            throw new BusinessException("三方请求返回结果异常：" + message);
        }
    }

    /**
     * 结束自动签名授权
     */
    public EndAutoSignRespVO endAutoSign(String msspId) {
        // 将请求参数组装成 Map
        Map<String, String> request = new HashMap<>(16);
        request.put("version", htProperties.getCossVersion());
        request.put("appId", htProperties.getCossAppId());
        request.put("signAlgo", htProperties.getCossSignAlgo());
        // The msspId argument is sent under the key userId.
        request.put("userId", msspId);
        // 封装处理后的请求参数
        String endAutoSignSignReq = null;
        // 记录响应结果
        String endAutoSignSignResp = null;
        try {
            // 将请求参数按照规范转化成 JsonStr格式，并使用秘钥处理
            endAutoSignSignReq = RequestUtils.generateRequestJson(request, htProperties.getCossKey());
        } catch (Exception e) {
            // The three auto-sign methods log the full cause and append its message to the
            // exception text, so callers can see the underlying error.
            log.error("三方请求参数转换异常", e);
            throw new BusinessException("三方请求参数转换异常！" + e.getMessage());
        }
        // 发送http请求
        try {
            log.info("请求url：{}", htProperties.getCossReqDomain() + "/endAutoSign");
            // Both the raw map and the keyed request string are logged before the post.
            log.info("请求参数：{}", JSON.toJSONString(request));
            log.info("转换后的请求参数：{}", endAutoSignSignReq);
            endAutoSignSignResp = HTTPUtils.post(htProperties.getCossReqDomain() + "/endAutoSign", endAutoSignSignReq);
            log.info("请求结果：{}", endAutoSignSignResp);
            if (endAutoSignSignResp == null || "".equals(endAutoSignSignResp)) {
                throw new BusinessException("三方返回结果为空！");
            }
        } catch (Exception e) {
            log.error("三方请求调用异常", e);
            throw new BusinessException("三方请求调用异常！" + e.getMessage());
        }
        // The whole reply is bound to EndAutoSignRespVO without checking status here, so a non-200
        // reply is returned as data rather than raised; the caller must inspect what the VO binds.
        return JSON.parseObject(endAutoSignSignResp, EndAutoSignRespVO.class);
    }

    /**
     * 自动签名
     */
    public AutoSignRespVO autoSign(AutoSignReqVO autoSignReqVO) {
        // 将请求参数组装成 Map
        Map<String, String> request = new HashMap<>(16);
        request.put("version", htProperties.getCossVersion());
        request.put("appId", htProperties.getCossAppId());
        request.put("signAlgo", htProperties.getCossSignAlgo());
        // userId and signToken come straight from the request VO and are sent as given.
        request.put("userId", autoSignReqVO.getUserId());
        request.put("dataType", "DATA");
        request.put("algo", "SM3withSM2");
        // 将待签名的数据转换成base64格式
        String data = autoSignReqVO.getToBeSignedData();
        // The data to sign is UTF-8 encoded and then Base64 encoded, as in
        // addSignJobAndGetSignResult; a null value throws a NullPointerException here, before any
        // request.
        String base64Encode = StringUtils.base64Encode(data.getBytes(StandardCharsets.UTF_8));
        request.put("data", base64Encode);
        request.put("signToken", autoSignReqVO.getSignToken());
        // 封装处理后的请求参数
        String autoSignReq = null;
        // 记录响应结果
        String autoSignResp = null;
        try {
            // 将请求参数按照规范转化成 JsonStr格式，并使用秘钥处理
            autoSignReq = RequestUtils.generateRequestJson(request, htProperties.getCossKey());
        } catch (Exception e) {
            log.error("三方请求参数转换异常", e);
            throw new BusinessException("三方请求参数转换异常！" + e.getMessage());
        }
        // 发送http请求
        try {
            log.info("请求url：{}", htProperties.getCossReqDomain() + "/autoSign");
            log.info("请求参数：{}", JSON.toJSONString(request));
            log.info("转换后的请求参数：{}", autoSignReq);
            autoSignResp = HTTPUtils.post(htProperties.getCossReqDomain() + "/autoSign", autoSignReq);
            log.info("请求结果：{}", autoSignResp);
            if (autoSignResp == null || "".equals(autoSignResp)) {
                throw new BusinessException("三方返回结果为空！");
            }
        } catch (Exception e) {
            log.error("三方请求调用异常", e);
            throw new BusinessException("三方请求调用异常！" + e.getMessage());
        }
        // As with endAutoSign, the reply is mapped to AutoSignRespVO with no status check, so a
        // service error shows up only in the returned object.
        return JSON.parseObject(autoSignResp, AutoSignRespVO.class);
    }

    /**
     * 开启自动签名授权
     */
    public StartAutoSignRespVO startAutoSign(String msspId, String timeRegion) {
        // 将请求参数组装成 Map
        Map<String, String> request = new HashMap<>(16);
        request.put("version", htProperties.getCossVersion());
        request.put("appId", htProperties.getCossAppId());
        request.put("signAlgo", htProperties.getCossSignAlgo());
        request.put("userId", msspId);
        // timeRegion is passed through unchanged; its format is not checked here.
        request.put("timeRegion", timeRegion);
        // 封装处理后的请求参数
        String startAutoSignReq = null;
        // 记录响应结果
        String startAutoSignResp = null;
        try {
            // 将请求参数按照规范转化成 JsonStr格式，并使用秘钥处理
            startAutoSignReq = RequestUtils.generateRequestJson(request, htProperties.getCossKey());
        } catch (Exception e) {
            log.error("三方请求参数转换异常", e);
            throw new BusinessException("三方请求参数转换异常！" + e.getMessage());
        }
        // 发送http请求
        try {
            log.info("请求url：{}", htProperties.getCossReqDomain() + "/startAutoSign");
            log.info("请求参数：{}", JSON.toJSONString(request));
            log.info("转换后的请求参数：{}", startAutoSignReq);
            startAutoSignResp = HTTPUtils.post(htProperties.getCossReqDomain() + "/startAutoSign", startAutoSignReq);
            log.info("请求结果：{}", startAutoSignResp);
            if (startAutoSignResp == null || "".equals(startAutoSignResp)) {
                throw new BusinessException("三方返回结果为空！");
            }
        } catch (Exception e) {
            log.error("三方请求调用异常", e);
            throw new BusinessException("三方请求调用异常！" + e.getMessage());
        }
        // The reply is bound to StartAutoSignRespVO without a status check; fields the VO does not
        // declare are dropped by the mapping.
        return JSON.parseObject(startAutoSignResp, StartAutoSignRespVO.class);
    }
}
