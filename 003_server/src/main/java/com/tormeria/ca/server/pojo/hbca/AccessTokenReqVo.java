package com.tormeria.ca.server.pojo.hbca;

import lombok.Data;

/**
 * OAuth2 client_credentials 获取token结果，及授权码接口的返回数据
 */
@Data
public class AccessTokenReqVo {

    private String access_token;

    /**
     * 签证授权码（authcode 接口返回）
     */
    private String authcode;
}
