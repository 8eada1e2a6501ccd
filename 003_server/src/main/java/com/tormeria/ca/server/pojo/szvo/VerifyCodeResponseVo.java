/*
 * Result of checking an SMS verification code, made of a result code and a message.
 */
package com.tormeria.ca.server.pojo.szvo;

import lombok.Data;

/**
 * 校验短信验证码结果
 */
@Data
public class VerifyCodeResponseVo {

    /**
     * 0 成功
     */
    private String resultcode;

    private String resultmsg;
}
