/*
 * Reply from the authorization request; the code sits in the nested DataBean under data.
 */
package com.tormeria.ca.server.pojo.mzjh.vo;

import lombok.Data;

/**
 * 美中嘉和授权码接口返回：ret 为 0 时成功
 */
@Data
public class AuthorizeRespVO {

    private int ret;

    private String msg;

    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * 授权码
         */
        private String code;
    }
}
