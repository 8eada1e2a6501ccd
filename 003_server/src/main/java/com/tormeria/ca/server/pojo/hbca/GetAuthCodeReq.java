/*
 * Request body for getting an authorization code for a certificate subject in an organization;
 * what the data field holds depends on the type value.
 */
package com.tormeria.ca.server.pojo.hbca;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

import javax.validation.constraints.NotNull;

@Data
@ToString
public class GetAuthCodeReq {

  @ApiModelProperty(value = "授权码类型", notes = "1标识人脸认证；2标识证书密码；3标识短信验证码")
  @NotNull(message = "type不能为空")
  private String type;

  @ApiModelProperty(value = "授权码参数", notes = "type参数为1：人脸图片的base64编码；type参数为2：证书密码（初始化为123456）")
  @NotNull(message = "data不能为空")
  private String data;

  @ApiModelProperty(value="证书主题id", notes = "证书主题id")
  @NotNull(message = "certSubjectId不能为空")
  private String certSubjectId;

  @ApiModelProperty(value="医院ID（同hospitalId）")
  @NotNull(message = "organId不能为空")
  private Long organId;
}
