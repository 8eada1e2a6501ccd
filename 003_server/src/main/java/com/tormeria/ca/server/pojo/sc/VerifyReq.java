/*
 * Carries a signature verification request: the base64 data and signature, the signature type, the
 * algorithms, a transaction ID, and the certificate ID or serial number.
 */
package com.tormeria.ca.server.pojo.sc;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok generates accessors, and equals and hashCode that compare all nine fields.
 */
@Data
@EqualsAndHashCode
@ToString
public class VerifyReq {
    //    机构Id
    private Integer orgId ;
    //    待验签字符串(经base64加密)
    private String toSign;
    //数字证书Id
    private String	elecCertId;
    //证书序列号（和数字证书Id二选一)
    private String  cardNumber;
    //    签名算法
    private String signatureAlgID;
    //    Hash算法
    private String hashAlgID;
    //交易ID
    private String transId;
    //    签名值（经base64加密）
    private String signature;
    //    签名值类型（0为P7，1为P1，2为PKCS11）
    private String signatureType;



}
