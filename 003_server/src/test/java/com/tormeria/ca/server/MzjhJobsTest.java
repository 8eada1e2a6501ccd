/*
 * End-to-end tests over HTTP for MZJH users, certificates, sign records and the RPC endpoints that
 * answer bare objects without the code/msg wrapper. Before each test, empowered() creates an organ
 * with appCode MZJH and a doctor, then empowers them at the vendor. Every test starts with one
 * mzjh user for that doctor and organ. ids() builds the doctorId/organId pair most requests send,
 * and saveCert stores a certificate with a chosen end date.
 */
package com.tormeria.ca.server;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * MZJH users, certificates and sign records, and the RPC interface business services call.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class MzjhJobsTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Fresh per test, from empowered(), so each test has its own organ and user rows.
     */
    private long organId;
    private long doctorId;

    private JSONObject post(String path, Object body) {
        return JSON.parseObject(rest.postForObject(path, JSON.parseObject(JSON.toJSONString(body)), String.class));
    }

    private JSONObject get(String path) {
        return JSON.parseObject(rest.getForObject(path, String.class));
    }

    /**
     * A new object on each call, so a fluentPut by one caller never changes the ids another
     * request sends.
     */
    private JSONObject ids() {
        return new JSONObject().fluentPut("doctorId", doctorId).fluentPut("organId", organId);
    }

    /**
     * Only endDate varies; startDate, subject, issuer and cert are fixed, and certSn is made from
     * the doctor id. Saving again for the same pair is what a later cert/get reads, as the test
     * below relies on.
     */
    private void saveCert(String endDate) {
        post("/app/mzjh/cert/save", ids().fluentPut("certSubject", "CN=Doctor").fluentPut("cert", "MIIB").fluentPut("certIssuer", "CN=CA")
                .fluentPut("startDate", "2025-01-01 00:00:00").fluentPut("endDate", endDate).fluentPut("certSn", "SN" + doctorId));
    }

    /** An MZJH hospital and one of its doctors, empowered at the vendor. */
    @BeforeEach
    void empowered() {
        organId = Stubs.newId();
        Stubs.post("/platform/organ/save", new JSONObject().fluentPut("organId", organId).fluentPut("organName", "MZ").fluentPut("appCode", "MZJH"));
        doctorId = Stubs.doctor("Mz Doctor");
        // Asserting here fails every test if empowering fails at setup.
        assertThat(post("/app/mzjh/user/register/empower", ids()).getString("code")).isEqualTo("0");
    }

    @Test
    void empowerRegistersOnceAndAVendorRefusalLeavesNoUser() {
        // A second empower for the same pair is refused as already done.
        assertThat(post("/app/mzjh/user/register/empower", ids()).getString("msg")).isEqualTo("您已授权，无需重复授权！");
        JSONObject user = post("/app/mzjh/user/getMzjhUserInfo", ids()).getJSONObject("data").getJSONObject("mzjhUser");
        // A newly empowered user starts disabled.
        assertThat(user.getString("userStatusName")).isEqualTo("禁用");

        // The same phone (the vendor's user id) for a doctor of another hospital: the vendor refuses it.
        long otherOrgan = Stubs.newId();
        // The other organ has appCode YYHT; the doctor is unchanged, so the vendor sees a user it
        // already has.
        Stubs.post("/platform/organ/save", new JSONObject().fluentPut("organId", otherOrgan).fluentPut("organName", "MZ2").fluentPut("appCode", "YYHT"));
        JSONObject refused = post("/app/mzjh/user/register/empower", new JSONObject().fluentPut("doctorId", doctorId).fluentPut("organId", otherOrgan));
        assertThat(refused.getString("msg")).isEqualTo("用户已存在");
        // The vendor's refusal is passed on, and no mzjh_user row is kept for the other organ.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM mzjh_user WHERE organ_id = ?", Integer.class, otherOrgan)).isZero();
    }

    @Test
    void theAppAuthorizeCodeComesFromTheVendorOrItsRefusalIsPassedOn() {
        // These businessCode and appId values are the pair the vendor accepts; any other
        // businessCode comes back as code "1".
        JSONObject request = new JSONObject().fluentPut("businessCode", "mzjh-local-business").fluentPut("appId", "mzjh-local-app");
        assertThat(post("/app/mzjh/user/getAppAuthorizeCode", request).getString("data")).isNotBlank();
        assertThat(post("/app/mzjh/user/getAppAuthorizeCode", request.fluentPut("businessCode", "other")).getString("code")).isEqualTo("1");
    }

    @Test
    void theHandwrittenSignatureIsKeptPerUser() {
        post("/app/mzjh/user/setHandwrittenSignature", ids().fluentPut("handwrittenSignatureUrl", "http://files/h.png"));
        assertThat(get("/app/mzjh/user/getHandwrittenSignature?doctorId=" + doctorId + "&organId=" + organId).getString("data"))
                .isEqualTo("http://files/h.png");
        // An organ with no mzjh user for this doctor is refused rather than creating one.
        assertThat(post("/app/mzjh/user/setHandwrittenSignature", ids().fluentPut("organId", Stubs.newId()).fluentPut("handwrittenSignatureUrl", "x"))
                .getString("msg")).isEqualTo("用户信息不存在！");
    }

    @Test
    void certificateDaysLeftTurnNegativeOnceExpiredInTheAppAndForBusinessServices() {
        saveCert("2020-01-01 00:00:00");
        // With an end date in 2020, effectiveDays is negative in the app endpoint. It is also
        // negative in /getUserCertInfo, which answers the field at the top level with no data
        // wrapper.
        assertThat(get("/app/mzjh/cert/get?doctorId=" + doctorId + "&organId=" + organId).getJSONObject("data").getLong("effectiveDays")).isNegative();
        assertThat(JSON.parseObject(rest.postForObject("/getUserCertInfo", ids(), String.class)).getLong("effectiveDays")).isNegative();

        saveCert("2099-01-01 00:00:00");
        // Saving again with a 2099 end date replaces what is read, so the count turns positive.
        assertThat(get("/app/mzjh/cert/get?doctorId=" + doctorId + "&organId=" + organId).getJSONObject("data").getLong("effectiveDays")).isPositive();
        // Certificates are looked up by doctor and organ together; another organ finds none.
        assertThat(get("/app/mzjh/cert/get?doctorId=" + doctorId + "&organId=" + Stubs.newId()).getString("msg")).isEqualTo("证书不存在");
    }

    @Test
    void theSuperPasswordIsTheSetting() {
        // The answer must equal the configured value exactly.
        assertThat(get("/app/mzjh/config/getSuperPwd").getString("data")).isEqualTo("135790");
    }

    @Test
    void aSignRecordGetsAVendorTimestampAndNeedsACertificate() {
        // With no certificate saved, a sign record is refused.
        assertThat(post("/app/sign/records/save", ids().fluentPut("msg", "recipe").fluentPut("signValue", "sig")).getString("msg")).isEqualTo("证书不存在！");
        saveCert("2099-01-01 00:00:00");
        assertThat(post("/app/sign/records/save", ids().fluentPut("msg", "recipe").fluentPut("signValue", "sig")).getString("code")).isEqualTo("0");
        String timestamp = jdbc.queryForObject("SELECT r.valid_timestamp FROM mzjh_sign_records r JOIN mzjh_user u ON u.id = r.mzjh_user_id "
                + "WHERE u.doctor_id = ?", String.class, doctorId);
        // valid_timestamp holds base64 text that decodes to a non-empty token from the vendor.
        assertThat(java.util.Base64.getDecoder().decode(timestamp)).isNotEmpty();
    }

    @Test
    void enableAndDisableChangeTheStatusHereAndAtTheVendor() {
        assertThat(post("/web/mzjh/enable", ids()).getString("code")).isEqualTo("0");
        // Enabling twice is refused, so enable only moves a disabled user.
        assertThat(post("/web/mzjh/enable", ids()).getString("msg")).isEqualTo("用户已启用，请刷新后操作！");
        // The batch query answers an array in request order. The second entry, with doctorId 1,
        // matches no user and comes back null.
        JSONArray statuses = JSON.parseArray(rest.postForObject("/getUserCertificationStatusInfo", new JSONObject().fluentPut(
                "userCertificationStatusQueryVOList", new JSONArray().fluentAdd(ids()).fluentAdd(ids().fluentPut("doctorId", 1))), String.class));
        assertThat(statuses.getJSONObject(0).getString("userStatusName")).isEqualTo("启用");
        assertThat(statuses.get(1)).isNull();
        assertThat(post("/web/mzjh/disable", ids()).getString("code")).isEqualTo("0");
        // After disable, the RPC cert info shows the disabled status name at the top level.
        assertThat(post("/getUserCertInfo", ids()).getString("userStatusName")).isEqualTo("禁用");
    }
}
