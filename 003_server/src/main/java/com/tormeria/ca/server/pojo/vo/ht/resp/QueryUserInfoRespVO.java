/*
 * User record as held by the CA platform: the platform user ID, the user name and the identifier
 * of the user's hospital.
 */
package com.tormeria.ca.server.pojo.vo.ht.resp;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * CA平台用户信息
 */
@Data
public class QueryUserInfoRespVO {

    @ApiModelProperty(value = "平台用户userId")
    private String userId;

    @ApiModelProperty(value = "用户名")
    private String userName;

    @ApiModelProperty(value = "医院标识")
    private String orgId;
}
