/*
 * Lists the user lifecycle states with codes from -1 to 7. The static lookups map a code back to a
 * label or a constant by scanning values() in declaration order.
 */
package com.tormeria.ca.server.common.enums;

/**
 * @className: UserStatusEnum
 * @Description: 用户状态
 */
public enum UserStatusEnum {

    /**
     * NOT_AUDITED is the only negative code, which is why these lookups check only for null and,
     * unlike StampStatusEnum and TimeTypeEnum, do not reject negatives.
     */
    NOT_AUDITED("未审核",-1),
    AUDITED_PASS("身份审核通过",0),
    CA_SIGN("证书签发",1),
    SET_STAMP("设置签章",2),
    USER_LOGOUT("用户注销",3),
    REFUSE("申请拒绝",4),
    USER_DISABLE("用户停用",5),
    UPDATE_PHONE("修改手机号",6),
    USER_ENABLE("用户启用",7),
    ;

    /**
     * 描述
     */
    private String  desc;
    /**
     * 返回码
     */
    private Integer value;

    UserStatusEnum(String desc, Integer value) {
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
     * Integer.equals matches by value, so -1 returns 未审核 and 7 returns 用户启用, while 8 or null
     * return null.
     */
    public static String getDesc(Integer value) {
        if (value == null) {
            return null;
        }
        for (UserStatusEnum userStatusEnum : values()) {
            if (value.equals(userStatusEnum.getValue())){
                return userStatusEnum.getDesc();
            }
        }
        return null;
    }
    /**
     * Same scan as getDesc, returning the constant itself, or null for null or unmatched codes.
     */
    public static UserStatusEnum getEnum(Integer value) {
        if (value == null) {
            return null;
        }
        for (UserStatusEnum userStatusEnum : values()) {
            if (value.equals(userStatusEnum.getValue())){
                return userStatusEnum;
            }
        }
        return null;
    }
}
