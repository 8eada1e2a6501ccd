/*
 * Standard base64 without line breaks, used for the HMAC value in RequestUtils.
 */
package com.tormeria.ca.server.utils.ht;

import java.util.Base64;

/**
 * 字符串工具类
 */
public class StringUtils {

    public static String base64Encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
