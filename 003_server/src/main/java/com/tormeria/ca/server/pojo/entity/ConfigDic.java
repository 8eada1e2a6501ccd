/*
 * Per-hospital CA settings: the client id, its secret and the service URL. Lombok's generated
 * toString leaves out secret because of ToString.Exclude.
 */
package com.tormeria.ca.server.pojo.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

/**
 * 医院CA配置(config_dic)
 */
@Data
public class ConfigDic {

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("医院ID")
    private Long hospitalId;

    @ApiModelProperty("第三方厂商标识")
    private String clientId;

    @ApiModelProperty("密钥")
    @ToString.Exclude
    private String secret;

    @ApiModelProperty("CA服务地址")
    private String url;
}
