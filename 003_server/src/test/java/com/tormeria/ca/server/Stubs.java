package com.tormeria.ca.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.ThreadLocalRandom;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.client.RestTemplate;

/**
 * Test helper: talks to the stand-in servers that scripts/test.sh starts, and sets up a hospital whose config_dic
 * row points at the stand-in signing platform.
 */
public final class Stubs {

    public static final String URL = System.getProperty("stubs.url", "http://127.0.0.1:9900");

    private static final RestTemplate REST = new RestTemplate();

    private Stubs() {
    }

    public static JSONObject post(String path, Object body) {
        return JSON.parseObject(REST.postForObject(URL + path, JSON.parseObject(JSON.toJSONString(body)), String.class));
    }

    public static JSONObject get(String path) {
        return JSON.parseObject(REST.getForObject(URL + path, String.class));
    }

    /** A fresh id, so that runs against the same database don't meet. */
    public static long newId() {
        return ThreadLocalRandom.current().nextLong(100_000, 2_000_000_000);
    }

    /** A valid 18-digit ID card number born on the given day, with a fresh sequence number. */
    public static String idCard(String birthday) {
        String body = "110105" + birthday + String.format("%03d", ThreadLocalRandom.current().nextInt(1000));
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * weights[i];
        }
        return body + "10X98765432".charAt(sum % 11);
    }

    /** A tiny PNG (base64) split into a white and a black half, left and right or top and bottom. */
    public static String photo(boolean leftRight) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, (leftRight ? x : y) < 32 ? 0xFFFFFF : 0);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** A hospital (organ) at the platform, a signing-platform client for it and its config_dic row. */
    public static long hospital(JdbcTemplate jdbc) {
        long hospitalId = newId();
        post("/platform/organ/save", JSON.parseObject("{\"organName\":\"Hospital " + hospitalId + "\",\"appCode\":\"H" + hospitalId + "\"}")
                .fluentPut("organId", hospitalId));
        post("/ywx/admin/client", new JSONObject().fluentPut("clientId", "client-" + hospitalId).fluentPut("secret", "secret-" + hospitalId));
        jdbc.update("INSERT INTO config_dic (hospital_id, client_id, secret, url) VALUES (?, ?, ?, ?)",
                hospitalId, "client-" + hospitalId, "secret-" + hospitalId, URL + "/ywx");
        return hospitalId;
    }

    /** A doctor at the platform; answers its id. */
    public static long doctor(String name) {
        long doctorId = newId();
        post("/platform/doctor/save", new JSONObject().fluentPut("id", doctorId).fluentPut("name", name)
                .fluentPut("credNo", "11010119900101" + doctorId % 10000).fluentPut("registerMobile", "138" + (10_000_000 + doctorId % 90_000_000))
                .fluentPut("hospitalDeptName", "Internal").fluentPut("stdSecondDeptName", "Cardiology").fluentPut("profession", "Chief"));
        return doctorId;
    }
}
