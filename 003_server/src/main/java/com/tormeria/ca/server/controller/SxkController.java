/*
 * Exposes two endpoints under "/sxk". One forwards a validated prescription sync request to
 * SxkCaService. The other obtains a gateway access token, caching it in a Redis cluster. For the
 * token, a cache key is built from clientId, hospitalId and an SM3 digest of appSecret. On a miss
 * the gateway's getToken path is called, the reply status is checked against
 * CommonConstants.CA_SUCCESS, and the data is stored for ten seconds before being returned. A
 * network failure, empty reply, failing status or null data each becomes a BusinessException.
 */
package com.tormeria.ca.server.controller;

import cn.hutool.crypto.SmUtil;

import com.alibaba.druid.util.StringUtils;
import com.tormeria.ca.common.dto.RecipeSyncRequestDTO;
import com.tormeria.ca.server.common.constant.CommonConstants;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.pojo.sxk.SxkAccessTokenDTO;
import com.tormeria.ca.server.service.SxkCaService;
import com.tormeria.ca.server.utils.HttpClientUtil;
import com.tormeria.ca.server.utils.JsonUtil;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

import redis.clients.jedis.JedisCluster;

/**
 * 省胸科ca
 */
@RestController
@RequestMapping("/sxk")
@Api(tags = "省胸科ca")
public class SxkController {

    private static final Logger log = LoggerFactory.getLogger(SxkController.class);

    @Resource
    private SxkCaService sxkCaService;

    /**
     * Shared cluster client; used here only to hold tokens for testToken.
     */
    @Resource
    private JedisCluster jedisCluster;

    /**
     * SXK网关地址
     */
    @Value("${sxk.gateway-url}")
    private String sxkGatewayUrl;
    /**
     * 同步处方信息到ca
     */
    @ApiOperation(value = "同步处方信息", notes = "同步处方信息")
    @RequestMapping(value = "syncRecipe", method = RequestMethod.POST)
    public BaseResponse<Object> syncRecipe(@RequestBody @Valid RecipeSyncRequestDTO dto) {

        return sxkCaService.syncRecipe(dto);
    }

    @ApiOperation(value = "测试获取token", notes = "测试获取token")
    @RequestMapping(value = "testToken", method = RequestMethod.GET)
    public BaseResponse<String> testToken(String clientId,String appSecret,String hospitalId) {
        //获取token，缓存按appSecret的摘要区分，密钥不对时取不到缓存的token
        String tokenKey = clientId + hospitalId + SmUtil.sm3(String.valueOf(appSecret));
        String token = jedisCluster.get(tokenKey);
        // A blank cached value counts as a miss, the same as an absent key.
        if (token == null || "".equals(token.trim())) {
            Map<String, String> paramMap = new HashMap<>(16);
            paramMap.put("clientId", clientId);
            paramMap.put("appSecret", appSecret);
            // This JSON copy is used only in the message of the empty-result exception.
            String convertObject = JsonUtil.convertObject(paramMap);
            String result = null;
            try {
                log.info("获取access_token , clientId:{}", clientId);
                result = HttpClientUtil.doGet(sxkGatewayUrl + "/gateway/common/getToken", paramMap);
                log.info("获取access_token - 响应 - {}",result);
            } catch (Exception e) {
                // Any call failure is wrapped, keeping only its message.
                throw new BusinessException("获取token的调用异常 网络错误或请求超时！" + e.getMessage());
            }
            if (StringUtils.isEmpty(result)) {
                throw new BusinessException("获取token返回结果为空！" + convertObject);
            }

            SxkAccessTokenDTO tokenDTO = JsonUtil.convertObject(result, SxkAccessTokenDTO.class);
            // The null check comes first so the status lookup cannot throw; equals on the constant
            // also treats a null status as failure.
            if (tokenDTO == null || !CommonConstants.CA_SUCCESS.equals(tokenDTO.getStatus())) {
                throw new BusinessException("获取token失败！" + tokenDTO);
            }
            String accessTokenData = tokenDTO.getData();
            // A success status with null data still fails; an empty data string passes and is
            // cached, and the next call treats it as a miss.
            if (accessTokenData == null) {
                throw new BusinessException("获取token失败！" + tokenDTO);
            }
            token = accessTokenData;
            // set and expire are separate commands. The ten-second lifetime means repeat calls
            // with the same three inputs inside that window skip the gateway.
            jedisCluster.set(tokenKey, token);
            jedisCluster.expire(tokenKey, 10);
        }

        // On a cache hit, the stored token is returned without contacting the gateway.
        return BaseResponse.success(token);
    }
}
