package com.tormeria.ca.server.pojo.szvo;

import lombok.Data;

/**
 * 客户信息入参实体
 *
 */
@Data
public class SupApplyPersonReqVo {

  /**
   * 订单号
   */
  private String orderno;

  /**
   * 医生id
   */
  private String doctorId;

  /**
   * 医院id
   */
  private String organId;

  /**
   * 邮箱
   */
  private String email;
}
