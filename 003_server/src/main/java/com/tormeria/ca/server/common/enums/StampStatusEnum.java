/*
 * Lists the stamp review states with Integer codes 10 and 11. The lookups reject null or negative
 * input first and otherwise scan values() for a matching code.
 */
package com.tormeria.ca.server.common.enums;

/**
 * @className: StampStatus
 * @Description: 签章审核状态
 */
public enum  StampStatusEnum {

    AUDITEDING("待审核",10),
    AUDITED_PASS("签章审核通过",11);

    /**
     * 描述
     */
    private String  desc;
    /**
     * 返回码
     */
    private Integer value;

    StampStatusEnum(String desc, Integer value) {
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
     * Integer.equals compares values, so 11 returns the approved label; 12, -3 or null return
     * null.
     */
    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (StampStatusEnum stampStatusEnum : values()) {
            if (value.equals(stampStatusEnum.getValue())){
                return stampStatusEnum.getDesc();
            }
        }
        return null;
    }
    /**
     * Same guard and scan as getDesc, but it returns the constant itself, so callers can test it
     * with == or switch on it.
     */
    public static StampStatusEnum getEnum(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (StampStatusEnum stampStatusEnum : values()) {
            if (value.equals(stampStatusEnum.getValue())){
                return stampStatusEnum;
            }
        }
        return null;
    }
}
