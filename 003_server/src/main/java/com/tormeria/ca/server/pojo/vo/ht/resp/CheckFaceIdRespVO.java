package com.tormeria.ca.server.pojo.vo.ht.resp;

import lombok.Data;

/**
 * 人脸认证结果
 */
@Data
public class CheckFaceIdRespVO {

    //响应码
    private Integer resultCode;
    //响应消息
    private String resultMessage;
    //实名校验结果
    private String identityResult;
    //人脸校验结果
    private String faceResult;
    //用户交易号（明文）
    private String userTransId;
    //医院交易号（明文）
    private String transId;
}
