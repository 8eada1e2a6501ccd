/*
 * Input for syncing one doctor: doctor and hospital ids plus an organisation code.
 */
package com.tormeria.ca.server.pojo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 同步医生信息入参
 */
@Data
public class SyncDoctorReqVO {

    @ApiModelProperty("医生ID")
    private Long doctorId;

    @ApiModelProperty("医院ID")
    private Long hospitalId;

    @ApiModelProperty("机构编码")
    private String appCode;
}
