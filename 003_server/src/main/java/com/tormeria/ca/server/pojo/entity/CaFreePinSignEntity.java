/*
 * Row holding a doctor's free-PIN signing setting for one organ and app code: the stored PIN, its
 * expiry time and an on/off status.
 */
package com.tormeria.ca.server.pojo.entity;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

import java.util.Date;

/**
 * CA免密签名(ca_free_pin_sign)
 */
@Data
public class CaFreePinSignEntity {

    private Long id;

    private Long doctorId;

    private Long organId;

    private String appCode;

    /**
     * 签名密码，不写入日志
     */
    @JSONField(serialize = false)
    private String pinCode;

    /**
     * 免密有效期至
     */
    private Date effectiveTime;

    /**
     * 1 开启，-1 关闭
     */
    private Integer status;

    private Date createTime;

    private Date updateTime;
}
