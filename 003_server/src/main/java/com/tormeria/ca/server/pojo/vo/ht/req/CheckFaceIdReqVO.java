/*
 * Adds the doctor and the platform code to the liveness-check fields inherited from CheckFaceIdVO.
 * Because equals and hashCode include the parent's fields, two requests are equal only when both
 * levels match.
 */
package com.tormeria.ca.server.pojo.vo.ht.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * 两项实人校验并获取激活码入参：活体校验的参数加上医生
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckFaceIdReqVO extends CheckFaceIdVO {

    @ApiModelProperty(value = "医生ID")
    @NotNull(message = "doctorId不能为空")
    private Long doctorId;

    @ApiModelProperty(value = "appCode平台标识")
    @NotEmpty(message = "appCode不能为空")
    private String appCode;
}
