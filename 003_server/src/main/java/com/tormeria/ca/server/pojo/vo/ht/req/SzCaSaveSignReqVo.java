/*
 * Pairs a doctor ID with the address of the stamp image; neither field is validated, so either one
 * may be null.
 */
package com.tormeria.ca.server.pojo.vo.ht.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 深圳CA设置签章入参
 */
@Data
public class SzCaSaveSignReqVo {

    @ApiModelProperty(value = "医生ID")
    private Long doctorId;

    @ApiModelProperty(value = "签章图片地址")
    private String url;
}
