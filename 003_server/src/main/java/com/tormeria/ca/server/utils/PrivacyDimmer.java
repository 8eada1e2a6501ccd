/*
 * Masks the middle of phone numbers and ID card numbers with stars through StringUtils.overlay,
 * returning "" for null or empty input.
 */
package com.tormeria.ca.server.utils;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 *  处理隐私信息的工具类
 * </p>
 */
public class PrivacyDimmer {

    private static final String OVERLAY = "****";

    private static final int START = 3;

    private static final int END = 7;

    /**
     * 处理电话号(从下标3开始的5位数字，替换成*****显示)
     * @param content
     * @return
     */
    public static String maskMobile(String content){
        int start = START;
        int end =  start + 5;
        if (StringUtils.isEmpty(content)) {
            return "";
        }
        // Replaces indices 3 to 7: "12345678901" becomes "123*****901". Overlay clamps indices
        // past the end, so a 5-character input becomes "123*****".
        return StringUtils.overlay(content, "*****", start, end);
    }

    /**
     * 处理身份证ID（下标6-14位数字，替换成*********显示）
     * @param idCard
     * @return
     */
    public static String maskIdCard(String idCard) {
        int start = 6;
        int end =   start + 9;
        if (StringUtils.isEmpty(idCard)) {
            return "";
        }
        // Replaces indices 6 to 14, so an 18-character ID keeps its first 6 and last 3 characters.
        return StringUtils.overlay(idCard, "*********", start, end);
    }

}
