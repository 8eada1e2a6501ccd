/*
 * Reply to a doctor lookup: status and message strings, with details in SynDoctorSearchResultData.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医师查询结果
 */
@Data
public class SynDoctorSearchResultDTO {

    @ApiModelProperty("状态 0成功")
    private String status;

    @ApiModelProperty("描述")
    private String message;

    @ApiModelProperty("数据")
    private SynDoctorSearchResultData data;
}
