/*
 * Thin blocking helpers over hutool's HttpRequest that send parameters as form fields and return
 * the response body as text, without checking the status.
 */
package com.tormeria.ca.server.utils;

import cn.hutool.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * HTTP 工具类：GET 带查询参数，POST 表单
 */
public class HttpClientUtil {

    public static String doGet(String url) {
        return doGet(url, null);
    }

    public static String doGet(String url, Map<String, String> params) {
        // A null map becomes an empty one, and the map is copied before hutool takes it; for a
        // GET, hutool puts the form fields into the query string.
        return HttpRequest.get(url).form(new HashMap<>(params == null ? new HashMap<>() : params)).execute().body();
    }

    public static String doPost(String url, Map<String, String> params) {
        return doPost(url, params, null);
    }

    /**
     * @param authorization Authorization 请求头的值，为空时不带
     */
    public static String doPost(String url, Map<String, String> params, String authorization) {
        HttpRequest request = HttpRequest.post(url).form(new HashMap<>(params));
        // Only null skips the header; an empty string is still sent as an empty Authorization
        // value, unlike RestTemplateUtils.post.
        if (authorization != null) {
            request.header("Authorization", authorization);
        }
        return request.execute().body();
    }
}
