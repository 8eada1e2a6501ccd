/*
 * Carries one outpatient medical record between layers as a plain serializable value object: visit
 * time, department, history, diagnosis, plans, a status code and create/update timestamps, with
 * Swagger annotations supplying the API documentation labels.
 */
package com.tormeria.ca.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates getters, setters, toString, and equals/hashCode over every field, id and both
 * timestamps included, so two records differing only in updateTime compare unequal.
 */
@Data
public class CaMedicalRecordVo implements Serializable {

    /**
     * A fixed serialization id keeps Java-serialized copies readable after field edits; changing
     * it makes earlier serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -64774301072393388L;
    /** 主键 */
    @ApiModelProperty("主键")
    private Integer                id;

    /** 就诊时间 */
    @ApiModelProperty("就诊时间")
    private Date               visitingTime;

    /** 科室 */
    @ApiModelProperty("科室")
    private String             departMent;

    /** 门诊号 */
    @ApiModelProperty("门诊号")
    private String             outNum;

    /** 费别 */
    @ApiModelProperty("费别")
    private String             treatment;

    /** 主诉 */
    @ApiModelProperty("主诉")
    private String             complaint;

    /** 现病史 */
    @ApiModelProperty("现病史")
    private String             historyNow;

    /** 即病史 */
    @ApiModelProperty("即病史")
    private String             historyDisease;

    /** 过敏史 */
    @ApiModelProperty("过敏史")
    private String             historyAllergy;

    /** 辅助检查 */
    @ApiModelProperty("辅助检查")
    private String             suppleExam;

    /** 诊断 */
    @ApiModelProperty("诊断")
    private String             diagnosis;

    /** 处理意见 */
    @ApiModelProperty("处理意见")
    private String             opinion;

    /** 嘱托 */
    @ApiModelProperty("嘱托")
    private String             entrust;

    /** 全身体状况及其他 */
    @ApiModelProperty("全身体状况及其他")
    private String             physicalCondition;

    /** 治疗计划 */
    @ApiModelProperty("治疗计划")
    private String             treatPlan;

    /** 状态 */
    @ApiModelProperty("状态")
    private Integer            status;

    /** 创建时间 */
    @ApiModelProperty("创建时间")
    private Date               createTime;

    /** 更新时间 */
    @ApiModelProperty("更新时间")
    private Date               updateTime;
}
