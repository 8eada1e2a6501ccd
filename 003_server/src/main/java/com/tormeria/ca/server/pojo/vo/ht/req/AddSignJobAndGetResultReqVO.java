/*
 * Request body for adding a signing job and fetching its result; each field is
 * NotEmpty-constrained.
 */
package com.tormeria.ca.server.pojo.vo.ht.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotEmpty;

@Data
public class AddSignJobAndGetResultReqVO {

    @ApiModelProperty(value = "示例系统医生ID")
    @NotEmpty(message = "doctorId不能为空")
    private String doctorId;
    @ApiModelProperty(value = "appCode平台标识")
    @NotEmpty(message = "appCode不能为空")
    private String appCode;
    /**
     * NotEmpty accepts whitespace-only strings such as " ", unlike NotBlank.
     */
    @ApiModelProperty(value = "业务数据")
    @NotEmpty(message = "业务数据不能为空")
    private String jsonData;

}
