/*
 * Holds one diagnosis report record: case and inpatient identifiers, exam type and part, findings,
 * doctors, hospital contact details, a status and create/update timestamps. Lombok @Data supplies
 * getters, setters, equals, hashCode and toString over every instance field, and Serializable lets
 * instances be written out as byte streams.
 */
package com.tormeria.ca.server.pojo.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class CaDiagnosisEntity implements Serializable {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "处方ID")
    private String urId;

    @ApiModelProperty(value = "影像号")
    private String caseUid;

    @ApiModelProperty(value = "科室")
    private String departMent;

    @ApiModelProperty(value = "住院号")
    private String inpatientNum;

    @ApiModelProperty(value = "床号")
    private String bedNo;

    @ApiModelProperty(value = "设备类型")
    private String mt;

    @ApiModelProperty(value = "检查项目")
    private String bodyPart;

    @ApiModelProperty(value = "检查所见")
    private String conclusion;

    @ApiModelProperty(value = "诊断所见")
    private String finding;

    @ApiModelProperty(value = "诊断医生")
    private String auditUser;

    @ApiModelProperty(value = "报告医生")
    private String reportUser;

    /**
     * Report and exam dates are plain strings, so no parsing or format check happens here.
     */
    @ApiModelProperty(value = "报告日期")
    private String reportTime;

    @ApiModelProperty(value = "检查日期")
    private String submitTime;

    @ApiModelProperty(value = "医院地址")
    private String hosipitalAddress;

    @ApiModelProperty(value = "医院名称")
    private String hosipitalName;

    @ApiModelProperty(value = "医院号码")
    private String hosipitalPhone;

    /**
     * Boxed Integer, so status stays null until it is set.
     */
    @ApiModelProperty(value = "状态")
    private Integer status;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * A fixed UID keeps older serialized instances readable after recompiling.
     */
    private static final long serialVersionUID = -88778161777126683L;
}
