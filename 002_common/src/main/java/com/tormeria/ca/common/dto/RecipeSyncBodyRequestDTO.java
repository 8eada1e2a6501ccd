/*
 * One flat body shared by every kind of document the recipe sync sends. Each kind sets its own
 * subset of fields, and the others keep Java's default of null unless set. Every field except
 * scale is a String, so times and the recipe term travel as text.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 处方同步 Body: 处方、影像、诊断报告与病历的字段合在一起，按 head.templateId 取用
 */
@Data
public class RecipeSyncBodyRequestDTO {

    /**
     * Same field name as urId in CaPublicEntity, CaRecipeEntity and CaRecipeNotifyEntity.
     */
    @ApiModelProperty("处方ID")
    private String urId;

    /**
     * The only numeric field in the body, a Float.
     */
    @ApiModelProperty("头像缩放比例")
    private Float scale;

    /**
     * The same kind of doctor identifier that DoctorSyncResultData returns and CaDoctorEntity
     * stores.
     */
    @ApiModelProperty("医网签医师唯一标识")
    private String openId;

    /**
     * Sent as text, while CaPublicEntity keeps recipeTime as a Date, so storing it needs a parse.
     */
    @ApiModelProperty("开具时间")
    private String recipeTime;

    @ApiModelProperty("患者病因")
    private String pathogeny;

    @ApiModelProperty("医师诊断")
    private String diagnose;

    /**
     * Sent as text, while CaRecipeEntity keeps recipeTerm as an Integer, so storing it needs a
     * parse.
     */
    @ApiModelProperty("处方时效单位:天")
    private String recipeTerm;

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

    @ApiModelProperty("会诊状态")
    private String consultationStatus;

    @ApiModelProperty("备注/意见")
    private String clinicalMemo;

    @ApiModelProperty("科室")
    private String departMent;

    @ApiModelProperty("影像号")
    private String caseUid;

    @ApiModelProperty("住院号")
    private String inpatientNumber;

    @ApiModelProperty("床号")
    private String bedNo;

    @ApiModelProperty("设备类型")
    private String mt;

    @ApiModelProperty("检查项目")
    private String bodyPart;

    @ApiModelProperty("检查所见")
    private String conclusion;

    @ApiModelProperty("诊断所见")
    private String finding;

    @ApiModelProperty("诊断医生")
    private String auditUser;

    @ApiModelProperty("报告医生")
    private String reportUser;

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

    @ApiModelProperty("就诊时间")
    private String visitingTime;

    @ApiModelProperty("门诊号")
    private String outNumber;

    @ApiModelProperty("费别")
    private String treatment;

    @ApiModelProperty("主诉")
    private String complaint;

    @ApiModelProperty("现病史")
    private String historyIllness;

    @ApiModelProperty("即病史")
    private String historyDisease;

    @ApiModelProperty("过敏史")
    private String historyAllergy;

    @ApiModelProperty("辅助检查")
    private String suppleExam;

    @ApiModelProperty("诊断")
    private String diagnosis;

    @ApiModelProperty("处理意见")
    private String opinion;

    @ApiModelProperty("嘱托")
    private String entrust;

    @ApiModelProperty("全身体状况及其他")
    private String physicalCondition;

    @ApiModelProperty("治疗计划")
    private String treatPlan;
}
