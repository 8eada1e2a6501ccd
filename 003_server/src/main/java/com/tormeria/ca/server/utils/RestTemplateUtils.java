/*
 * Posts a body of the given media type through one shared RestTemplate and returns the response as
 * a string.
 */
package com.tormeria.ca.server.utils;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

import java.nio.charset.StandardCharsets;

/**
 * RestTemplate 工具类
 */
public class RestTemplateUtils {

    private static final RestTemplate REST_TEMPLATE = new RestTemplate();

    static {
        // Putting a UTF-8 string converter first means String bodies are written and read as
        // UTF-8, not as the default converter's ISO-8859-1.
        REST_TEMPLATE.getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
    }

    /**
     * 以给定类型 POST 请求体，返回响应体
     *
     * @param token Authorization 请求头的值，为空时不带
     */
    public static String post(String url, Object body, MediaType mediaType, String token) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(mediaType);
        // A null token and an empty token both skip the header, while HttpClientUtil.doPost skips
        // only null.
        if (token != null && !token.isEmpty()) {
            headers.set(HttpHeaders.AUTHORIZATION, token);
        }
        // With RestTemplate's default error handler, a 4xx or 5xx reply is thrown as an exception
        // instead of being returned as a body.
        return REST_TEMPLATE.postForObject(url, new HttpEntity<>(body, headers), String.class);
    }
}
