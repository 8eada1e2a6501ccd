/*
 * Result of turning on automatic signing: a message, plus a nested data object holding the
 * authorization job's signDataId.
 */
package com.tormeria.ca.server.pojo.vo.ht.resp;

import lombok.Data;

/**
 * 开启自动签名结果
 */
@Data
public class StartAutoSignRespVO {

    private String message;

    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * 授权任务ID，生成授权二维码并作为自动签名的 signToken
         */
        private String signDataId;
    }
}
