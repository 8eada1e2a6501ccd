/*
 * Request to turn off PIN-free signing for a doctor, hospital and platform code; no field is
 * validation-constrained.
 */
package com.tormeria.ca.server.pojo.vo.ht.req;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("关闭免pin签名入参")
public class CloseFreePinReqVo {

    @ApiModelProperty("医生id")
    private Long doctorId;

    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("平台code")
    private String appCode;
}
