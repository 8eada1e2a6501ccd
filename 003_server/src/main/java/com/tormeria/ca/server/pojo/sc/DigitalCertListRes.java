package com.tormeria.ca.server.pojo.sc;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/*
* 数字证书列表查询返回值模型
* */
@Data
@ToString
@EqualsAndHashCode
public class DigitalCertListRes {

    /**
     * 证书id
     */
    private String  digitalCertId;

    /**
     * 证书所有者
     */
    private String digitalCertCN;

    /**
     * 证书序列号
     */
    private String digitalCertSN;

    /**
     * 到期时间
     */
    private String notAfter;


    /**
     * 生效时间
     */
    private String notBefore;


}
