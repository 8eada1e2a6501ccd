/*
 * Body of a doctor sync request. It holds who the doctor is (id and its id type, name, identity
 * document and its type), where the doctor works (organisation, department) and a phone number,
 * all as strings.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医师同步 Body
 */
@Data
public class DoctorSyncBodyRequestDTO {

    @ApiModelProperty("医师ID")
    private String doctorId;

    @ApiModelProperty("医师ID类型")
    private String doctorIdType;

    @ApiModelProperty("机构名称")
    private String orgName;

    @ApiModelProperty("医师姓名")
    private String doctorName;

    @ApiModelProperty("证件号")
    private String uid;

    @ApiModelProperty("证件类型")
    private String uidCardType;

    @ApiModelProperty("手机号")
    private String phone;

    @ApiModelProperty("科室")
    private String department;
}
