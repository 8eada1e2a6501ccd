/*
 * Holds the settings that Spring Boot binds from configuration keys under the "ht" prefix, as
 * twelve plain string fields. Because the class is a @Configuration bean, Spring creates it with
 * the no-argument constructor and then fills each field through its setter during binding. Other
 * beans can then inject it and read values through the getters. Its equals, hashCode and toString
 * all cover the same twelve fields in declaration order. Any field added or removed must be
 * changed in all three methods to keep them consistent.
 */
package com.tormeria.ca.server.common.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 从配置文件中获取的航天信息
 */
@Configuration
@ConfigurationProperties(prefix = "ht")
public class HTProperties {
    /**
     * Spring's relaxed binding fills each field from a key such as ht.biopsy-req-domain or
     * ht.biopsyReqDomain. A key missing from configuration leaves its field null, and nothing in
     * this class checks for that.
     */
    private String biopsyReqDomain;
    private String biopsySecret;
    private String biopsyDeviceId;
    private String biopsyAppId;
    private String biopsySignAlgo;
    private String biopsyVersion;
    /**
     * This second group is bound the same way as the biopsy fields, and absent keys likewise stay
     * null.
     */
    private String cossReqDomain;
    private String cossKey;
    private String cossAppId;
    private String cossVersion;
    private String cossSignAlgo;
    /**
     * Kept only as a raw string; nothing in this class parses or validates it.
     */
    private String timeRegion;

    /**
     * Binding needs this no-argument constructor: Spring instantiates the bean first and only then
     * calls the setters.
     */
    public HTProperties() {
    }

    public String getBiopsyReqDomain() {
        return this.biopsyReqDomain;
    }

    public String getBiopsySecret() {
        return this.biopsySecret;
    }

    public String getBiopsyDeviceId() {
        return this.biopsyDeviceId;
    }

    public String getBiopsyAppId() {
        return this.biopsyAppId;
    }

    public String getBiopsySignAlgo() {
        return this.biopsySignAlgo;
    }

    public String getBiopsyVersion() {
        return this.biopsyVersion;
    }

    public String getCossReqDomain() {
        return this.cossReqDomain;
    }

    public String getCossKey() {
        return this.cossKey;
    }

    public String getCossAppId() {
        return this.cossAppId;
    }

    public String getCossVersion() {
        return this.cossVersion;
    }

    public String getCossSignAlgo() {
        return this.cossSignAlgo;
    }

    public String getTimeRegion() {
        return this.timeRegion;
    }

    /**
     * Binding writes values only through setters like this one. If a setter is removed, its key is
     * not bound and the field stays null, with no startup error under the default
     * ignore-unknown-fields setting.
     */
    public void setBiopsyReqDomain(final String biopsyReqDomain) {
        this.biopsyReqDomain = biopsyReqDomain;
    }

    public void setBiopsySecret(final String biopsySecret) {
        this.biopsySecret = biopsySecret;
    }

    public void setBiopsyDeviceId(final String biopsyDeviceId) {
        this.biopsyDeviceId = biopsyDeviceId;
    }

    public void setBiopsyAppId(final String biopsyAppId) {
        this.biopsyAppId = biopsyAppId;
    }

    public void setBiopsySignAlgo(final String biopsySignAlgo) {
        this.biopsySignAlgo = biopsySignAlgo;
    }

    public void setBiopsyVersion(final String biopsyVersion) {
        this.biopsyVersion = biopsyVersion;
    }

    public void setCossReqDomain(final String cossReqDomain) {
        this.cossReqDomain = cossReqDomain;
    }

    public void setCossKey(final String cossKey) {
        this.cossKey = cossKey;
    }

    public void setCossAppId(final String cossAppId) {
        this.cossAppId = cossAppId;
    }

    public void setCossVersion(final String cossVersion) {
        this.cossVersion = cossVersion;
    }

    public void setCossSignAlgo(final String cossSignAlgo) {
        this.cossSignAlgo = cossSignAlgo;
    }

    public void setTimeRegion(final String timeRegion) {
        this.timeRegion = timeRegion;
    }

