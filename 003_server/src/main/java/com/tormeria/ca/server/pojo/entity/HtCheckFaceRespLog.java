package com.tormeria.ca.server.pojo.entity;

import lombok.Data;

import java.util.Date;

/**
 * 活体校验响应日志(ht_check_face_resp_log)
 */
@Data
public class HtCheckFaceRespLog {

    private Long id;

    private String viewId;

    private Integer status;

    /**
     * 响应码
     */
    private Integer resultCode;

    /**
     * 响应消息
     */
    private String resultMessage;

    /**
     * 实名校验结果
     */
    private String identityResult;

    /**
     * 人脸校验结果
     */
    private String faceResult;

    /**
     * 用户交易号
     */
    private String userTransId;

    /**
     * 医院交易号
     */
    private String transId;

    private Date createTime;
}
