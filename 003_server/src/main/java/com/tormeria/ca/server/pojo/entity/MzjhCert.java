/*
 * One certificate of a user, tied to that user through mzjhUserId. It stores the certificate as
 * base64, with subject, issuer, serial and validity dates as text.
 */
package com.tormeria.ca.server.pojo.entity;

import lombok.Data;

import java.util.Date;

/**
 * 美中嘉和CA证书(mzjh_cert)
 */
@Data
public class MzjhCert {

    private Long id;

    private Long mzjhUserId;

    /**
     * 证书主题
     */
    private String certSubject;

    /**
     * 证书（base64）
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
     * 证书序列号
     */
    private String certSn;

    private Date createTime;

    private Date updateTime;
}
