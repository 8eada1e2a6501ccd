/*
 * Null-tolerant parsing and formatting of dates on top of hutool's DateUtil, plus year arithmetic.
 */
package com.tormeria.ca.server.utils;

import cn.hutool.core.date.DateUtil;

import java.util.Date;

/**
 * 日期工具类
 */
public class DateTimeUtil {

    /**
     * 按格式解析时间，null 原样返回，格式不符时抛出运行时异常
     */
    public static Date parseTime(String time, String pattern) {
        return time == null ? null : DateUtil.parse(time, pattern);
    }

    public static String formatTime(Date date, String pattern) {
        // A null date gives null rather than an exception.
        return date == null ? null : DateUtil.format(date, pattern);
    }

    public static Date addYear(Date date, int years) {
        // Years are added as whole months, so the day is clamped when the target month is shorter;
        // a negative count moves back in time.
        return DateUtil.offsetMonth(date, 12 * years);
    }
}
