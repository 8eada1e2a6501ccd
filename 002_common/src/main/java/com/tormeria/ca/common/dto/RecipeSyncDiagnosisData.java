/*
 * Holds imaging report details, all as plain strings. Lombok @Data supplies the accessors, equals,
 * hashCode and toString, and the Swagger annotations describe each field.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class RecipeSyncDiagnosisData {
    @ApiModelProperty("影像号")
    private String caseUid;

    @ApiModelProperty("科室")
    private String departMent;

    @ApiModelProperty("住院号")
    private String inpatientNumber;

    @ApiModelProperty("床号")
    private String bedNo;

    @ApiModelProperty("设备类型")
    private String mt;

    @ApiModelProperty("检查项目")
    private String bodyPart;

    /**
     * Going by the annotations, conclusion holds the examination findings and finding holds the
     * diagnostic findings, so map them by annotation and not by field name.
     */
    @ApiModelProperty("检查所见")
    private String conclusion;

    @ApiModelProperty("诊断所见")
    private String finding;

    @ApiModelProperty("诊断医生")
    private String auditUser;

    @ApiModelProperty("报告医生")
    private String reportUser;

    /**
     * Report and examination dates are kept as raw strings, and no format is checked here.
     */
    @ApiModelProperty("报告日期")
    private String reportTime;

    @ApiModelProperty("检查日期")
    private String submitTime;

    @ApiModelProperty("医院地址")
    private String hosipitalAddress;

    @ApiModelProperty("医院名称")
    private String hosipitalName;

    @ApiModelProperty("医院号码")
    private String hosipitalPhone;
}
