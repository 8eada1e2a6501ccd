/*
 * Logs one face check request: name and ID number, the user transaction number, a status and a
 * viewId.
 */
package com.tormeria.ca.server.pojo.entity;

import lombok.Data;

import java.util.Date;

/**
 * 活体校验请求日志(ht_check_face_req_log)
 */
@Data
public class HtCheckFaceReqLog {

    private Long id;

    private String viewId;

    private Integer status;

    /**
     * 用户交易号
     */
    private String userTransId;

    private String name;

    /**
     * 证件号
     */
    private String idNumber;

    private Date createTime;
}
