/*
 * Request to turn off automatic signing for one doctor on one platform; bean validation rejects
 * either field when it is null, empty or whitespace.
 */
package com.tormeria.ca.server.pojo.vo.ht.dto;

import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 关闭自动签名入参
 */
@Data
public class EndAutoSignReqDTO {

    @NotBlank(message = "appCode 不能为空")
    private String appCode;

    @NotBlank(message = "doctorId 不能为空")
    private String doctorId;
}