    /**
     * Two instances are equal only when every one of the twelve fields matches by String.equals.
     * Two nulls in the same field count as a match.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof HTProperties)) {
            return false;
        } else {
            HTProperties other = (HTProperties)o;
            // Asking the other object whether it accepts this one keeps equality symmetric. A
            // subclass that overrides canEqual to reject plain HTProperties makes both directions
            // of equals return false.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$biopsyReqDomain = this.getBiopsyReqDomain();
                Object other$biopsyReqDomain = other.getBiopsyReqDomain();
                // A null field on this side matches only a null on the other side. A non-null
                // field is compared with equals, which returns false when the other side is null.
                if (this$biopsyReqDomain == null) {
                    if (other$biopsyReqDomain != null) {
                        return false;
                    }
                } else if (!this$biopsyReqDomain.equals(other$biopsyReqDomain)) {
                    return false;
                }

                Object this$biopsySecret = this.getBiopsySecret();
                Object other$biopsySecret = other.getBiopsySecret();
                if (this$biopsySecret == null) {
                    if (other$biopsySecret != null) {
                        return false;
                    }
                } else if (!this$biopsySecret.equals(other$biopsySecret)) {
                    return false;
                }

                Object this$biopsyDeviceId = this.getBiopsyDeviceId();
                Object other$biopsyDeviceId = other.getBiopsyDeviceId();
                if (this$biopsyDeviceId == null) {
                    if (other$biopsyDeviceId != null) {
                        return false;
                    }
                } else if (!this$biopsyDeviceId.equals(other$biopsyDeviceId)) {
                    return false;
                }

                Object this$biopsyAppId = this.getBiopsyAppId();
                Object other$biopsyAppId = other.getBiopsyAppId();
                if (this$biopsyAppId == null) {
                    if (other$biopsyAppId != null) {
                        return false;
                    }
                } else if (!this$biopsyAppId.equals(other$biopsyAppId)) {
                    return false;
                }

                Object this$biopsySignAlgo = this.getBiopsySignAlgo();
                Object other$biopsySignAlgo = other.getBiopsySignAlgo();
                if (this$biopsySignAlgo == null) {
                    if (other$biopsySignAlgo != null) {
                        return false;
                    }
                } else if (!this$biopsySignAlgo.equals(other$biopsySignAlgo)) {
                    return false;
                }

                Object this$biopsyVersion = this.getBiopsyVersion();
                Object other$biopsyVersion = other.getBiopsyVersion();
                if (this$biopsyVersion == null) {
                    if (other$biopsyVersion != null) {
                        return false;
                    }
                } else if (!this$biopsyVersion.equals(other$biopsyVersion)) {
                    return false;
                }

                Object this$cossReqDomain = this.getCossReqDomain();
                Object other$cossReqDomain = other.getCossReqDomain();
                if (this$cossReqDomain == null) {
                    if (other$cossReqDomain != null) {
                        return false;
                    }
                } else if (!this$cossReqDomain.equals(other$cossReqDomain)) {
                    return false;
                }

                Object this$cossKey = this.getCossKey();
                Object other$cossKey = other.getCossKey();
                if (this$cossKey == null) {
                    if (other$cossKey != null) {
                        return false;
                    }
                } else if (!this$cossKey.equals(other$cossKey)) {
                    return false;
                }

                Object this$cossAppId = this.getCossAppId();
                Object other$cossAppId = other.getCossAppId();
                if (this$cossAppId == null) {
                    if (other$cossAppId != null) {
                        return false;
                    }
                } else if (!this$cossAppId.equals(other$cossAppId)) {
                    return false;
                }

                Object this$cossVersion = this.getCossVersion();
                Object other$cossVersion = other.getCossVersion();
                if (this$cossVersion == null) {
                    if (other$cossVersion != null) {
                        return false;
                    }
                } else if (!this$cossVersion.equals(other$cossVersion)) {
                    return false;
                }

                Object this$cossSignAlgo = this.getCossSignAlgo();
                Object other$cossSignAlgo = other.getCossSignAlgo();
                if (this$cossSignAlgo == null) {
                    if (other$cossSignAlgo != null) {
                        return false;
                    }
                } else if (!this$cossSignAlgo.equals(other$cossSignAlgo)) {
                    return false;
                }

                Object this$timeRegion = this.getTimeRegion();
                Object other$timeRegion = other.getTimeRegion();
                if (this$timeRegion == null) {
                    if (other$timeRegion != null) {
                        return false;
                    }
                } else if (!this$timeRegion.equals(other$timeRegion)) {
                    return false;
                }

                // This is reached only after all twelve field comparisons have passed without an
                // early return.
                return true;
            }
        }
    }

    /**
     * This is the hook used by equals above. A subclass that adds its own state should override it
     * so that it is not equal to plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof HTProperties;
    }

    /**
     * The hash folds each field's hash into an accumulator that starts at 1. At each step it
     * multiplies the running value by 59 and adds the field's hash, using 43 in place of a null
     * field. Equal objects therefore always produce equal hashes.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $biopsyReqDomain = this.getBiopsyReqDomain();
        // Worked example with every field null: the first step gives 1*59+43 = 102, and the second
        // gives 102*59+43 = 6061. The remaining ten steps continue the same way.
        result = result * 59 + ($biopsyReqDomain == null ? 43 : $biopsyReqDomain.hashCode());
        Object $biopsySecret = this.getBiopsySecret();
        result = result * 59 + ($biopsySecret == null ? 43 : $biopsySecret.hashCode());
        Object $biopsyDeviceId = this.getBiopsyDeviceId();
        result = result * 59 + ($biopsyDeviceId == null ? 43 : $biopsyDeviceId.hashCode());
        Object $biopsyAppId = this.getBiopsyAppId();
        result = result * 59 + ($biopsyAppId == null ? 43 : $biopsyAppId.hashCode());
        Object $biopsySignAlgo = this.getBiopsySignAlgo();
        result = result * 59 + ($biopsySignAlgo == null ? 43 : $biopsySignAlgo.hashCode());
        Object $biopsyVersion = this.getBiopsyVersion();
        result = result * 59 + ($biopsyVersion == null ? 43 : $biopsyVersion.hashCode());
        Object $cossReqDomain = this.getCossReqDomain();
        result = result * 59 + ($cossReqDomain == null ? 43 : $cossReqDomain.hashCode());
        Object $cossKey = this.getCossKey();
        result = result * 59 + ($cossKey == null ? 43 : $cossKey.hashCode());
        Object $cossAppId = this.getCossAppId();
        result = result * 59 + ($cossAppId == null ? 43 : $cossAppId.hashCode());
        Object $cossVersion = this.getCossVersion();
        result = result * 59 + ($cossVersion == null ? 43 : $cossVersion.hashCode());
        Object $cossSignAlgo = this.getCossSignAlgo();
        result = result * 59 + ($cossSignAlgo == null ? 43 : $cossSignAlgo.hashCode());
        Object $timeRegion = this.getTimeRegion();
        result = result * 59 + ($timeRegion == null ? 43 : $timeRegion.hashCode());
        // Repeated multiplication by 59 exceeds the int range within a few fields. Java int
        // arithmetic wraps silently, so the result can be negative, and that is still a valid
        // hash.
        return result;
    }

    /**
     * All twelve fields are printed as name=value pairs in declaration order, with a null field
     * shown as the text "null". Nothing is masked or shortened.
     */
    public String toString() {
        return "HTProperties(biopsyReqDomain=" + this.getBiopsyReqDomain() + ", biopsySecret=" + this.getBiopsySecret() + ", biopsyDeviceId=" + this.getBiopsyDeviceId() + ", biopsyAppId=" + this.getBiopsyAppId() + ", biopsySignAlgo=" + this.getBiopsySignAlgo() + ", biopsyVersion=" + this.getBiopsyVersion() + ", cossReqDomain=" + this.getCossReqDomain() + ", cossKey=" + this.getCossKey() + ", cossAppId=" + this.getCossAppId() + ", cossVersion=" + this.getCossVersion() + ", cossSignAlgo=" + this.getCossSignAlgo() + ", timeRegion=" + this.getTimeRegion() + ")";
    }
}
