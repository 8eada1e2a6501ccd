/*
 * A doctor's registration per organ and app id. It holds identity, document type and number,
 * phone, the current status as code and name, and the handwritten signature image. HbcaUserVo
 * extends this class.
 */
package com.tormeria.ca.server.pojo.entity;

import lombok.Data;

import java.util.Date;

/**
 * 美中嘉和CA用户(mzjh_user)
 */
@Data
public class MzjhUser {

    private Long id;

    private Long organId;

    private Long doctorId;

    private String appId;

    /**
     * 用户标识（注册手机号）
     */
    private String identityId;

    private String userName;

    /**
     * 证件类型，1 身份证
     */
    private Integer idNoType;

    /**
     * 证件号
     */
    private String idNo;

    private String telephone;

    /**
     * 用户状态，见 UserStatusReqVO.UserStatus
     */
    private Integer userStatusCode;

    private String userStatusName;

    /**
     * 手写签名图片地址
     */
    private String handwrittenSignatureUrl;

    private Date createTime;

    private Date updateTime;
}
