/*
 * Result of an automatic signing call: a numeric status, a message, and a nested data object with
 * the signing certificate, the signature value and the signing job ID.
 */
package com.tormeria.ca.server.pojo.vo.ht.resp;

import lombok.Data;

/**
 * 自动签名结果
 */
@Data
public class AutoSignRespVO {

    private int status;

    private String message;

    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * 签名证书（base64）
         */
        private String signCert;

        /**
         * 签名值（base64）
         */
        private String signResult;

        private String signDataId;
    }
}
