package com.tormeria.ca.server;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import redis.clients.jedis.JedisCluster;

/**
 * Recipe sync with the SXK gateway's token, its test token and the doctor search at the gateway.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SxkGatewayJobsTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private JedisCluster jedisCluster;

    /**
     * Set anew before every test from a random id, so the tests never share a hospital or its
     * config_dic row.
     */
    private long hospitalId;

    @BeforeEach
    void hospital() {
        hospitalId = Stubs.hospital(jdbc);
    }

    /**
     * The JSON text is parsed into an object first, so that the body goes out as JSON and not as a
     * plain string.
     */
    private JSONObject post(String path, String json) {
        return JSON.parseObject(rest.postForObject(path, JSON.parseObject(json), String.class));
    }

    /** A doctor synced at the signing platform and reviewed there with the given process. */
    private long reviewedDoctor(String name, String process) {
        // The order matters: the platform must know the doctor before the sync, and the sync must
        // have written the ca_doctor row before its open_id can be read.
        long doctorId = Stubs.doctor(name);
        post("/doctor/syncDoctor", "{\"doctorId\":" + doctorId + ",\"hospitalId\":" + hospitalId + ",\"appCode\":\"H1\"}");
        // doctor_id is stored as text, so the id is passed as a String; queryForObject throws if
        // the sync wrote no row.
        String openId = jdbc.queryForObject("SELECT open_id FROM ca_doctor WHERE doctor_id = ?", String.class, String.valueOf(doctorId));
        // As the tests below show, process "2" leads to a stamped doctor with userStatus 2, and
        // process "4" leads to a refusal whose note is saved.
        Stubs.post("/ywx/admin/doctor/review", new JSONObject().fluentPut("openId", openId).fluentPut("process", process).fluentPut("note", "blurred photo"));
        // The signing platform keeps the doctor; only the local row goes, so the next
        // synDoctorSearch has to insert it again.
        jdbc.update("DELETE FROM ca_doctor WHERE doctor_id = ?", String.valueOf(doctorId));
        return doctorId;
    }

    @Test
    void syncRecipeUsesTheGatewayTokenCachedPerClientAndHospital() {
        long doctorId = reviewedDoctor("Qian Yi", "2");
        // The phone is built with the same formula as Stubs.doctor: doctorId 123456 gives
        // 10_000_000 + 123456 = 10123456, so the phone is "13810123456".
        JSONObject found = post("/doctor/synDoctorSearch", "{\"hospitalId\":" + hospitalId + ",\"doctorId\":" + doctorId + ",\"phone\":\"138"
                + (10_000_000 + doctorId % 90_000_000) + "\"}").getJSONObject("data");
        JSONObject reply = post("/sxk/syncRecipe", "{\"hospitalId\":" + hospitalId + ",\"msg\":{\"head\":{\"templateId\":\"recipe\"},\"body\":{\"openId\":\""
                + found.getString("openId") + "\",\"recipeTime\":\"2026-12-17 10:00:00\",\"recipeTerm\":\"5\"}}}");
        assertThat(reply.getString("code")).isEqualTo("0");
        // The cache key is clientId and hospitalId joined with no separator: for hospital 4711 it
        // is "client-4711" + "4711" = "client-47114711".
        assertThat(jedisCluster.get("client-" + hospitalId + hospitalId)).isNotBlank();
        // recipeTerm is sent as the string "5" and must be stored as the integer 5.
        assertThat(jdbc.queryForObject("SELECT recipe_term FROM ca_recipe WHERE ur_id = ?", Integer.class,
                reply.getJSONObject("data").getString("urId"))).isEqualTo(5);
    }

    @Test
    void testTokenAnswersAGatewayTokenOrTheGatewaysRefusal() {
        String token = JSON.parseObject(rest.getForObject("/sxk/testToken?clientId=client-" + hospitalId + "&appSecret=secret-" + hospitalId
                + "&hospitalId=" + hospitalId, String.class)).getString("data");
        assertThat(token).isNotBlank();
        // The token just cached for this client and hospital is not handed out for a wrong secret.
        JSONObject refused = JSON.parseObject(rest.getForObject("/sxk/testToken?clientId=client-" + hospitalId + "&appSecret=wrong&hospitalId="
                + hospitalId, String.class));
        // "1" is the code BaseResponse.error gives for a business error.
        assertThat(refused.getString("code")).isEqualTo("1");
    }

    @Test
    void synDoctorSearchSavesTheStampOrTheRefusalNote() {
        long stamped = reviewedDoctor("Zhou Er", "2");
        JSONObject row = post("/doctor/synDoctorSearch", "{\"hospitalId\":" + hospitalId + ",\"doctorId\":" + stamped + ",\"phone\":\"138"
                + (10_000_000 + stamped % 90_000_000) + "\"}").getJSONObject("data");
        assertThat(row.getString("platform")).isEqualTo("SXK_CA");
        assertThat(row.getInteger("userStatus")).isEqualTo(2);
        // The stamp field holds a URL; its body must start with the PNG signature bytes.
        assertThat(rest.getForEntity(row.getString("stamp"), byte[].class).getBody()).startsWith(0x89, 'P', 'N', 'G');

        long refused = reviewedDoctor("Wu San", "4");
        // This search goes by ID card number, built with the same formula Stubs.doctor used for
        // credNo.
        JSONObject refusedRow = post("/doctor/synDoctorSearch", "{\"hospitalId\":" + hospitalId + ",\"doctorId\":" + refused
                + ",\"userIdcardNum\":\"11010119900101" + refused % 10000 + "\"}").getJSONObject("data");
        assertThat(refusedRow.getString("note")).isEqualTo("blurred photo");
        assertThat(refusedRow.getString("stamp")).isNull();

        // Found again: the existing row is updated, not doubled.
        post("/doctor/synDoctorSearch", "{\"hospitalId\":" + hospitalId + ",\"doctorId\":" + refused + ",\"openId\":\"" + refusedRow.getString("openId") + "\"}");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ca_doctor WHERE doctor_id = ?", Integer.class, String.valueOf(refused))).isEqualTo(1);

        // A hospital id with no config_dic row is refused with the message that this hospital has
        // not opened the CA service.
        assertThat(post("/doctor/synDoctorSearch", "{\"hospitalId\":" + Stubs.newId() + ",\"doctorId\":1}").getString("msg"))
                .isEqualTo("本院没有开通CA服务，请联系项目管理人员！");
    }
}
