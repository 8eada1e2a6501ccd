package com.tormeria.ca.server.pojo.sc;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 *@Description: 签名请求模型
 **/
@Data
@EqualsAndHashCode
@ToString
public class SignReq {
    /** 机构Id */
    private Integer orgId ;
    /** 数据类型 0-原文，1-HASH  非必填 */
    private String	dataType;
    /** 数字证书Id */
    private String	elecCertId;
    /** 证书序列号（和数字证书Id二选一) */
    private String  cardNumber;
    /** 签名算法 */
    private String signatureAlgID;
    /**Hash算法*/
    private String hashAlgID;
    /** 用户类型（用户为个人或者医生时传 Individual/Employee）  非必填 */
    private String	userType;
    /**待签名字符串(经base64加密)*/
    private String toSign;
    /**交易ID*/
    private String transId;
    /**数字证书密码*/
    private String pin;
    /** 业务类型（0为签文，1为签章，暂为0）*/
    private String busiType;


}
