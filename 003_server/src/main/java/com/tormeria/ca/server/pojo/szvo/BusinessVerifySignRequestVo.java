package com.tormeria.ca.server.pojo.szvo;

import lombok.Data;

/**
 * 深圳–验签请求实体
 */
@Data
public class BusinessVerifySignRequestVo {

  /**
   * file的hashcode值
   */
  private String hashCode;

  /**
   * 医生id
   */
  private String doctorId;

}
