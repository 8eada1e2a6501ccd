/*
 * Checks 18-digit resident ID numbers through hutool's IdcardUtil; a number of any other length
 * fails.
 */
package com.tormeria.ca.server.utils.card;

import cn.hutool.core.util.IdcardUtil;

/**
 * 证件号校验
 */
public class RegUtils {

    /**
     * 18位身份证号：格式、出生日期与校验位
     */
    public static boolean isIDCard18(String idCard) {
        return IdcardUtil.isValidCard18(idCard);
    }
}
