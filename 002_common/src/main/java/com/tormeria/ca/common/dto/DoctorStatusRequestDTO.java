/*
 * Carries the doctor and organisation identifiers for a doctor status request, with Lombok @Data
 * accessors.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * @description: 医生状态请求数据dto
 **/
@Data
public class DoctorStatusRequestDTO {
    @ApiModelProperty("医生ID")
    @NotBlank(message = "医生ID不能为空")
    private String doctorId;
    @ApiModelProperty("机构编码")
    @NotBlank(message = "机构编码不能为空")
    private String appCode;
}
