/*
 * Response body for one user's certificate: its text, subject, issuer, serial number and validity
 * window, plus status and handwritten-signature fields. Lombok @Data generates getters, setters,
 * equals and hashCode.
 */
package com.tormeria.ca.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class UserCertInfoRespVO {

    /**
     * 证书表主键
     */
    @ApiModelProperty("证书表主键")
    private Long id;

    @ApiModelProperty("用户表主键")
    private Long mzjhUserId;

    @ApiModelProperty("证书所属主体")
    private String certSubject;

    @ApiModelProperty("证书")
    private String cert;

    @ApiModelProperty("证书颁发机构")
    private String certIssuer;

    /**
     * Validity dates are plain strings, not Date, so their format is whatever the remote service
     * sends.
     */
    @ApiModelProperty("证书颁发时间")
    private String startDate;

    @ApiModelProperty("证书到期时间")
    private String endDate;

    /**
     * 证书编号或序列号
     */
    @ApiModelProperty("证书编号或序列号")
    private String certSn;

    /**
     * Unlike the validity dates, the record timestamps are deserialized into java.util.Date.
     */
    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;

    @ApiModelProperty("有效天数")
    private Long effectiveDays;

    /**
     * The last three fields are labelled supplementary and sit beside the certificate data.
     */
    @ApiModelProperty("手写签名URL-补充字段")
    private String handwrittenSignatureUrl;

    @ApiModelProperty("用户状态编码-补充字段")
    private Integer userStatusCode;

    @ApiModelProperty("用户状态名称-补充字段")
    private String userStatusName;




}
