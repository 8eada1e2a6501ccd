/*
 * Wraps four HTTP calls to an external CA service, three for user register, update and status and
 * one for an app authorize code. Each method takes a prebuilt request string from its VO, posts it
 * as the raw body with Hutool, and logs the URL, the body and the reply. It then URL-decodes the
 * reply as UTF-8 and parses it with fastjson into a response VO. A null or empty reply raises
 * BusinessException instead of returning.
 */
package com.tormeria.ca.server.third.mzjh;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.ca.server.config.MzCaConfig;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.pojo.mzjh.vo.AuthorizeReqVO;
import com.tormeria.ca.server.pojo.mzjh.vo.AuthorizeRespVO;
import com.tormeria.ca.server.pojo.mzjh.vo.CommonRespVO;
import com.tormeria.ca.server.pojo.mzjh.vo.UserRegisterAndUpdateReqVO;
import com.tormeria.ca.server.pojo.mzjh.vo.UserStatusReqVO;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MzRequestHelper {
    private static final Logger log = LoggerFactory.getLogger(MzRequestHelper.class);

    /**
     * Supplies the base URL used by the user calls and the separate authorize URL.
     */
    @Autowired
    private MzCaConfig mzCaConfig;

    /**
     * Posts the register payload to the base URL plus "v1/user/register" and returns the decoded,
     * parsed reply.
     */
    public CommonRespVO userRegister(UserRegisterAndUpdateReqVO userRegisterAndUpdateReqVO) {

        // The VO carries its body already serialized, so nothing is built or encoded here.
        String reqStr = userRegisterAndUpdateReqVO.getReqStr();

        // The path is appended with no separator, so the configured base must end in "/": a base
        // ending "/api/" gives ".../api/v1/user/register".
        String url = mzCaConfig.getUrl() + "v1/user/register";
        log.info("请求url：{}", url);
        log.info("请求参数：{}", reqStr);

        String postResp = HttpUtil.post(url,reqStr);
        log.info("请求返回结果：{}", postResp);

        // Null and "" are both treated as a failed call, covering network errors and empty
        // third-party replies.
        if (postResp != null && !"".equals(postResp)) {
            String decodePostResp = null;
            try {
                // The reply is expected to be URL-encoded JSON; decoding turns %XX sequences back
                // into characters and every '+' into a space before parsing.
                decodePostResp = URLDecoder.decode(postResp,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                log.error("格式不支持URL解码失败",e);
            }
            return JSON.parseObject(decodePostResp, CommonRespVO.class);
        } else {
            throw new BusinessException("三方接口调用返回结果为空，网络错误或三方系统异常！");
        }
    }

    /**
     * Same flow as userRegister, posting to "v1/user/update" with the same VO type.
     */
    public CommonRespVO userUpdate(UserRegisterAndUpdateReqVO userRegisterAndUpdateReqVO) {

        String reqStr = userRegisterAndUpdateReqVO.getReqStr();

        String url = mzCaConfig.getUrl() + "v1/user/update";
        log.info("请求url：{}", url);
        log.info("请求参数：{}", reqStr);

        String postResp = HttpUtil.post(url,reqStr);
        log.info("请求返回结果：{}", postResp);

        if (postResp != null && !"".equals(postResp)) {
            String decodePostResp = null;
            try {
                decodePostResp = URLDecoder.decode(postResp,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                log.error("格式不支持URL解码失败",e);
            }
            return JSON.parseObject(decodePostResp, CommonRespVO.class);
        } else {
            throw new BusinessException("三方接口调用返回结果为空，网络错误或三方系统异常！");
        }
    }

    /**
     * Same flow, posting the status payload to "v1/user/status".
     */
    public CommonRespVO updateUserStatus(UserStatusReqVO userStatusReqVO) {

        String reqStr = userStatusReqVO.getReqStr();

        String url = mzCaConfig.getUrl() + "v1/user/status";
        log.info("请求url：{}", url);
        log.info("请求参数：{}", reqStr);

        String postResp = HttpUtil.post(url,reqStr);
        log.info("请求返回结果：{}", postResp);

        if (postResp != null && !"".equals(postResp)) {
            String decodePostResp = null;
            try {
                decodePostResp = URLDecoder.decode(postResp,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                log.error("格式不支持URL解码失败",e);
            }
            return JSON.parseObject(decodePostResp, CommonRespVO.class);
        } else {
            throw new BusinessException("三方接口调用返回结果为空，网络错误或三方系统异常！");
        }
    }

    /**
     * Same flow, but the reply is parsed into AuthorizeRespVO.
     */
    public AuthorizeRespVO getAppAuthorizeCode(AuthorizeReqVO authorizeReqVO) {

        String reqStr = authorizeReqVO.getReqStr();

        // Uses the authorize URL exactly as configured, with no path appended, unlike the three
        // user calls.
        String url = mzCaConfig.getAuthorizeUrl();
        log.info("请求url：{}", url);
        log.info("请求参数：{}", reqStr);

        String postResp = HttpUtil.post(url,reqStr);
        log.info("请求返回结果：{}", postResp);

        if (postResp != null && !"".equals(postResp)) {
            String decodePostResp = null;
            try {
                decodePostResp = URLDecoder.decode(postResp,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                log.error("格式不支持URL解码失败",e);
            }
            return JSON.parseObject(decodePostResp, AuthorizeRespVO.class);
        } else {
            throw new BusinessException("三方接口调用返回结果为空，网络错误或三方系统异常！");
        }
    }


}
