/*
 * Doctor sync request sent as a head part and a body part holding the doctor's details.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医师同步请求
 */
@Data
public class DoctorSyncRequestDTO {

    @ApiModelProperty("请求头")
    private DoctorSyncHeadRequestDTO head;

    @ApiModelProperty("请求体")
    private DoctorSyncBodyRequestDTO body;
}
