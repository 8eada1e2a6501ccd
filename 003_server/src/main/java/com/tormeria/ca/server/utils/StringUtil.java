/*
 * Single string helper that strips bracket characters.
 */
package com.tormeria.ca.server.utils;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * 去除中英文括号（不含括号内的文字），null 原样返回
     */
    public static String clearBracket(String str) {
        // For example, "Ward (A)" becomes "Ward A".
        return str == null ? null : str.replaceAll("[()（）\\[\\]【】]", "");
    }
}
