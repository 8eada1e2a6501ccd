/*
 * Request body recording one signature: the doctor and organ IDs, the signed message and its
 * signature value, and an optional Base64 electronic document.
 */
package com.tormeria.ca.server.pojo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@Data
public class SignRecordReqVO {

    @ApiModelProperty(value = "医生ID")
    @NotNull(message = "doctorId不能为空")
    private Long doctorId;

    @ApiModelProperty(value = "医院ID（同hospitalId）")
    @NotNull(message = "organId 不能为空")
    private Long organId;

    /**
     * This field has no constraint, so it may be null or empty.
     */
    @ApiModelProperty(value = "base64编码的电子文档")
    private String base64ElecDoc;

    @ApiModelProperty(value = "签名原文")
    @NotEmpty(message = "msg 不能为空")
    private String msg;

    @ApiModelProperty(value = "签名值")
    @NotEmpty(message = "signValue 不能为空")
    private String signValue;
}
