package com.tormeria.ca.server.pojo.hbca;

import lombok.Data;

/**
 * OAuth2 client_credentials 获取token结果
 */
@Data
public class AccessTokenReqVo {

    private String access_token;
}
