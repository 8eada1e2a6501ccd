/*
 * Request to check a doctor's identity on a platform; all four fields are required. @NotNull
 * rejects only a missing doctorId, while @NotEmpty also rejects an empty string in the text
 * fields. doctorId is an Integer here but a Long in the face-check request.
 */
package com.tormeria.ca.server.pojo.vo.ht.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * 校验用户身份信息入参
 */
@Data
public class CheckUserIdentityReqVO {

    @ApiModelProperty(value = "医生ID")
    @NotNull(message = "doctorId不能为空")
    private Integer doctorId;

    @ApiModelProperty(value = "用户名")
    @NotEmpty(message = "name不能为空")
    private String name;

    @ApiModelProperty(value = "证件号")
    @NotEmpty(message = "idNumber不能为空")
    private String idNumber;

    @ApiModelProperty(value = "appCode平台标识")
    @NotEmpty(message = "appCode不能为空")
    private String appCode;
}
