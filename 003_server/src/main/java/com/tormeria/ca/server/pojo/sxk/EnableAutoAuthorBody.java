/*
 * Plain data holder for a silent-authorization request, with four fields and no validation.
 */
package com.tormeria.ca.server.pojo.sxk;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString.
 */
@Data
public class EnableAutoAuthorBody  {

    // 静默授权服务用户微信（openId）
    private String openId;;
    // Session逾期时间：单位（分钟）
    private Integer sessionTime;
    // 服务完成后回调地址：服务完成后可回调此地址带上状态值
    private String notifyUrl;
    // 系统标识(医保：medicalInsurance)
    private String sysTag;


}
