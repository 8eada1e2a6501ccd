/*
 * One personal certificate per doctor and organ: order number, email, application id, serial,
 * base64 certificate, stamp password, count of consecutive wrong passwords and stamp image.
 * organId is a String while doctorId is a Long.
 */
package com.tormeria.ca.server.pojo.entity;

import lombok.Data;

import java.util.Date;

/**
 * 深圳CA个人证书(sz_cert)
 */
@Data
public class SzCertEntity {

    private Long id;

    private Long doctorId;

    private String organId;

    private String appCode;

    private String orderno;

    private String email;

    /**
     * 证书申请ID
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

    /**
     * 签章密码
     */
    private String password;

    /**
     * 连续输错密码次数
     */
    private Integer loginNum;

    /**
     * 签章图片地址
     */
    private String sign;

    private Date createTime;
}
