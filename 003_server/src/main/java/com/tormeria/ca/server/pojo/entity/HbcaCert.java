/*
 * Row for one doctor's certificate within an organ and app code. It holds certificate identity and
 * serials, the validity window as text, and the doctor's identity, phone, certificate password and
 * stamp image address.
 */
package com.tormeria.ca.server.pojo.entity;

import lombok.Data;

import java.util.Date;

/**
 * 河北CA证书(hbca_cert)
 */
@Data
public class HbcaCert {

    private Long id;

    /**
     * 证书主体ID
     */
    private String certSubjectId;

    /**
     * 签名证书序列号
     */
    private String cert;

    /**
     * 颁发者
     */
    private String certIssuer;

    /**
     * 生效时间 yyyy-MM-dd HH:mm:ss
     */
    private String startDate;

    /**
     * 失效时间 yyyy-MM-dd HH:mm:ss
     */
    private String endDate;

    /**
     * 加密证书序列号
     */
    private String certSn;

    private String doctorId;

    /**
     * organId and doctorId are Strings here, while MzjhUser keeps both as Long.
     */
    private String organId;

    private String doctorName;

    private String appCode;

    /**
     * 证件号
     */
    private String idNo;

    private String telephone;

    /**
     * 证书密码
     */
    private String passWord;

    /**
     * 签章图片地址
     */
    private String signUrl;

    private Date createTime;

    /**
     * 是否过期：0 未过期，1 已过期；不存库
     */
    private String cerFlag;

    private Date updateTime;
}
