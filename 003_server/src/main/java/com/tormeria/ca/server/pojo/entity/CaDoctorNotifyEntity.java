/*
 * Stores one doctor status callback as received: openId, user and stamp status, stamp, note, phone
 * and creation time. The phone is named phoneNum here, but phone in CaDoctorEntity.
 */
package com.tormeria.ca.server.pojo.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 医师状态回调记录(ca_doctor_notify)
 */
@Data
public class CaDoctorNotifyEntity {

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("医网签医师唯一标识")
    private String openId;

    @ApiModelProperty("用户同步状态")
    private Integer userStatus;

    @ApiModelProperty("手机号")
    private String phoneNum;

    @ApiModelProperty("审核拒绝原因/证书信息")
    private String note;

    @ApiModelProperty("签章")
    private String stamp;

    @ApiModelProperty("签章状态")
    private Integer stampStatus;

    @ApiModelProperty("创建时间")
    private Date createTime;
}
