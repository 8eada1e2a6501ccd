/*
 * Inputs of a paged doctor query: page number and page size, plus filters by doctor name,
 * organisation, hospital and user sync status.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医师分页查询请求
 */
@Data
public class DoctorPageListResDTO {

    @ApiModelProperty("页码")
    private Integer pageNum;

    @ApiModelProperty("每页条数")
    private Integer pageSize;

    @ApiModelProperty("医师姓名")
    private String doctorName;

    @ApiModelProperty("机构名称")
    private String orgName;

    @ApiModelProperty("医院ID")
    private Long hospitalId;

    @ApiModelProperty("用户同步状态")
    private Integer userStatus;
}
