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
