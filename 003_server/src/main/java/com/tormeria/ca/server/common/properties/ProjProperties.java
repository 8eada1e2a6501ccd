/*
 * Binds the projprops configuration entries to two gateway URL fields, which the remote-call
 * service reads when posting doctor and organization queries.
 */
package com.tormeria.ca.server.common.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "projprops")
public class ProjProperties {

    /**
     * 查询医生详情接口网关地址
     */
    private String endQueryDoctoryDetailUrl;

    /**
     * 机构详情接口网关地址
     */
    private String organDetailUrl;
}
