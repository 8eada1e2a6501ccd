/*
 * Posts a JSON string and returns the response body as text, whatever the HTTP status.
 */
package com.tormeria.ca.server.utils.ht;

import cn.hutool.http.ContentType;
import cn.hutool.http.HttpRequest;

/**
 * 三方 HTTP 请求：JSON POST
 */
public class HTTPUtils {

    public static String post(String url, String json) {
        return HttpRequest.post(url).body(json, ContentType.JSON.toString()).execute().body();
    }
}
