/*
 * Swagger-documented request for obtaining a user login task ID; no field carries a validation
 * constraint, so any may be null.
 */
package com.tormeria.ca.server.pojo.vo.ht.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("获取用户登录任务id")
public class CaLoginTaskReqVo {

    @ApiModelProperty("医生id")
    private Long doctorId;

    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("平台code")
    private String appCode;
}
