package com.tormeria.ca.server.pojo.mzjh.vo;

import com.tormeria.ca.server.third.mzjh.MzSignUtil;

/**
 * Builds the signed request string for a user status change. The private key is fixed at
 * construction; appId, id and status must be set before use.
 */
public class UserStatusReqVO {

    private final String privateKey;
    private String appId; //APPID标识
    private String id; //用户标识
    private UserStatus status; //用户状态

    public UserStatusReqVO(String privateKey) {
        this.privateKey = privateKey;
    }

    /**
     * 组装所有的请求参数
     */
    public String getReqStr() {
        return "appId=" + appId + "&id=" + id + "&status=" + status.getCode() + "&sign=" + getSign();
    }

    /**
     * 签名原文：appId##id##status
     */
    public String getSign() {
        return MzSignUtil.signature(privateKey, (appId + "##" + id + "##" + status.getCode()).getBytes());
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(UserStatus status) {
        this.status = status;
    }

    /**
     * 用户状态
     */
    public enum UserStatus {
        enable(1, "启用"),
        disable(0, "禁用"),
        logoff(2, "注销");

        private final Integer code;
        private final String name;

        UserStatus(Integer code, String name) {
            this.code = code;
            this.name = name;
        }

        public Integer getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
