/*
 * Carries the result of issuing a certificate: the subject id, the signing and encryption
 * certificates with their serial numbers, a base64 PFX with its password, and the validity window
 * as strings.
 */
package com.tormeria.ca.server.pojo.hbca;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Lombok generates the accessors, a no-argument constructor, toString, and equals and hashCode
 * over the fields.
 */
@Data
@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class AddCaCertResVo {
    /**
     *证书主题ID
     */
    private String certSubjectId;
    /**
     * 加密证书的序列号
     */
    private String encryptCertSN;
    /**
     *PFX证书base64
     */
    private String pfxBase64;
    /**
     *有效期起始时间
     */
    private String notBefore;
    /**
     *有效期截止时间
     */
    private String notAfter;
    /**
     *签名证书序列号
     */
    private String signCertSN;
    /**
     *证书密码
     */
    private String pfxPassword;
    /**
     *签名证书
     */
    private String signCertBase64;
    /**
     *加密证书
     */
    private String encryptCertBase64;
}
