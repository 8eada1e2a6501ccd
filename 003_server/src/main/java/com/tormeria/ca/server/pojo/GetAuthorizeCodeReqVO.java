/*
 * Request body for getting an authorization code, carrying the platform-assigned institution
 * account and app ID.
 */
package com.tormeria.ca.server.pojo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class GetAuthorizeCodeReqVO {
    @ApiModelProperty(value = "机构账户（平台分配）")
    @NotBlank(message = "机构账户（平台分配） 不能为空")
    private String businessCode;

    @ApiModelProperty(value = "机构对应应用ID（平台分配）")
    @NotBlank(message = "机构对应应用ID（平台分配） 不能为空")
    private String appId;
}
