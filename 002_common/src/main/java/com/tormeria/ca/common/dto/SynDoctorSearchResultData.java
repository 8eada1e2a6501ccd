/*
 * Doctor lookup result. process and stampStatus arrive as strings, while CaDoctorEntity keeps
 * userStatus and stampStatus as Integer, so copying them across needs a parse.
 */
package com.tormeria.ca.common.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 医师查询结果数据
 */
@Data
public class SynDoctorSearchResultData {

    @ApiModelProperty("医网签医师唯一标识")
    private String openId;

    @ApiModelProperty("用户同步状态")
    private String process;

    @ApiModelProperty("签章")
    private String stamp;

    @ApiModelProperty("签章状态")
    private String stampStatus;

    @ApiModelProperty("审核拒绝原因/证书信息")
    private String note;
}
