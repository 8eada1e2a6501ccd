/*
 * Request body for a signing call: the value to sign, the doctor and organization ids, and a
 * certificate authorization code.
 */
package com.tormeria.ca.server.pojo.hbca;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

import javax.validation.constraints.NotNull;

@Data
@ToString
public class SignReq {
  @ApiModelProperty(value="签名的值(河北ca)")
  @NotNull(message = "certData 不能为空")
  private String certData;

  @ApiModelProperty(value="医生ID")
  @NotNull(message = "doctorId不能为空")
  private Long doctorId;

  @ApiModelProperty(value="医院ID（同hospitalId）")
  @NotNull(message = "organId 不能为空")
  private Long organId;

  @ApiModelProperty(value="证书授权码")
  @NotNull(message = "authCode 不能为空")
  private String authCode;
}
