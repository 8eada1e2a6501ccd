package com.tormeria.ca.server;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * SZCA: SMS codes, random numbers, the personal certificate, signing and the doctor's seal password and stamp.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SzcaJobsTest {

    @Autowired
    private TestRestTemplate rest;

    /**
     * The body is turned into JSON and parsed back, so any object, even a JSONObject, goes out as
     * a JSON map.
     */
    private JSONObject post(String path, Object body) {
        return JSON.parseObject(rest.postForObject(path, JSON.parseObject(JSON.toJSONString(body)), String.class));
    }

    private JSONObject get(String path) {
        return JSON.parseObject(rest.getForObject(path, String.class));
    }

    /**
     * Sends the appCode header "SZ" together with the JSON body; saveSign and newSaveSign are
     * called this way.
     */
    private JSONObject withAppCode(String path, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("appCode", "SZ");
        return JSON.parseObject(rest.postForObject(path, new HttpEntity<>(JSON.parseObject(JSON.toJSONString(body)), headers), String.class));
    }

    /** A personal certificate applied for with a small application file. */
    private JSONObject apply(long doctorId) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // The request part is a JSON string; orderno is "O" plus the doctor id, and organId "1"
        // matches the organId used for signing below.
        form.add("supApplyPersonReqVo", "{\"orderno\":\"O" + doctorId + "\",\"doctorId\":\"" + doctorId + "\",\"organId\":\"1\",\"email\":\"d@h.cn\"}");
        // A plain ByteArrayResource has no file name, so it would not go out as a file upload; the
        // override gives it one.
        form.add("file", new ByteArrayResource("application".getBytes()) {
            @Override
            public String getFilename() {
                return "apply.txt";
            }
        });
        // Only data is returned; the tests read msg and certsn from inside it.
        return JSON.parseObject(rest.postForObject("/sz/supApplyPerson", form, String.class)).getJSONObject("data");
    }

    @Test
    void anSmsCodeIsSentAndVerified() {
        // A phone made from a random id: 1_234_567_890 % 100_000_000 = 34_567_890 gives
        // "13934567890".
        String phone = "139" + Stubs.newId() % 100_000_000;
        assertThat(get("/sz/getVerificationCode?phone=" + phone).getJSONObject("data").getString("resultcode")).isEqualTo("0");
        String code = new RestTemplate().getForObject(Stubs.URL + "/szca/sim/sms?phone=" + phone, String.class);
        JSONObject right = new JSONObject().fluentPut("phone", phone).fluentPut("randomNumber", code);
        assertThat(post("/sz/verify", right).getJSONObject("data").getString("resultcode")).isEqualTo("0");
    }

    @Test
    void bothEndpointsAnswerARandomNumber() {
        assertThat(get("/sz/getRandomNumber").getJSONObject("data").getString("data")).isNotBlank();
        // Here the random number is data itself, while /sz/getRandomNumber nests it one level
        // deeper as data.data.
        assertThat(get("/nd2/getToken").getString("data")).isNotBlank();
    }

    @Test
    void theAppliedCertificateSignsForItsDoctorOnly() {
        long doctorId = Stubs.newId();
        JSONObject applied = apply(doctorId);
        assertThat(applied.getString("msg")).isEqualTo("申请成功个人证书");
        assertThat(get("/sz/getDoctorCert?doctorId=" + doctorId).getJSONObject("data").getString("certsn")).isEqualTo(applied.getString("certsn"));

        JSONObject sign = new JSONObject().fluentPut("certData", "recipe-1").fluentPut("doctorId", doctorId).fluentPut("organId", 1);
        assertThat(post("/sz/verifySign", sign).getJSONObject("data").getString("data")).isNotBlank();
        // fluentPut changes sign in place, so this second call signs for a fresh doctor id that
        // has no certificate.
        assertThat(post("/sz/verifySign", sign.fluentPut("doctorId", Stubs.newId())).getString("msg")).isEqualTo("您尚未完成资质认证,请先完成授权认证");
    }

    @Test
    void theSealPasswordLocksAfterThreeWrongTriesUntilItIsSetAgain() {
        long doctorId = Stubs.newId();
        apply(doctorId);
        JSONObject password = new JSONObject().fluentPut("doctorId", doctorId).fluentPut("password", "p1");
        // Before any password is set, a login without one gets the wrong-password message.
        assertThat(post("/sz/certLogin", new JSONObject().fluentPut("doctorId", doctorId)).getString("msg")).isEqualTo("密码输入错误,请重试");
        assertThat(post("/sz/editPassword", password).getString("data")).isEqualTo("密码设置成功");
        // The same password a second time is refused as equal to the old one.
        assertThat(post("/sz/editPassword", password).getString("msg")).isEqualTo("新密码与旧密码一致,请重新输入");
        assertThat(post("/sz/certLogin", password).getString("code")).isEqualTo("0");

        // Two wrong tries, then the right one: the count starts again.
        JSONObject wrong = new JSONObject().fluentPut("doctorId", doctorId).fluentPut("password", "p2");
        post("/sz/certLogin", wrong);
        post("/sz/certLogin", wrong);
        // Two wrong tries, then the right one, so the count starts again.
        assertThat(post("/sz/certLogin", password).getString("code")).isEqualTo("0");
        // This is wrong try one of a new count; with the next two the third one locks.
        assertThat(post("/sz/certLogin", wrong).getString("msg")).isEqualTo("密码输入错误,请重试");
        post("/sz/certLogin", wrong);
        assertThat(post("/sz/certLogin", wrong).getString("msg")).startsWith("您已连续输错3次密码");
        // Once locked, even the right password is refused.
        assertThat(post("/sz/certLogin", password).getString("msg")).startsWith("您已连续输错3次密码");

        // fluentPut turns password into "p3"; setting a new password lifts the lock, and the next
        // line logs in with "p3".
        post("/sz/editPassword", password.fluentPut("password", "p3"));
        assertThat(post("/sz/certLogin", password).getString("code")).isEqualTo("0");
    }

    @Test
    void saveSignNeedsTheCertificateAndNewSaveSignMakesTheRow() {
        long certified = Stubs.newId();
        apply(certified);
        // stamp is reused and changed in place further down.
        JSONObject stamp = new JSONObject().fluentPut("doctorId", certified).fluentPut("url", "http://files/s1.png");
        assertThat(withAppCode("/sz/saveSign", stamp).getString("code")).isEqualTo("0");
        assertThat(rest.exchange("/sz/getSign?doctorId=" + certified, HttpMethod.GET,
                new HttpEntity<>(headers()), String.class).getBody()).contains("http://files/s1.png");

        long uncertified = Stubs.newId();
        stamp.fluentPut("doctorId", uncertified).fluentPut("url", "http://files/s2.png");
        // saveSign refuses a doctor without a certificate; newSaveSign stores the stamp all the
        // same, and getSign then finds it.
        assertThat(withAppCode("/sz/saveSign", stamp).getString("msg")).isEqualTo("暂不能使用.您尚未完成资质认证,请先完成授权认证");
        assertThat(withAppCode("/sz/newSaveSign", stamp).getString("code")).isEqualTo("0");
        assertThat(rest.exchange("/sz/getSign?doctorId=" + uncertified, HttpMethod.GET,
                new HttpEntity<>(headers()), String.class).getBody()).contains("http://files/s2.png");
    }

    /**
     * The same appCode header as withAppCode, for the GET calls made with exchange.
     */
    private static HttpHeaders headers() {
        HttpHeaders headers = new HttpHeaders();
        headers.set("appCode", "SZ");
        return headers;
    }
}
