/*
 * End-to-end checks of the HBCA endpoints. Before each test it registers a new hospital and client
 * with the Stubs service, points that hospital's config_dic row at Stubs, creates a doctor,
 * authorises the doctor and reads back the certificate subject ID. Tests then call the endpoints
 * through TestRestTemplate and check the JSON replies and the database rows through JdbcTemplate.
 * Each test builds its own hospital, doctor and certificate, so password counters and sign records
 * are not carried from one test to the next.
 */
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

/**
 * HBCA certificates, auth codes, signing, extension, password and stamp.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class HbcaJobsTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    private long organId;
    private long doctorId;
    private String certSubjectId;

    /**
     * Round-trips the body through fastjson so that a JSONObject or a POJO goes out as a plain
     * map; the reply is parsed whatever its HTTP status.
     */
    private JSONObject post(String path, Object body) {
        return JSON.parseObject(rest.postForObject(path, JSON.parseObject(JSON.toJSONString(body)), String.class));
    }

    /**
     * Most endpoints identify the doctor by this pair.
     */
    private JSONObject ids() {
        return new JSONObject().fluentPut("doctorId", doctorId).fluentPut("organId", organId);
    }

    /**
     * Requests an auth code for this test's certificate with the password in data; tests read data
     * for the code or msg for a refusal.
     */
    private JSONObject authCode(String password) {
        return post("/app/hbca/getAuthCode", new JSONObject().fluentPut("type", "2").fluentPut("data", password)
                .fluentPut("certSubjectId", certSubjectId).fluentPut("organId", organId));
    }

    /** An HBCA hospital whose config_dic row points at the stand-in, and a doctor authorised there. */
    @BeforeEach
    void authorised() {
        organId = Stubs.newId();
        // The app code is derived from the ID, so ID 42 gives "HB42".
        Stubs.post("/platform/organ/save", new JSONObject().fluentPut("organId", organId).fluentPut("organName", "HB").fluentPut("appCode", "HB" + organId));
        // These credentials match the config_dic row inserted next.
        Stubs.post("/hbca/admin/client", new JSONObject().fluentPut("clientId", "hb-" + organId).fluentPut("secret", "s-" + organId));
        // The application looks up a hospital's HBCA address and credentials in config_dic, so
        // this row sends its calls to Stubs under /hbca.
        jdbc.update("INSERT INTO config_dic (hospital_id, client_id, secret, url) VALUES (?, ?, ?, ?)", organId, "hb-" + organId, "s-" + organId,
                Stubs.URL + "/hbca");
        doctorId = Stubs.doctor("Hb Doctor");
        // Authorisation must succeed here, because every test relies on the issued certificate.
        assertThat(post("/app/hbca/addAuth", ids()).getString("code")).isEqualTo("0");
        // The subject ID is what getAuthCode and certDelay use to find the certificate.
        certSubjectId = post("/app/hbca/getCaCert", ids()).getJSONObject("data").getString("certSubjectId");
    }

    @Test
    void addAuthIssuesOneCertificateAndKeepsTheDoctor() {
        JSONObject cert = post("/app/hbca/getCaCert", ids()).getJSONObject("data");
        assertThat(cert.getString("cerFlag")).isEqualTo("0");
        assertThat(cert.getString("passWord")).isEqualTo("123456");
        // The doctor's valid_time must equal the certificate's end date, so the two are stored in
        // step.
        assertThat(jdbc.queryForObject("SELECT valid_time FROM ca_doctor WHERE doctor_id = ? AND hospital_id = ?", String.class,
                String.valueOf(doctorId), organId)).isEqualTo(cert.getString("endDate"));
        // A second addAuth is refused instead of issuing another certificate.
        assertThat(post("/app/hbca/addAuth", ids()).getString("msg")).isEqualTo("您已授权，无需重复授权！");
        // Doctor 1 is expected to have no certificate at this hospital.
        assertThat(post("/app/hbca/getCaCert", ids().fluentPut("doctorId", 1)).getString("msg")).isEqualTo("没有查到用户证书");
    }

    @Test
    void threeWrongPasswordsLockTheAuthCodeAndAnUnknownCertificateIsRefused() {
        // Each wrong password raises a per-certificate counter, and from the second failure on,
        // the message reports the count.
        assertThat(authCode("bad").getString("msg")).isEqualTo("密码错误");
        assertThat(authCode("bad").getString("msg")).isEqualTo("密码连续错误2次");
        assertThat(authCode("bad").getString("msg")).isEqualTo("密码连续错误3次");
        // After three failures even the right password is refused, with data holding the failure
        // count.
        JSONObject locked = authCode("123456");
        assertThat(locked.getString("data")).isEqualTo("3");
        assertThat(locked.getString("msg")).isEqualTo("密码连续错误三次，十分钟后再试");

        // An unknown subject ID is refused before any password check.
        assertThat(post("/app/hbca/getAuthCode", new JSONObject().fluentPut("type", "2").fluentPut("data", "123456")
                .fluentPut("certSubjectId", "unknown").fluentPut("organId", organId)).getString("msg")).isEqualTo("找不到该证书，请核对");
    }

    @Test
    void verifySignKeepsSignatureAndTimestampAndPassesOnARefusedAuthCode() {
        String code = authCode("123456").getString("data");
        JSONObject sign = ids().fluentPut("certData", "recipe-1").fluentPut("authCode", code);
        // The first verifySign with a valid code returns a signature, and the same code sent again
        // is refused.
        assertThat(post("/app/hbca/verifySign", sign).getString("data")).isNotBlank();
        assertThat(post("/app/hbca/verifySign", sign).getString("msg")).isEqualTo("授权码无效");
        // Exactly one timestamped sign record exists, so the refused call stored nothing.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM hbca_sign_records r JOIN hbca_cert c ON c.id = r.hbca_user_id "
                + "WHERE c.cert_subject_id = ? AND r.valid_timestamp IS NOT NULL", Integer.class, certSubjectId)).isEqualTo(1);
    }

    @Test
    void certDelayExtendsTheCertificate() {
        // The end dates are compared as strings, which follows time order only while both share
        // one fixed-width format.
        String before = post("/app/hbca/getCaCert", ids()).getJSONObject("data").getString("endDate");
        // certDelay is a GET that takes its parameters in the query string.
        assertThat(JSON.parseObject(rest.getForObject("/app/hbca/certDelay?certSubjectId=" + certSubjectId + "&organId=" + organId, String.class))
                .getString("code")).isEqualTo("0");
        assertThat(post("/app/hbca/getCaCert", ids()).getJSONObject("data").getString("endDate")).isGreaterThan(before);
    }

    @Test
    void updatePassWordChangesItAtBothEnds() {
        // The IDs are sent as strings here, while ids() sends numbers.
        assertThat(post("/app/hbca/updatePassWord", new JSONObject().fluentPut("passWord", "654321").fluentPut("doctorId", String.valueOf(doctorId))
                .fluentPut("organId", String.valueOf(organId))).getString("code")).isEqualTo("0");
        // The new password yields a code and the old one is refused, showing the change reached
        // both the application and Stubs.
        assertThat(authCode("654321").getString("data")).isNotBlank();
        assertThat(authCode("123456").getString("msg")).isEqualTo("密码错误");
    }

    @Test
    void saveSignSetsTheDoctorsStamp() {
        // saveSign is a GET with the stamp address in the query; its reply is ignored, and only
        // the database row is checked.
        rest.getForObject("/app/hbca/saveSign?doctorId=" + doctorId + "&signUrl=http://files/hb.png", String.class);
        // containsValues checks that the three column values are present, in any order.
        assertThat(jdbc.queryForMap("SELECT user_status, stamp_status, stamp FROM ca_doctor WHERE doctor_id = ? AND hospital_id = ?",
                String.valueOf(doctorId), organId)).containsValues(2, 11, "http://files/hb.png");
    }
}
