/*
 * Request body that links a doctor at an organ to a handwritten signature image URL, with
 * Lombok-generated accessors.
 */
package com.tormeria.ca.server.pojo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class SetHandwrittenSignatureReqVO {

    @ApiModelProperty(value = "医生ID")
    @NotNull(message = "doctorId 不能为空")
    private Long doctorId;

    @ApiModelProperty(value = "医院ID（同hospitalId）")
    @NotNull(message = "organId 不能为空")
    private Long organId;

    /**
     * Must be non-blank when validated, but nothing checks that it is a well-formed URL.
     */
    @ApiModelProperty(value = "手写签名图片地址（同hospitalId）")
    @NotBlank(message = "handwrittenSignatureUrl 不能为空")
    private String handwrittenSignatureUrl;
}
