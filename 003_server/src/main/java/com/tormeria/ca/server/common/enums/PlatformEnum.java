/*
 * Names the CA platforms by a label and a string code. The lookups walk values() and compare codes
 * with case-sensitive equals, returning null when there is no match.
 */
package com.tormeria.ca.server.common.enums;

/**
 * @className: PlatformEnum
 * @Description: CA平台标识
 */
public enum PlatformEnum {


    SR_CA("上饶CA平台标识","SR_CA"),
    HT_CA("航天CA平台标识","HT_CA"),
    LY_CA("洛阳CA平台标识","LY_CA"),
    ND2_CA("南大二CA平台标识","ND2_CA"),
    ;

    /**
     * 描述
     */
    private String  desc;
    /**
     * 返回码
     */
    private String value;

    PlatformEnum(String desc, String value) {
        this.desc = desc;
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches the value field, not name(), so renaming a constant leaves lookups unchanged. For
     * example "LY_CA" finds the Luoyang label, while "ly_ca" returns null.
     */
    public static String getDesc(String value) {
        if (value == null) {
            return null;
        }
        for (PlatformEnum platformEnum : values()) {
            if (value.equals(platformEnum.getValue())){
                return platformEnum.getDesc();
            }
        }
        return null;
    }
    /**
     * Same scan as getDesc, but it returns the constant itself, so a caller can read its code or
     * its label; null or unknown input gives null.
     */
    public static PlatformEnum getEnum(String value) {
        if (value == null) {
            return null;
        }
        for (PlatformEnum platformEnum : values()) {
            if (value.equals(platformEnum.getValue())){
                return platformEnum;
            }
        }
        return null;
    }


}
