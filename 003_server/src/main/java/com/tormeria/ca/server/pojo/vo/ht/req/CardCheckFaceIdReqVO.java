package com.tormeria.ca.server.pojo.vo.ht.req;

/**
 * 两项实人校验入参：姓名、证件号与人脸照片，交易号由服务生成
 */
public class CardCheckFaceIdReqVO extends CheckFaceIdVO {
}
