package com.tormeria.ca.server.pojo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * @Description: 解除授权
 */
@Data
public class DisableReqVO {

    /**
     * 医生ID
     */
    @ApiModelProperty(value = "医生ID")
    @NotNull(message = "doctorId不能为空")
    private Long doctorId;

    /**
     * 医院ID（同hospitalId）
     */
    @ApiModelProperty(value = "医院ID（同hospitalId）")
    @NotNull(message = "organId不能为空")
    private Long organId;
}
