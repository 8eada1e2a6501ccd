/*
 * Binds the mzjh-ca.* properties into one Spring bean, and Lombok @Data gives it the getters other
 * beans read. No @Value has a default, so the context fails to start if any of these keys is
 * missing.
 */
package com.tormeria.ca.server.config;

import lombok.Data;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
@Data
public class MzCaConfig {


    @Value("${mzjh-ca.private-key}")
    private String privateKey;

    @Value("${mzjh-ca.app-id}")
    private String appId;

    @Value("${mzjh-ca.url}")
    private String url;

    @Value("${mzjh-ca.business-code}")
    private String businessCode;

    @Value("${mzjh-ca.authorize-url}")
    private String authorizeUrl;

    @Value("${mzjh-ca.valid-timestamp-app-code}")
    private String validTimestampAppCode;

    @Value("${mzjh-ca.valid-timestamp-app-pwd}")
    private String validTimestampAppPwd;

    @Value("${mzjh-ca.valid-timestamp-url}")
    private String validTimestampUrl;
    @Value("${mzjh-ca.super-pwd}")
    private String superPwd;
}
