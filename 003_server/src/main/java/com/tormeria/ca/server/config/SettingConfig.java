/*
 * Binds properties under the "setting" prefix into a Spring bean, with testMode defaulting to
 * false when unset.
 */
package com.tormeria.ca.server.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "setting")
@Data
public class SettingConfig {
    private Boolean testMode = false;
}
