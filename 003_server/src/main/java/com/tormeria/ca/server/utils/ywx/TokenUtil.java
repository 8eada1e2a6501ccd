/*
 * Fetches access tokens from remote token endpoints over HTTP in three ways, and each way throws
 * BusinessException when the call fails, returns nothing, or the parsed response carries no token.
 * getAccessToken caches the token in the Redis cluster under the clientId key for 300 seconds. It
 * reads the cache again inside a lock on the class, so threads in this JVM that miss together make
 * a single request. getToken looks up a hospital's endpoint and credentials through
 * ConfigDicService and posts a client-credentials request with Basic auth, with no caching.
 * gnGetToken sends a GET with no parameters to the configured gateway.
 */
package com.tormeria.ca.server.utils.ywx;

import com.alibaba.fastjson.JSON;
import com.tormeria.ca.common.dto.AccessTokenDTO;
import com.tormeria.ca.common.dto.AccessTokenData;
import com.tormeria.ca.server.common.constant.CommonConstantUrlHB;
import com.tormeria.ca.server.common.constant.CommonConstants;
import com.tormeria.ca.server.common.database.JdbcTemplateDao;
import com.tormeria.ca.server.common.properties.CommonProperties;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.pojo.entity.ConfigDic;
import com.tormeria.ca.server.pojo.hbca.AccessTokenReqVo;
import com.tormeria.ca.server.pojo.ywx.GnTokenResVo;
import com.tormeria.ca.server.service.ConfigDicService;
import com.tormeria.ca.server.utils.BASE64DecodedMultipartFile;
import com.tormeria.ca.server.utils.HttpClientUtil;
import com.tormeria.ca.server.utils.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

import redis.clients.jedis.JedisCluster;

/**
 * 获取token工具类
 */
@Component
public class TokenUtil {
    private static final Logger log= LoggerFactory.getLogger(TokenUtil.class);

    @Autowired
    private CommonProperties commonProperties;

    @Autowired
    private JedisCluster jedisCluster;

    @Autowired
    private JdbcTemplateDao jdbcTemplateDao;

    @Autowired
    private ConfigDicService configDicService;

    /**
     * SXK网关地址
     */
    @Value("${sxk.gateway-url}")
    private String sxkGatewayUrl;

    private static final String CLIENT_ID="<CLIENT_ID>";
    private static final String SERCRET="<SECRET>";


    /**
     * 获取access_token，结果在redis中缓存300秒
     */
    public String getAccessToken(String url,String clientId, String secret) {
        // Null inputs are rejected before Redis is touched, since clientId is the cache key.
        if (url == null || clientId == null || secret == null) {
            throw new BusinessException("url或clientId或secret不能为空！");
        }

        //1.从redis中获取token
        String token = jedisCluster.get(clientId);
        //2.token为空,重新获取
        if (token == null || "".equals(token.trim())) {
            // Only one thread at a time, across all instances, may call the token endpoint; redis
            // is read again inside because another thread may have cached the token while this one
            // waited.
            synchronized (TokenUtil.class) {
                token = jedisCluster.get(clientId);
                if (token == null || "".equals(token.trim())) {
                    // The clientId and secret go to HttpClientUtil.doGet as the parameter map,
                    // under the names clientId and appSecret.
                    Map<String, String> paramMap = new HashMap<>(16);
                    paramMap.put("clientId", clientId);
                    paramMap.put("appSecret", secret);
                    String result =null;
                    try {
                        log.info("获取access_token - 请求 - url:{}, clientId:{}",url, clientId);
                        result = HttpClientUtil.doGet(url, paramMap);
                        log.info("获取access_token - 响应 - {}", result);
                    } catch (Exception e) {
                        // On failure only the clientId is logged, and the cause's message is
                        // appended to the BusinessException text.
                        log.info("clientId："+clientId);
                        throw new BusinessException("获取token的调用异常 网络错误或请求超时！" + e.getMessage());
                    }
                    if (StringUtils.isEmpty(result)) {
                        throw new BusinessException("获取token返回结果为空！" + clientId);
                    }
                    AccessTokenDTO accessTokenDTO = JsonUtil.convertObject(result, AccessTokenDTO.class);
                    // A response counts as success only when status equals
                    // CommonConstants.CA_SUCCESS. A result that converts to null fails the same
                    // way.
                    if (accessTokenDTO == null || !CommonConstants.CA_SUCCESS.equals(accessTokenDTO.getStatus())) {
                        throw new BusinessException("获取token失败！" + clientId);
                    }
                    AccessTokenData accessTokenData = accessTokenDTO.getData();
                    if (accessTokenData == null) {
                        throw new BusinessException("获取token失败！" + clientId);
                    }
                    token = accessTokenData.getAccessToken();
                    // The key is written first and then given its 300-second lifetime by a
                    // separate expire call. Until Redis drops the key, later calls return the
                    // cached token without a request.
                    jedisCluster.set(clientId, token);
                    jedisCluster.expire(clientId, 300);
                }
            }
        }
        // A cache hit returns the stored value as read. Otherwise the freshly fetched token is
        // returned.
        return token;
    }


