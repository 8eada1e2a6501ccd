/*
 * End-to-end tests for doctor and recipe sync with the signing platform, its review and sign
 * callbacks, the paged doctor list and the config dictionary. Before each test,
 * Stubs.hospital(jdbc) makes a new hospital whose id the requests carry. syncedDoctor syncs a
 * doctor and has the platform review them to process "2", which brings the stamp callback.
 * syncRecipe wraps a recipe message for the same hospital.
 */
package com.tormeria.ca.server;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Doctor and recipe sync with the signing platform, its callbacks, the doctor list and the config dictionary.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@ExtendWith(OutputCaptureExtension.class)
class SigningPlatformJobsTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Fresh per test, so the row counts in pagingList only see this test's doctors.
     */
    private long hospitalId;

    @BeforeEach
    void hospital() {
        hospitalId = Stubs.hospital(jdbc);
    }

    /**
     * Takes JSON text, so a test controls quoting: ids written unquoted go out as numbers, quoted
     * ones as strings.
     */
    private JSONObject post(String path, String json) {
        return JSON.parseObject(rest.postForObject(path, JSON.parseObject(json), String.class));
    }

    private JSONObject doctorRow(long doctorId) {
        return JSON.parseObject(rest.getForObject("/doctor/getByDoctorIdAndHospitalId?doctorId=" + doctorId + "&hospitalId=" + hospitalId, String.class))
                .getJSONObject("data");
    }

    /** Synced at the platform, then reviewed there up to a set stamp: answers the row's openId. */
    private String syncedDoctor(long doctorId) {
        // appCode is "H" plus the hospital id, the same value getDocStatus and getUnsignRecipe
        // send later.
        assertThat(post("/doctor/syncDoctor", "{\"doctorId\":" + doctorId + ",\"hospitalId\":" + hospitalId + ",\"appCode\":\"H" + hospitalId + "\"}")
                .getString("code")).isEqualTo("0");
        String openId = doctorRow(doctorId).getString("openId");
        // Status "0" means the server accepted the callback the review triggered.
        assertThat(Stubs.post("/ywx/admin/doctor/review", new JSONObject().fluentPut("openId", openId).fluentPut("process", "2"))
                .getString("status")).isEqualTo("0");
        return openId;
    }

    private JSONObject syncRecipe(String msg) {
        // msg is put in as a nested JSON object, not a string, and signType is always "1".
        return post("/api/syncRecipe", "{\"hospitalId\":" + hospitalId + ",\"signType\":\"1\",\"msg\":" + msg + "}");
    }

    @Test
    void syncDoctorSavesThePlatformOpenIdAndRejectsAnUnknownDoctor(CapturedOutput output) {
        long doctorId = Stubs.doctor("Zhang San");
        assertThat(post("/doctor/syncDoctor", "{\"doctorId\":" + doctorId + ",\"hospitalId\":" + hospitalId + ",\"appCode\":\"H1\"}")
                .getString("code")).isEqualTo("0");
        // The platform token was fetched with the hospital's secret, which no log line shows.
        assertThat(output.getOut()).doesNotContain("secret-" + hospitalId);
        JSONObject row = doctorRow(doctorId);
        assertThat(row.getString("openId")).isNotBlank();
        // Right after sync and before any review, the row's userStatus is -1.
        assertThat(row.getInteger("userStatus")).isEqualTo(-1);
        // The organisation name is taken from the hospital Stubs.hospital made.
        assertThat(row.getString("orgName")).isEqualTo("Hospital " + hospitalId);

        // A doctor id with no doctor details is refused.
        assertThat(post("/doctor/syncDoctor", "{\"doctorId\":" + Stubs.newId() + ",\"hospitalId\":" + hospitalId + ",\"appCode\":\"H1\"}")
                .getString("msg")).isEqualTo("医生信息查不到！");
    }

    @Test
    void notifyDoctorStoresTheStampKeepsTheCallbackAndRefusesABadSign() {
        long doctorId = Stubs.doctor("Li Si");
        String openId = syncedDoctor(doctorId);

        JSONObject status = post("/api/getDocStatus", "{\"doctorId\":\"" + doctorId + "\",\"appCode\":\"H" + hospitalId + "\"}").getJSONObject("data");
        // Process "2" leaves userStatus 2 and stampStatus 11, with a stamp URL that serves PNG
        // bytes.
        assertThat(status.getInteger("userStatus")).isEqualTo(2);
        assertThat(status.getInteger("stampStatus")).isEqualTo(11);
        assertThat(rest.getForEntity(status.getString("stamp"), byte[].class).getBody()).startsWith(0x89, 'P', 'N', 'G');
        // The callback itself is kept as exactly one ca_doctor_notify row for the open id at
        // status 2.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ca_doctor_notify WHERE open_id = ? AND user_status = 2", Integer.class, openId))
                .isEqualTo(1);

        // A later, lower process leaves a doctor at 2 or above where it is.
        Stubs.post("/ywx/admin/doctor/review", new JSONObject().fluentPut("openId", openId).fluentPut("process", "1"));
        assertThat(doctorRow(doctorId).getInteger("userStatus")).isEqualTo(2);

        JSONObject refused = Stubs.post("/ywx/admin/doctor/review",
                new JSONObject().fluentPut("openId", openId).fluentPut("process", "4").fluentPut("sign", "FORGED"));
        // A callback with a bad sign is answered with status "1" and changes nothing: the note
        // stays null.
        assertThat(refused.getString("status")).isEqualTo("1");
        assertThat(doctorRow(doctorId).getString("note")).isNull();
    }

    @Test
    void syncRecipeIsSignedThroughTheCallbackAndListedUntilThen() {
        String openId = syncedDoctor(Stubs.doctor("Wang Wu"));
        JSONObject recipe = syncRecipe("{\"head\":{\"templateId\":\"recipe\"},\"body\":{\"openId\":\"" + openId
                + "\",\"recipeTime\":\"2026-12-17 10:00:00\",\"diagnose\":\"cold\",\"recipeTerm\":\"3\"}}").getJSONObject("data");
        JSONObject record = syncRecipe("{\"head\":{\"templateId\":\"medicalRecord\"},\"body\":{\"openId\":\"" + openId
                + "\",\"recipeTime\":\"2026-12-17 11:00:00\",\"complaint\":\"cough\",\"visitingTime\":\"2026-12-17 09:30:00\"}}").getJSONObject("data");
        String urId = recipe.getString("urId");

        // Both the recipe and the medical record are listed while unsigned. The record, synced
        // second with the later recipeTime, comes first. Fields a template does not carry come
        // back null, so the recipe shows diagnose "cold" and no complaint.
        JSONObject unsigned = post("/api/getUnsignRecipe", "{\"doctorId\":\"" + doctorIdOf(openId) + "\",\"appCode\":\"H" + hospitalId + "\"}");
        assertThat(unsigned.getJSONArray("data").toJavaList(JSONObject.class))
                .extracting(r -> r.getString("urId") + "/" + r.getString("diagnose") + "/" + r.getString("complaint") + "/" + r.getString("visitingTime"))
                .containsExactly(record.getString("urId") + "/null/cough/2026-12-17 09:30:00", urId + "/cold/null/null");

        // The platform's sign callback names the recipe by its uniqueId; status 2 marks it signed.
        assertThat(Stubs.post("/ywx/admin/recipe/sign", new JSONObject().fluentPut("uniqueId", recipe.getString("uniqueId")).fluentPut("status", 2))
                .getString("status")).isEqualTo("0");
        assertThat(post("/api/getRecStatus", "{\"urId\":\"" + urId + "\"}").getJSONObject("data").getInteger("signStatus")).isEqualTo(2);
        // The signed data from the callback is stored in ca_recipe_notify under the recipe's urId.
        assertThat(jdbc.queryForObject("SELECT signed_data FROM ca_recipe_notify WHERE ur_id = ?", String.class, urId)).isNotBlank();
        assertThat(post("/api/getRecStatus", "{\"urId\":\"unknown\"}").getString("msg")).isEqualTo("处方信息不存在");
    }

    private String doctorIdOf(String openId) {
        // Reads doctor_id as a String because getUnsignRecipe takes it quoted.
        return jdbc.queryForObject("SELECT doctor_id FROM ca_doctor WHERE open_id = ?", String.class, openId);
    }

    @Test
    void syncRecipeSendsTheHeadItMadeAndKeepsNoPublicRowOfAnUnknownTemplate() {
        String openId = syncedDoctor(Stubs.doctor("Zhao Liu"));
        // No head in the message: the service makes one with the client and token, which the platform needs; its
        // acceptance is what reaches the template check.
        JSONObject reply = syncRecipe("{\"body\":{\"openId\":\"" + openId + "\",\"recipeTime\":\"2026-12-17 10:00:00\"}}");
        // With the head made by the service, the platform accepts the call and refuses the missing
        // template with its parameter error.
        assertThat(reply.getString("msg")).isEqualTo("参数错误");
        // A refused recipe leaves no ca_public row for the doctor.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ca_public WHERE open_id = ?", Integer.class, openId)).isZero();

        // An open id with no synced doctor is refused with code "1".
        assertThat(syncRecipe("{\"head\":{\"templateId\":\"recipe\"},\"body\":{\"openId\":\"unknown\",\"recipeTime\":\"2026-12-17 10:00:00\"}}")
                .getString("code")).isEqualTo("1");
    }

    @Test
    void pagingListMasksPhonesAndCountsEveryRow() {
        syncedDoctor(Stubs.doctor("Sun Qi"));
        // This doctor is only synced, never reviewed, so the hospital has one reviewed doctor and
        // one not.
        post("/doctor/syncDoctor", "{\"doctorId\":" + Stubs.doctor("Zhou Ba") + ",\"hospitalId\":" + hospitalId + ",\"appCode\":\"H1\"}");
        JSONObject page = post("/api/manage/pagingList", "{\"pageNum\":1,\"pageSize\":1,\"hospitalId\":" + hospitalId + "}").getJSONObject("data");
        // With pageSize 1, two rows give total 2 and totalPages 2, from ceil(2 / 1).
        assertThat(page.getInteger("total")).isEqualTo(2);
        assertThat(page.getInteger("totalPages")).isEqualTo(2);
        JSONObject newest = page.getJSONArray("content").getJSONObject(0);
        // The phone keeps its first three and last three digits, with five asterisks between.
        assertThat(newest.getString("phone")).matches("138\\*{5}\\d{3}");
        // The first row has no stamp set, so it shows the not-set message.
        assertThat(newest.getString("stampMsg")).isEqualTo("未设置");
    }

    @Test
    void configDicAnswersTheHospitalsClientId() {
        // The client id answered is the one Stubs.hospital stored for this hospital.
        assertThat(JSON.parseObject(rest.getForObject("/config/dic/get/clientId?hospitalId=" + hospitalId, String.class))
                .getString("data")).isEqualTo("client-" + hospitalId);
    }
}
