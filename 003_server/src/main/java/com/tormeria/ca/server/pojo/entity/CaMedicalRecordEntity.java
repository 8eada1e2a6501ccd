/*
 * Holds one medical record, as its Swagger labels describe, as a plain data object: Lombok @Data
 * generates getters, setters, equals, hashCode and toString from every field, and
 * @ApiModelProperty supplies each field's API description.
 */
package com.tormeria.ca.server.pojo.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class CaMedicalRecordEntity implements Serializable {


    /**
     * The fixed serialVersionUID keeps serialized forms readable after recompiling, so change it
     * only when older serialized data must be rejected.
     */
    private static final long serialVersionUID = -64774301072393388L;
    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("处方ID")
    private String urId;

    @ApiModelProperty("就诊时间")
    private Date visitingTime;

    @ApiModelProperty("科室")
    private String departMent;

    @ApiModelProperty("门诊号")
    private String outNum;

    @ApiModelProperty("费别")
    private String treatment;

    @ApiModelProperty("主诉")
    private String complaint;

    @ApiModelProperty("现病史")
    private String historyNow;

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

    /**
     * Integer rather than int, so status can be null, and no allowed values are defined here.
     */
    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}