    public String getToken(String organId){
        log.info("请求医院code："+organId);
        // organId must be numeric text, because Long.valueOf throws NumberFormatException on null
        // or non-numeric input.
        ConfigDic configDic = configDicService.getByHospitalId(Long.valueOf(organId));
        if(configDic==null){
            throw new BusinessException("本院没有开通CA服务，请联系项目管理人员！");
        }
        Map<String, String> paramMap = new HashMap<>(16);
        paramMap.put("grant_type", "client_credentials");
        paramMap.put("scope", "all");

        // The Basic credential is the Base64 of clientId and secret joined by a colon. For
        // example, client "a" with secret "b" encodes the text "a:b".
        String auth = BASE64DecodedMultipartFile.stringToBase64(configDic.getClientId()+":"+configDic.getSecret());
        // This JSON text of the form parameters is used only in logs and error messages. The
        // request itself sends paramMap.
        String convertObject = JsonUtil.convertObject(paramMap);
        String result =null;
        try {
            log.info("获取access_token - 请求 - url:{}, param:{}",configDic.getUrl() + CommonConstantUrlHB.ACCESS_TOKEN_URL, convertObject);
            // The endpoint is the hospital's configured base URL followed by the ACCESS_TOKEN_URL
            // constant.
            result = HttpClientUtil.doPost(configDic.getUrl() + CommonConstantUrlHB.ACCESS_TOKEN_URL, paramMap,"Basic " + auth);
            log.info("获取access_token - 响应 - {}", result);
        } catch (Exception e) {
            throw new BusinessException("获取token的调用异常 网络错误或请求超时！" + e.getMessage());
        }
        if (StringUtils.isEmpty(result)) {
            throw new BusinessException("获取token返回结果为空！" + convertObject);
        }


        //解析返回参数
        AccessTokenReqVo accessTokenReqVo = JsonUtil.convertObject(result, AccessTokenReqVo.class);
        if (accessTokenReqVo == null) {
            throw new BusinessException("获取token失败！" + convertObject);
        }

        String accessToken = accessTokenReqVo.getAccess_token();
        // A parsed response whose access_token is missing or whitespace is treated as a failure,
        // the same as an unparseable one.
        if(StringUtils.isBlank(accessToken)){
            throw new BusinessException("获取token失败！" + convertObject);
        }
        return accessToken;
    }


    /**
     * Parses a fixed JSON sample into GnTokenResVo and prints its data field.
     */
    public static void main(String[] args) {
       String json="{\"data\":\"<ACCESS_TOKEN>\",\"message\":\"success\",\"status\":\"0\"}";
        GnTokenResVo gnTokenResVo = JSON.parseObject(json, GnTokenResVo.class);
        System.out.println(gnTokenResVo.getData());
    }





    /**
     * 从赣南网关获取token
     * @return token
     */
    public String gnGetToken(){
        // The token path is appended to the sxk.gateway-url property, so that property must not
        // end with a slash if a double slash is to be avoided.
        String url=sxkGatewayUrl + "/gateway/common/getToken";
        // Unlike the other two methods, exceptions from doGet here are not wrapped in
        // BusinessException.
        String result = HttpClientUtil.doGet(url);
        log.info("赣南获取token返回值"+result);
        if(StringUtils.isBlank(result)){
            throw new BusinessException("获取token返回为空");
        }
        GnTokenResVo gnTokenResVo = JSON.parseObject(result, GnTokenResVo.class);
        // Data is checked before status, so a failure response with empty data reports the generic
        // message instead of the gateway's own message.
        if(StringUtils.isBlank(gnTokenResVo.getData())){
            throw new BusinessException("获取token信息返回异常");
        }
        if(!CommonConstants.CA_SUCCESS.equals(gnTokenResVo.getStatus())){
            throw new BusinessException("获取token失败"+gnTokenResVo.getMessage());
        }
        return gnTokenResVo.getData();
    }








}
