/*
 * Lists the signing scenes, each pairing a label with a numeric code. The two static lookups
 * accept the code as a String and scan values() in declaration order until one matches.
 */
package com.tormeria.ca.server.common.enums;

/**
 * @className: CASignSceneEnum
 * @Description: CA签名场景
 */
public enum CASignSceneEnum {

    CA_PRESCRIPT("处方",10),
    CA_CHECK_PRESCRIPT("审方通过",20),
      CA_CHECK_PRESCRIPT_REFUSE("审方拒绝",25),
    CA_REFERRAL("转诊",30),
   ;


    /**
     * 描述
     */
    private String  desc;
    /**
     * 返回码
     */
    private Integer value;

    CASignSceneEnum(String desc, Integer value) {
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
     * Matches on String.valueOf of the code, so "25" finds the refusal scene, while "025" or " 25"
     * fails the equality test and gives null, as does null input.
     */
    public static String getDesc(String value) {
        if (value == null) {
            return null;
        }
        for (CASignSceneEnum caSignSceneEnum : values()) {
            if (value.equals(String.valueOf(caSignSceneEnum.getValue()))){
                return caSignSceneEnum.getDesc();
            }
        }
        return null;
    }
    /**
     * Same string match as getDesc, but it returns the constant itself, so a caller can reach both
     * the label and the Integer code.
     */
    public static CASignSceneEnum getEnum(String value) {
        if (value == null) {
            return null;
        }
        for (CASignSceneEnum caSignSceneEnum : values()) {
            if (value.equals(String.valueOf(caSignSceneEnum.getValue()))){
                return caSignSceneEnum;
            }
        }
        return null;
    }

}
