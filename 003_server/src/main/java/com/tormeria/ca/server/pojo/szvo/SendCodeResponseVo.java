/*
 * Result of sending an SMS verification code, made of a result code and a message.
 */
package com.tormeria.ca.server.pojo.szvo;

import lombok.Data;

/**
 * 发送短信验证码结果
 */
@Data
public class SendCodeResponseVo {

    /**
     * 0 成功
     */
    private String resultcode;

    private String resultmsg;
}
