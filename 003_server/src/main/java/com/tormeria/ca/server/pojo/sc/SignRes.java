package com.tormeria.ca.server.pojo.sc;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Signing result; signP7 is Base64 CMS and signP1 is raw PKCS#1 in hex.
 */
@Data
@EqualsAndHashCode
@ToString
public class SignRes
{
    /** CMS   Base64   签名值 */
    private String signP7;
    /** PKCS#1  HEX  RAW  签名值 */
    private String signP1;
    /** 证书Base64  */
    private String certBase64;
    /**  签名算法 */
    private String signatureAlgID;

}
