/*
 * One signing record: the signer's userId, the signed data and its id, the signature with its
 * certificate, the sign id, the scene code and name, a status and timestamps.
 */
package com.tormeria.ca.server.pojo.entity;

import lombok.Data;

import java.util.Date;

/**
 * 签名记录(HtSignRecord)实体类
 */
@Data
public class HtSignRecord {

    private Long id;

    private String viewId;

    /**
     * userId（msspID）
     */
    private String userId;

    private String signDataId;
    /**
     * 签名数据原文
     */
    private String signData;

    private String signature;

    private String cert;

    private String signId;

    private Integer signSceneCode;

    private String signSceneName;

    private Integer status;

    private Date createTime;

    private Date updateTime;
}
