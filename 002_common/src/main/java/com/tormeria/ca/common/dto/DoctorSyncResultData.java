/*
 * Holds only the openId returned for a synced doctor.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医师同步结果数据
 */
@Data
public class DoctorSyncResultData {

    @ApiModelProperty("医网签医师唯一标识")
    private String openId;
}
