/*
 * Holds seven free-text strings for an imaging consultation, covering clinical findings, exam
 * details, status and memo; Lombok @Data generates accessors, equals, hashCode and toString over
 * them.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 业务-视口
 */
@Data
public class RecipeSyncViewportData {
    @ApiModelProperty("临床表现")
    private String clinicalSympton;
    @ApiModelProperty("临床印象")
    private String clinicalDiagnosis;
    @ApiModelProperty("检查类型")
    private String examModality;
    @ApiModelProperty("检查部位")
    private String examBodypart;
    @ApiModelProperty("检查方法")
    private String examProcedurestepName;
    /**
     * Free text with no enum or check limiting its values.
     */
    @ApiModelProperty("会诊状态")
    private String consultationStatus;
    @ApiModelProperty("备注/意见")
    private String clinicalMemo;
}
