/*
 * Request body carrying signature values and doctor and hospital IDs; when bean validation is
 * applied, it rejects a null certData, doctorId or organId.
 */
package com.tormeria.ca.server.pojo.szvo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@ApiModel("签名接口入参类")
@Data
public class VerifySignReqVo {

    @ApiModelProperty("签名的值")
    private String certServer;

    @ApiModelProperty("签名的值(河北ca)")
    @NotNull(message = "certData 不能为空")
    private String certData;

    @ApiModelProperty("医生ID")
    @NotNull(message = "doctorId不能为空")
    private Long doctorId;

    @ApiModelProperty("医院ID（同hospitalId）")
    @NotNull(message = "organId 不能为空")
    private Long organId;


}
