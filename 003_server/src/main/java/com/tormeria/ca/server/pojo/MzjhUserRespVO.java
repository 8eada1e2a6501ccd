/*
 * Pairs a user entity with one certificate view in a single response; either part may be null.
 */
package com.tormeria.ca.server.pojo;

import com.tormeria.ca.server.pojo.entity.MzjhUser;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MzjhUserRespVO {
    @ApiModelProperty(value = "用户信息")
    private MzjhUser mzjhUser;

    @ApiModelProperty(value = "用户证书信息")
    private MzjhCertRespVO mzjhCert;
}
