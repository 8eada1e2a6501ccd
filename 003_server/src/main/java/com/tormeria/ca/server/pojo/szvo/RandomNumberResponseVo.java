/*
 * Shared result shape for the passcode call and the hash-signing call in SupApplyPersonCert, so
 * data changes meaning with the call.
 */
package com.tormeria.ca.server.pojo.szvo;

import lombok.Data;

/**
 * 口令或签名结果
 */
@Data
public class RandomNumberResponseVo {

    /**
     * 0 成功
     */
    private String resultcode;

    private String resultmsg;

    /**
     * 口令，或签名值（base64）
     */
    private String data;
}
