package com.tormeria.ca.server.pojo.szvo;

import lombok.Data;

/**
 * 校验短信验证码入参
 */
@Data
public class VerifyCodeRequestVo {

    /**
     * 手机号
     */
    private String phone;

    /**
     * 短信验证码
     */
    private String randomNumber;
}
