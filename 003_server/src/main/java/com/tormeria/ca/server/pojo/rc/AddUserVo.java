/*
 * Request body for adding a user, carrying the document number, the document type, the user name
 * and the phone number, all as plain strings.
 */
package com.tormeria.ca.server.pojo.rc;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 添加用户入参
 */
@Data
public class AddUserVo {

    @ApiModelProperty("证件号")
    private String idNumber;

    @ApiModelProperty("证件类型")
    private String idType;

    @ApiModelProperty("用户名")
    private String userName;

    @ApiModelProperty("手机号")
    private String phone;
}
