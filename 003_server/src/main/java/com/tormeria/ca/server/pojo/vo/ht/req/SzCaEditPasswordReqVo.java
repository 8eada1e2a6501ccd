/*
 * Doctor ID and new stamp password; neither field has a validation constraint, so either one may
 * arrive null.
 */
package com.tormeria.ca.server.pojo.vo.ht.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 深圳CA签章密码入参
 */
@Data
public class SzCaEditPasswordReqVo {

    @ApiModelProperty(value = "医生ID")
    private Long doctorId;

    @ApiModelProperty(value = "签章密码")
    private String password;
}
