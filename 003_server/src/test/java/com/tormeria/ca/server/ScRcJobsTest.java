/*
 * End-to-end tests for the SC and RC signing endpoints, with no shared per-test setup. Each SC
 * test first makes its own hospital with scHospital and a person with scPerson. The server then
 * looks the hospital up in config_dic to reach the SC service with that client id and secret. RC
 * tests send base64 text made by base64() and check signing, auth codes and timestamps.
 */
package com.tormeria.ca.server;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The SC and RC signing vendors.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ScRcJobsTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    private JSONObject post(String path, Object body) {
        return JSON.parseObject(rest.postForObject(path, JSON.parseObject(JSON.toJSONString(body)), String.class));
    }

    /**
     * RC endpoints take data as base64 of UTF-8 bytes; for example "recipe-1" becomes the text the
     * sign and verify calls compare.
     */
    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** An SC hospital (config_dic row and client at the stand-in); answers its id. */
    private long scHospital() {
        // The client id and secret are made from the new id, so each test's hospital has its own
        // credentials. The url column sends this hospital's SC calls to Stubs.URL + "/sc".
        long orgId = Stubs.newId();
        Stubs.post("/sc/admin/client", new JSONObject().fluentPut("clientId", "sc-" + orgId).fluentPut("secret", "s-" + orgId));
        jdbc.update("INSERT INTO config_dic (hospital_id, client_id, secret, url) VALUES (?, ?, ?, ?)", orgId, "sc-" + orgId, "s-" + orgId, Stubs.URL + "/sc");
        return orgId;
    }

    private JSONObject scPerson(String personCard) {
        // Every person is made with PIN "1234" and userType "1"; the answered body carries
        // elecCertId and cardNumber.
        return Stubs.post("/sc/admin/person", new JSONObject().fluentPut("name", "Sc " + personCard).fluentPut("personCard", personCard)
                .fluentPut("userType", "1").fluentPut("orgCode", "ORG").fluentPut("pin", "1234")).getJSONObject("body");
    }

    @Test
    void scSignaturesVerifyAndAWrongPinOrAnUnknownCertificateIsRefused() {
        long orgId = scHospital();
        String elecCertId = scPerson(Stubs.idCard("19700101")).getString("elecCertId");
        JSONObject sign = new JSONObject().fluentPut("orgId", orgId).fluentPut("elecCertId", elecCertId).fluentPut("toSign", "Aa").fluentPut("pin", "1234");
        // One sign call answers both a P1 and a P7 signature of the same text.
        JSONObject signed = post("/sc/sign", sign).getJSONObject("data");
        assertThat(signed.getString("signP1")).isNotBlank();

        JSONObject verify = new JSONObject().fluentPut("orgId", orgId).fluentPut("elecCertId", elecCertId).fluentPut("toSign", "Aa")
                .fluentPut("signature", signed.getString("signP7")).fluentPut("signatureType", "0");
        // signatureType "0" verifies the P7 form; the next check uses type "1" for the P1 form.
        assertThat(post("/sc/verify", verify).getString("data")).isEqualTo("true");
        assertThat(post("/sc/verify", verify.fluentPut("signature", signed.getString("signP1")).fluentPut("signatureType", "1")).getString("data")).isEqualTo("true");
        // "BB" is another text, though Java gives it the same hashCode as "Aa".
        assertThat(post("/sc/verify", verify.fluentPut("toSign", "BB")).getString("data")).isEqualTo("false");

        // sign is changed in place; only the PIN is wrong here.
        assertThat(post("/sc/sign", sign.fluentPut("pin", "0000")).getString("msg")).isEqualTo("PIN码错误");
        // The PIN is set back to "1234" so that the unknown certificate is the only reason for the
        // refusal.
        assertThat(post("/sc/sign", sign.fluentPut("pin", "1234").fluentPut("elecCertId", "unknown")).getString("msg")).isEqualTo("请前往【医护宝】注册申领证书");
    }

    @Test
    void scSealQueryAnswersTheNewestSealAndTheCertListTheirCertificates() {
        long orgId = scHospital();
        String personCard = Stubs.idCard("19700102");
        JSONObject person = scPerson(personCard);
        JSONObject query = new JSONObject().fluentPut("orgId", orgId).fluentPut("userType", "1").fluentPut("personCard", personCard).fluentPut("orgCode", "ORG");
        JSONObject seal = post("/sc/sealQuery", query).getJSONObject("data");
        // The person's two seals were made a minute apart: the newer one is answered.
        assertThat(seal.getString("makeEsealTime")).isGreaterThan(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 30_000)));

        // The first listed certificate's serial equals the cardNumber answered when the person was
        // made.
        assertThat(post("/sc/digitalCertList", query).getJSONArray("data").getJSONObject(0).getString("digitalCertSN"))
                .isEqualTo(person.getString("cardNumber"));
        assertThat(post("/sc/digitalCertList", query.fluentPut("personCard", "none")).getString("msg")).isEqualTo("未查询到证书");
    }

    @Test
    void rcUsersGetAuthCodesOnlyForTheirOwnIdentityAndSignJobsVerify() {
        String idNumber = Stubs.idCard("19700103");
        String userId = post("/rc/addUser", new JSONObject().fluentPut("idNumber", idNumber).fluentPut("idType", "SF").fluentPut("userName", "Rc One")
                .fluentPut("phone", "13900000001")).getString("data");
        // The raw reply is only checked to contain the user id answered by addUser.
        assertThat(rest.getForObject("/rc/queryUserInfo?idNumber=" + idNumber, String.class)).contains(userId);

        JSONObject identity = new JSONObject().fluentPut("userId", userId).fluentPut("idNumber", idNumber).fluentPut("idType", "SF").fluentPut("userName", "Rc One");
        assertThat(post("/rc/getAuthCodeWithIdenVerify", identity).getJSONObject("data").getString("authCode")).isNotBlank();
        // Changing only userName makes the identity disagree, and no auth code is made.
        assertThat(post("/rc/getAuthCodeWithIdenVerify", identity.fluentPut("userName", "Someone")).getString("msg")).isEqualTo("产生激活码失败：身份信息不一致");

        // addSignJob answers the signature and cert directly, with no phone step.
        JSONObject job = post("/rc/addSignJob", new JSONObject().fluentPut("userId", userId).fluentPut("title", "recipe").fluentPut("data", base64("recipe-1")))
                .getJSONObject("data");
        JSONObject verify = new JSONObject().fluentPut("plain", base64("recipe-1")).fluentPut("signValue", job.getString("signature")).fluentPut("cert", job.getString("cert"));
        assertThat(post("/rc/verifySign", verify).getString("code")).isEqualTo("0");
        // Verifying against other plain text fails with the signature-check message.
        assertThat(post("/rc/verifySign", verify.fluentPut("plain", base64("recipe-2"))).getString("msg")).isEqualTo("验证数据签名失败：验签失败");
    }

    @Test
    void rcTimestampsAreMadeReadAndVerified() {
        // The answered data is the timestamp response token that getTSInfo and verifyTS read.
        String token = post("/rc/createAndGetTssInfo", new JSONObject().fluentPut("oriData", base64("recipe-1")).fluentPut("attachCert", "true")).getString("data");
        assertThat(post("/rc/getTSInfo", new JSONObject().fluentPut("tsResp", token).fluentPut("type", "1")).getString("data")).isNotBlank();
        // type "1" answers info; an unsupported type such as "9" answers code "1".
        assertThat(post("/rc/getTSInfo", new JSONObject().fluentPut("tsResp", token).fluentPut("type", "9")).getString("code")).isEqualTo("1");
        assertThat(post("/rc/verifyTS", new JSONObject().fluentPut("oriData", base64("recipe-1")).fluentPut("tsResp", token)).getString("data")).isEqualTo("true");
    }
}
