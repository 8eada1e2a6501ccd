/*
 * Result of a personal certificate application; on success, SupApplyPersonCert stores applyId,
 * certsn and cert against the doctor for later signing.
 */
package com.tormeria.ca.server.pojo.szvo;

import lombok.Data;

/**
 * 个人证书申请结果
 */
@Data
public class SupApplyPersonResponseVo {

    /**
     * 0 成功
     */
    private String resultcode;

    /**
     * Unlike the sibling result types, the message field here is named msg, not resultmsg.
     */
    private String msg;

    /**
     * 申请ID
     */
    private String applyId;

    /**
     * 证书序列号
     */
    private String certsn;

    /**
     * 签名证书（base64）
     */
    private String cert;
}
