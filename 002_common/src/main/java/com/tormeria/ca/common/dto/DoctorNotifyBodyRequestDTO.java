/*
 * Carries the fields of a doctor-sync notification body as plain strings; Lombok @Data generates
 * the getters, setters, equals, hashCode and toString, and the annotations document each field for
 * Swagger.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: 接口同步医务端请求request
 **/

@Data
public class DoctorNotifyBodyRequestDTO {
    @ApiModelProperty("医网签医师唯一标识")
    private String openId;

    @ApiModelProperty("手机号")
    private String phoneNum;

    @ApiModelProperty("用户同步状态")
    private String process;

    @ApiModelProperty("操作时间")
    private String time;

    @ApiModelProperty("审核拒绝原因/证书信息")
    private String note;

    @ApiModelProperty("签章")
    private String stamp;

    /**
     * Kept as a String here, while DoctorPageListResultDTO holds stampStatus as an Integer, so
     * moving the value between the two needs an explicit conversion.
     */
    @ApiModelProperty("签章状态")
    private String  stampStatus;
}
