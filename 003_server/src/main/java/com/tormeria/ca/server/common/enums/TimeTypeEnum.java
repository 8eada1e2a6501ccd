/*
 * Lists two time kinds coded 0 and 1. The static lookups turn a code back into a label or a
 * constant, and give null for null, negative or unknown codes.
 */
package com.tormeria.ca.server.common.enums;

/**
 * @className: TimeTypeEnum
 * @Description: 时间类型
 */
public enum TimeTypeEnum {

    ISSUE_TIME("颁发时间",0),
    VAlID_TIME("有效时间",1);

    /**
     * 描述
     */
    private String  desc;
    /**
     * 返回码
     */
    private Integer value;

    TimeTypeEnum(String desc, Integer value) {
        this.desc = desc;
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * The negative check runs before the scan, so -1 returns null without looping. For example 0
     * returns 颁发时间 and 1 returns 有效时间.
     */
    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (TimeTypeEnum timeTypeEnum : values()) {
            if (value.equals(timeTypeEnum.getValue())){
                return timeTypeEnum.getDesc();
            }
        }
        return null;
    }
    /**
     * Same guard and scan as getDesc, but it returns the constant itself; null tells the caller
     * the code was not recognised.
     */
    public static TimeTypeEnum getEnum(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (TimeTypeEnum timeTypeEnum : values()) {
            if (value.equals(timeTypeEnum.getValue())){
                return timeTypeEnum;
            }
        }
        return null;
    }
}
