/*
 * Request body carrying a new password together with the doctor and organization it applies to.
 */
package com.tormeria.ca.server.pojo.hbca;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

import javax.validation.constraints.NotNull;

@Data
@ToString
public class UpdatePassReq {
  @ApiModelProperty(value="密码")
  @NotNull(message = "passWord 不能为空")
  private String passWord;

  /**
   * Both ids are held as strings here, unlike the Long ids in SignReq.
   */
  @ApiModelProperty(value="医生ID")
  @NotNull(message = "doctorId不能为空")
  private String doctorId;

  @ApiModelProperty(value="医院ID（同hospitalId）")
  @NotNull(message = "organId 不能为空")
  private String organId;
}
