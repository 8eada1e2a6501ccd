/*
 * Holds one examination consultation record, as its Swagger labels describe, as a plain data
 * object, with accessors, equals, hashCode and toString generated by Lombok @Data.
 */
package com.tormeria.ca.server.pojo.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class CaViewportEntity implements Serializable {


    private static final long serialVersionUID = -54037145116419995L;

    @ApiModelProperty("主键")
    private Integer id;

    /**
     * Labelled as a prescription ID, like urId in CaMedicalRecordEntity, but nothing here links
     * the two.
     */
    @ApiModelProperty("处方ID")
    private String urId;

    @ApiModelProperty("临床表现")
    private String clinicalSysmpton;

    @ApiModelProperty("临床印象")
    private String clinicalDiagnosis;

    @ApiModelProperty("检查类型")
    private String examModality;

    @ApiModelProperty("检查部位")
    private String examBodypart;

    @ApiModelProperty("检查方法")
    private String examProcedurestepName;


    /**
     * Free-text status, kept apart from the Integer status field below.
     */
    @ApiModelProperty("会诊状态")
    private String consultationStatus;

    @ApiModelProperty("备注/意见")
    private String clinicalMemo;

    @ApiModelProperty("状态")
    private Integer status;


    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;


}
