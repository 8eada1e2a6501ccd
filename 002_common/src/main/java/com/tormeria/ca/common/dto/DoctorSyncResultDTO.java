/*
 * Reply to a doctor sync: status and message strings, with the data object carrying the doctor's
 * openId.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医师同步结果
 */
@Data
public class DoctorSyncResultDTO {

    @ApiModelProperty("状态 0成功")
    private String status;

    @ApiModelProperty("描述")
    private String message;

    @ApiModelProperty("数据")
    private DoctorSyncResultData data;
}
