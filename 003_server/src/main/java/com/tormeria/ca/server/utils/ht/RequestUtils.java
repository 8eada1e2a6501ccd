/*
 * Signs a flat map of string parameters with HmacSHA256 and returns the parameters together with
 * the signature as JSON text.
 */
package com.tormeria.ca.server.utils.ht;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 三方请求参数处理：参数按名字典排序，非空的拼成 key=value&amp;...，以秘钥做 HmacSHA256，base64 结果放入 sign 字段
 */
public class RequestUtils {

    public static String generateRequestJson(Map<String, String> params, String secret) throws Exception {
        Map<String, String> sorted = new TreeMap<>(params);
        StringJoiner content = new StringJoiner("&");
        sorted.forEach((key, value) -> {
            // For example, {b=2, a=1, c=""} signs "a=1&b=2", yet c still appears in the JSON with
            // its empty value; fastjson drops null values from the output.
            if (value != null && !value.isEmpty()) {
                content.add(key + "=" + value);
            }
        });
        // A new Mac is created on each call; a failed lookup or key setup propagates through the
        // declared Exception.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        JSONObject json = new JSONObject(new TreeMap<>(sorted));
        // sign is added after the parameters are copied, so a parameter also named sign is
        // overwritten by the computed value.
        json.put("sign", StringUtils.base64Encode(mac.doFinal(content.toString().getBytes(StandardCharsets.UTF_8))));
        return json.toJSONString();
    }
}
