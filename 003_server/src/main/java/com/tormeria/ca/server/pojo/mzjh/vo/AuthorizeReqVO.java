/*
 * Builds a signed authorization query string from an app id, a business code and a timestamp.
 * Callers construct it with the private key and set all three fields before calling getReqStr,
 * which appends the signature from getSign. The signature covers the same three values as the
 * query, with the date formatted identically.
 */
package com.tormeria.ca.server.pojo.mzjh.vo;

import com.tormeria.ca.server.third.mzjh.MzSignUtil;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class AuthorizeReqVO {

    private String privateKey;
    private String businessCode; //业务授权码
    private String appId; //APPID标识
    private LocalDateTime date; //授权时间

    /**
     * 组装所有的请求参数
     * @return java.lang.String
     */ 
    public String getReqStr() {
        // Throws NullPointerException if setDate was never called; the same format is repeated in
        // getSign so the query date and the signed date match.
        String formDate = date.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("appId=").append(getAppId())
                .append("&businessCode=").append(getBusinessCode())
                .append("&date=").append(formDate)
                .append("&sign=").append(getSign());
        return stringBuilder.toString();
    }

    /**
     * 获取签名
     * @return java.lang.String 
     */ 
    public String getSign() {
        String formDate = date.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        // With businessCode "B1" and appId "A1", the signed text is "B1##A1##" followed by the
        // 14-digit timestamp.
        String signData = businessCode +
                "##" +
                appId +
                "##" +
                formDate;
        // getBytes uses the platform default charset.
        return MzSignUtil.signature(privateKey, signData.getBytes());
    }

    public AuthorizeReqVO(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public LocalDateTime getDate() {
        return date;
    }

    public void setDate(LocalDateTime date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // The private key is masked so printing or logging this object does not expose it.
        return "AuthorizeReqVO{" +
                "privateKey='******'" +
                ", businessCode='" + businessCode + '\'' +
                ", appId='" + appId + '\'' +
                ", date=" + date +
                '}';
    }
}
