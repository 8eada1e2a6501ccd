package com.tormeria.ca.server.pojo.szvo;

import lombok.Data;

/**
 *  深圳获取token接口返回值实体
 *
 */
@Data
public class TokenResponseVo {

  /**
   * 响应信息
   */
  private String resultmsg;

  /**
   * 响应码
   */
  private String resultcode;

  /**
   * token
   */
  private String token;
}
