/*
 * One signing event by a user: the document and its digest, the certificate and its serial, the
 * signature value and the timestamp, with creation time.
 */
package com.tormeria.ca.server.pojo.entity;

import lombok.Data;

import java.util.Date;

/**
 * 美中嘉和CA签名记录(mzjh_sign_records)
 */
@Data
public class MzjhSignRecords {

    private Long id;

    private Long mzjhUserId;

    /**
     * 签名的文档
     */
    private String base64ElecDoc;

    /**
     * 数据摘要
     */
    private String msg;

    /**
     * 签名证书的序列号
     */
    private String certSn;

    /**
     * 签名证书
     */
    private String cert;

    /**
     * 签名后的结果
     */
    private String signValue;

    /**
     * 签名时间戳
     */
    private String validTimestamp;

    private Date createTime;
}
