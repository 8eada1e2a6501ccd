/*
 * Holds one signing record: the signed document, its digest, the signing certificate with its
 * serial number, the signature value and its timestamp.
 */
package com.tormeria.ca.server.pojo.entity;

import lombok.Data;

import java.util.Date;

@Data
public class HbcaSignRecords {

    /**
     * A boxed Long, so it stays null until it is assigned.
     */
    private Long id;

    private Long hbcaUserId;
    /**
     *签名的文档
     */
    private String base64ElecDoc;
    /**
     *数据摘要
     */
    private String msg;
    /**
     * 签名证书的序列号
     */
    private String certSn;
    /**
     *签名证书
     */
    private String cert;
    /**
     *签名后的结果
     */
    private String signValue;
    /**
     *签名时间戳
     */
    private String validTimestamp;
    /**
     *创建记录时间
     */
    private Date createTime;
    /**
     * 修改时间（签章时间）
     */
    private Date sealTime;
}
