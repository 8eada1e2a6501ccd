/*
 * Request body for saving a doctor's certificate: the doctor and organ IDs, plus the certificate
 * text, subject, issuer, serial number and validity dates, all as strings. Lombok's @Data
 * generates the accessors, and the constraints reject input only when a Bean Validation pass runs.
 */
package com.tormeria.ca.server.pojo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class SaveCertReqVO {

    @ApiModelProperty(value = "医生ID")
    @NotNull(message = "doctorId不能为空")
    private Long doctorId;

    @ApiModelProperty(value = "医院ID（同hospitalId）")
    @NotNull(message = "organId 不能为空")
    private Long organId;

    @ApiModelProperty(value = "证书主体")
    @NotBlank(message = "certSubject 不能为空")
    private String certSubject;

    @ApiModelProperty(value = "证书")
    @NotBlank(message = "cert 不能为空")
    private String cert;

    @ApiModelProperty(value = "证书颁发者")
    @NotBlank(message = "certIssuer 不能为空")
    private String certIssuer;

    /**
     * Only non-blank is checked, not the date format or that startDate comes before endDate.
     */
    @ApiModelProperty(value = "颁发时间")
    @NotBlank(message = "startDate 不能为空")
    private String startDate;

    @ApiModelProperty(value = "有效时间")
    @NotBlank(message = "endDate 不能为空")
    private String endDate;

    @ApiModelProperty(value = "证书序列号")
    @NotBlank(message = "certSn 不能为空")
    private String certSn;
}
