/*
 * Random UUIDs with the dashes removed, used for example in upload file names.
 */
package com.tormeria.ca.server.utils;

import java.util.UUID;

/**
 * UUID工具类
 */
public class UUIDUtils {

    /**
     * 32位无横线的UUID
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
