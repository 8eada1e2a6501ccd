/*
 * Each call makes a new timestamp and nonce, so the same body gets a different signature each time
 * it is sent.
 */
package com.tormeria.ca.server.utils.sm3tools;

import cn.hutool.crypto.SmUtil;
import cn.hutool.http.ContentType;
import cn.hutool.http.HttpRequest;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * 带鉴权的 JSON 请求：请求头 clientId、timestamp、nonce 与 sign，
 * sign = HMAC-SM3(secret, clientId + timestamp + nonce + 请求体) 的十六进制
 */
public class HttpUtils {

    public static String post(String url, String json, String clientId, String secret) {
        return postJson(url, json, null, clientId, secret);
    }

    public static String postJson(String url, String json, Map<String, String> headers, String clientId, String secret) {
        // Milliseconds as text; the signature takes the client ID, timestamp and nonce in the same
        // order as the headers.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // The signed text is a plain concatenation with no separators, so clientId "c1", timestamp
        // "1700", nonce "n" and body "{}" sign "c11700n{}"; the body must be sent exactly as it
        // was signed.
        String sign = SmUtil.hmacSm3(secret.getBytes(StandardCharsets.UTF_8)).digestHex(clientId + timestamp + nonce + json);
        HttpRequest request = HttpRequest.post(url).body(json, ContentType.JSON.toString())
                .header("clientId", clientId).header("timestamp", timestamp).header("nonce", nonce).header("sign", sign);
        if (headers != null) {
            // Any extra headers are added after the auth headers.
            request.addHeaders(headers);
        }
        return request.execute().body();
    }
}
