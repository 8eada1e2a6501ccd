/*
 * Binds every external property under the myprop prefix into a Spring bean, so other beans can
 * inject it and read the CA host and the settings for the biopsy service. Spring Boot fills each
 * field through its setter, using relaxed names, so myprop.ca-host and myprop.caHost both set
 * caHost. A property that is not configured leaves its field null.
 */
package com.tormeria.ca.server.common.properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * @className: CommonProperties
 * @Description: myprop 前缀的通用配置
 */

@Configuration
@ConfigurationProperties(prefix = "myprop")
@Data
public class CommonProperties {
    public String getCaHost() {
        return caHost;
    }

    public String getBiopsyReqDomain() {
        return biopsyReqDomain;
    }

    public String getBiopsySecret() {
        return biopsySecret;
    }

    public String getBiopsyAppId() {
        return biopsyAppId;
    }

    public String getBiopsySignAlgo() {
        return biopsySignAlgo;
    }

    public String getBiopsyVersion() {
        return biopsyVersion;
    }

    /**
     * Binding needs these public setters; if one is removed, its property is silently ignored and
     * the field stays null.
     */
    public void setCaHost(String caHost) {
        this.caHost = caHost;
    }

    public void setBiopsyReqDomain(String biopsyReqDomain) {
        this.biopsyReqDomain = biopsyReqDomain;
    }

    /**
     * The secret is bound like any other string; binding applies no check or transform, so the
     * value arrives exactly as configured.
     */
    public void setBiopsySecret(String biopsySecret) {
        this.biopsySecret = biopsySecret;
    }

    public void setBiopsyAppId(String biopsyAppId) {
        this.biopsyAppId = biopsyAppId;
    }

    public void setBiopsySignAlgo(String biopsySignAlgo) {
        this.biopsySignAlgo = biopsySignAlgo;
    }

    public void setBiopsyVersion(String biopsyVersion) {
        this.biopsyVersion = biopsyVersion;
    }

    /**
     * caHost 配置
     */
    private String caHost;


    /**
     * 生物样本请求前缀
     */
    private String biopsyReqDomain;

    /**
     * 生物样本密钥
     */
    private String biopsySecret;

    /**
     * 生物样本AppId
     */
    private String biopsyAppId;
    /**
     * 默认签名算法
     */
    private String biopsySignAlgo;

    /**
     * 版本号
     */
    private String biopsyVersion;

}
