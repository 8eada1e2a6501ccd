/*
 * Request body for real-name verification that also obtains an activation code: the user ID plus
 * the document number, the document type and the user name.
 */
package com.tormeria.ca.server.pojo.rc;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 实名核验并获取激活码入参
 */
@Data
public class AuthUserInfoVo {

    @ApiModelProperty("用户ID")
    private String userId;

    @ApiModelProperty("证件号")
    private String idNumber;

    @ApiModelProperty("证件类型")
    private String idType;

    @ApiModelProperty("用户名")
    private String userName;
}
