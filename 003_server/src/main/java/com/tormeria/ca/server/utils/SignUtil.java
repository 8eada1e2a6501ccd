/*
 * Derives a deterministic signature from a JSON body, so the same fields always yield the same
 * value.
 */
package com.tormeria.ca.server.utils;

import cn.hutool.crypto.digest.HMac;
import cn.hutool.crypto.digest.HmacAlgorithm;
import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

/**
 * 签名工具类：Body 按字段名字典排序后拼成 key=value&amp;...（空值不参与），以 secret 做 HmacSHA256，大写十六进制
 */
public class SignUtil {

    public static String getSign(String json, String secret) {
        // Only the top-level keys are sorted, and they are sorted in Java string order, so
        // uppercase names come before lowercase; a nested object is joined as fastjson's printed
        // text.
        Map<String, Object> sorted = new TreeMap<>(JSON.parseObject(json));
        StringJoiner content = new StringJoiner("&");
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            // For example, {"b":"2","a":"1","c":""} gives "a=1&b=2" as the text to hash.
            if (entry.getValue() != null && !"".equals(entry.getValue())) {
                content.add(entry.getKey() + "=" + entry.getValue());
            }
        }
        HMac hmac = new HMac(HmacAlgorithm.HmacSHA256, secret.getBytes(StandardCharsets.UTF_8));
        return hmac.digestHex(content.toString()).toUpperCase();
    }
}
