/*
 * End-to-end tests that drive the running server over HTTP on its defined port. Each test checks
 * the JSON replies and the rows the server writes, read back through JdbcTemplate. Some tests also
 * check the Redis keys the server sets in the cluster, and two check the captured console output.
 * Before each test, doctor() makes a fresh id number and doctor id, registers the doctor at the
 * platform, enrols them at HT with a matching photo and passes checkUserIdentity. Every test
 * therefore starts with the doctor already bound to an HT user. The post and get helpers turn each
 * reply into a JSONObject whose code, msg and data fields the assertions read.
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

import redis.clients.jedis.JedisCluster;

/**
 * HT cloud signing, face check, sign records and free-PIN signing.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@ExtendWith(OutputCaptureExtension.class)
class HtJobsTest {

    /**
     * TestRestTemplate from SpringBootTest resolves the relative paths used below against the
     * started server.
     */
    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private JedisCluster jedisCluster;

    /**
     * Set again by doctor() before each test; JUnit's default per-method lifecycle gives each test
     * its own instance, so these values never carry over between tests.
     */
    private long doctorId;
    private String idNumber;

    /**
     * The body is written to JSON text and parsed back, so any bean, map or JSONObject goes out as
     * a plain JSON object. The reply is taken as a String and parsed, so assertions read raw
     * fields rather than a mapped type.
     */
    private JSONObject post(String path, Object body) {
        return JSON.parseObject(rest.postForObject(path, JSON.parseObject(JSON.toJSONString(body)), String.class));
    }

    private JSONObject get(String path) {
        return JSON.parseObject(rest.getForObject(path, String.class));
    }

    /** A doctor at the platform and enrolled at HT with the left-right photo, identity checked here. */
    @BeforeEach
    void doctor() {
        // A new id number and doctor id per test keep one test's enrolments and rows from matching
        // another's.
        idNumber = Stubs.idCard("19800101");
        doctorId = Stubs.newId();
        Stubs.post("/platform/doctor/save", new JSONObject().fluentPut("id", doctorId).fluentPut("name", "Zhang San").fluentPut("credNo", idNumber));
        Stubs.post("/ht/sim/users", new JSONObject().fluentPut("idNumber", idNumber).fluentPut("name", "Zhang San").fluentPut("orgId", "ORG")
                .fluentPut("photo", Stubs.photo(true)));
        // Asserting here makes every test in the class fail at setup if the identity binding
        // itself fails.
        assertThat(post("/api/ht/checkUserIdentity", identity(idNumber)).getString("code")).isEqualTo("0");
    }

    /**
     * Only the id number varies, so a test can send another person's number under the same doctor
     * id. Callers add fields with fluentPut, which changes the returned object in place.
     */
    private JSONObject identity(String id) {
        return new JSONObject().fluentPut("doctorId", doctorId).fluentPut("name", "Zhang San").fluentPut("idNumber", id).fluentPut("appCode", "HT");
    }

    @Test
    void checkUserIdentityKeepsTheVendorUserAndRefusesAnotherIdNumber() {
        // getUserId answers the HT user id bound during setup; it is the open_id key of the
        // doctor's ca_doctor row.
        String userId = get("/api/ht/getUserId?doctorId=" + doctorId + "&appCode=HT").getString("data");
        assertThat(userId).isNotBlank();
        assertThat(jdbc.queryForObject("SELECT platform FROM ca_doctor WHERE open_id = ?", String.class, userId)).isEqualTo("HT_CA");
        // A second id number for an already bound doctor is refused with the mismatch message, so
        // setup's binding is kept rather than replaced.
        assertThat(post("/api/ht/checkUserIdentity", identity(Stubs.idCard("19800102"))).getString("msg"))
                .isEqualTo("用户信息和系统信息不匹配，请输入正确的个人信息！");
    }

    @Test
    void checkFaceIdAndGetActivationCodeAnswersACodeOnlyForTheEnrolledFace() {
        JSONObject request = identity(idNumber).fluentPut("userPhoto", Stubs.photo(true));
        JSONObject code = post("/api/ht/checkFaceIdAndGetActivationCode", request).getJSONObject("data");
        assertThat(code.getString("authCode")).isNotBlank();
        // fluentPut changes request in place, so this is the same identity with a non-matching
        // face, which is refused.
        assertThat(post("/api/ht/checkFaceIdAndGetActivationCode", request.fluentPut("userPhoto", Stubs.photo(false))).getString("msg"))
                .isEqualTo("活体校验失败-身份证验证系统判断为不同人");

        // Another person enrolled at HT, with their own face, gets no code through this doctor.
        String otherId = Stubs.idCard("19800103");
        Stubs.post("/ht/sim/users", new JSONObject().fluentPut("idNumber", otherId).fluentPut("name", "Li Si").fluentPut("orgId", "ORG")
                .fluentPut("photo", Stubs.photo(true)));
        JSONObject other = identity(otherId).fluentPut("name", "Li Si").fluentPut("userPhoto", Stubs.photo(true));
        // The face matches the other person's enrolment, yet the request is refused because that
        // id number does not belong to this doctor.
        assertThat(post("/api/ht/checkFaceIdAndGetActivationCode", other).getString("msg")).isEqualTo("用户信息错误");
    }

    @Test
    void checkFaceIdLogsEachCheckAndRefusesABadIdNumberOrName(CapturedOutput output) {
        // checkFaceId takes no doctor id; it checks name, id number and photo directly.
        assertThat(checkFaceId("Zhang San", idNumber).getString("code")).isEqualTo("0");
        // The base64 photo must never reach stdout, even though each check is logged to the tables
        // below.
        assertThat(output.getOut()).doesNotContain(Stubs.photo(true));
        assertThat(checkFaceId("Li Si", idNumber).getString("msg")).isEqualTo("活体校验失败-姓名验证不一致");
        // Each check leaves a request row and a response row linked by user_trans_id. Ordering by
        // response id gives the pass result "1", then the name mismatch "2".
        assertThat(jdbc.queryForList("SELECT r.identity_result FROM ht_check_face_req_log q JOIN ht_check_face_resp_log r "
                + "ON r.user_trans_id = q.user_trans_id WHERE q.id_number = ? ORDER BY r.id", String.class, idNumber)).containsExactly("1", "2");
        // The first 17 characters are kept and the last one is swapped: an id ending in "0" gets
        // "1", any other ending gets "0". The id always changes, and the changed last character
        // fails the format check.
        assertThat(checkFaceId("Zhang San", idNumber.substring(0, 17) + (idNumber.endsWith("0") ? "1" : "0")).getString("msg")).isEqualTo("身份证格式错误！");
    }

    private JSONObject checkFaceId(String name, String id) {
        return post("/api/check/checkFaceId", new JSONObject().fluentPut("name", name).fluentPut("idNumber", id).fluentPut("userPhoto", Stubs.photo(true)));
    }

    @Test
    void aSignJobSignedOnThePhoneIsRecordedAndVerified() {
        // doctorId is sent as a String here; the reply's data carries the userId and signDataId
        // that the signing and record steps reuse.
        JSONObject job = post("/api/ht/addSignJobAndGetResult", new JSONObject().fluentPut("doctorId", String.valueOf(doctorId)).fluentPut("appCode", "HT")
                .fluentPut("jsonData", "{\"recipe\":1}")).getJSONObject("data");
        // Stands in for signing on the phone, answering the signature, cert and signId for the
        // job.
        JSONObject signed = Stubs.post("/ht/sim/sign", job).getJSONObject("data");
        JSONObject record = new JSONObject().fluentPut("userId", job.getString("userId")).fluentPut("signDataId", job.getString("signDataId"))
                .fluentPut("signData", "{\"recipe\":1}").fluentPut("signature", signed.getString("signature")).fluentPut("cert", signed.getString("cert"))
                .fluentPut("signId", signed.getString("signId")).fluentPut("signSceneCode", 20);
        assertThat(post("/api/ht/record/saveHtSignRecord", record).getString("code")).isEqualTo("0");
        // The scene code 20 sent with the record is stored on the ht_sign_record row found by
        // signDataId.
        assertThat(jdbc.queryForObject("SELECT sign_scene_code FROM ht_sign_record WHERE sign_data_id = ?", Integer.class, job.getString("signDataId")))
                .isEqualTo(20);
        // fluentPut reuses the same record with scene code 99, which is outside the accepted codes
        // and refused.
        assertThat(post("/api/ht/record/saveHtSignRecord", record.fluentPut("signSceneCode", 99)).getString("msg")).isEqualTo("业务场景code错误！");

        JSONObject verify = new JSONObject().fluentPut("plain", "{\"recipe\":1}").fluentPut("signValue", signed.getString("signature"))
                .fluentPut("cert", signed.getString("cert"));
        assertThat(post("/api/ht/record/verifySign", verify).getString("code")).isEqualTo("0");
        // Changing the plain text after signing makes verification fail; the vendor's answer is
        // passed on behind a fixed message prefix.
        assertThat(post("/api/ht/record/verifySign", verify.fluentPut("plain", "{\"recipe\":2}")).getString("msg")).startsWith("三方请求返回结果异常：");
    }

    @Test
    void autoSignAsksForTheQrUntilConfirmedThenSignsUntilEnded() {
        JSONObject request = new JSONObject().fluentPut("doctorId", String.valueOf(doctorId)).fluentPut("appCode", "HT")
                .fluentPut("toBeSignedData", "abc").fluentPut("signSceneCode", 10);
        // Until the phone confirms, every autoSign answers type "10" (show the QR). The repeated
        // call shows asking again does not move the state on.
        assertThat(post("/api/ht/autoSign", request).getJSONObject("data").getString("type")).isEqualTo("10");
        assertThat(post("/api/ht/autoSign", request).getJSONObject("data").getString("type")).isEqualTo("10");
        // The token is stored under the doctor id as a plain string key; its TTL lies just above
        // 2000 seconds.
        String token = jedisCluster.get(String.valueOf(doctorId));
        assertThat(jedisCluster.ttl(String.valueOf(doctorId))).isBetween(2000L, 2100L);

        // Signing the stored token at HT is the phone's confirmation; the next autoSign can then
        // sign directly.
        Stubs.post("/ht/sim/sign", new JSONObject().fluentPut("signDataId", token));
        JSONObject signed = post("/api/ht/autoSign", request).getJSONObject("data");
        assertThat(signed.getString("type")).isEqualTo("20");
        // Type "20" answers the stamp URL, the same one getStamp gives. Its body starts with the
        // PNG signature bytes 0x89 'P' 'N' 'G'.
        assertThat(signed.getString("data")).isEqualTo(get("/api/ht/getStamp?doctorId=" + doctorId + "&appCode=HT").getString("data"));
        assertThat(rest.getForEntity(signed.getString("data"), byte[].class).getBody()).startsWith(0x89, 'P', 'N', 'G');

        assertThat(post("/api/ht/endAutoSign", request).getString("code")).isEqualTo("0");
        // endAutoSign deletes the Redis key, so the next call starts over with type "10".
        assertThat(jedisCluster.get(String.valueOf(doctorId))).isNull();
        assertThat(post("/api/ht/autoSign", request).getJSONObject("data").getString("type")).isEqualTo("10");
    }

    @Test
    void theNd2StampIsTheVendorsSealStoredOnce() {
        String url = get("/nd2/getNd2Stamp?doctorId=" + doctorId + "&appCode=HT").getString("data");
        assertThat(rest.getForEntity(url, byte[].class).getBody()).startsWith(0x89, 'P', 'N', 'G');
        // A second request answers the same URL, so the seal is fetched and stored only once per
        // doctor.
        assertThat(get("/nd2/getNd2Stamp?doctorId=" + doctorId + "&appCode=HT").getString("data")).isEqualTo(url);
        // A doctor id with no CA binding gets the refusal message instead of a URL.
        assertThat(get("/nd2/getNd2Stamp?doctorId=" + Stubs.newId() + "&appCode=HT").getString("msg")).isEqualTo("该用户没有通过CA认证，无法查询CA签章！");
    }

    @Test
    void freePinHoldsForItsDaysUntilClosedAndTheLoginTaskNeedsAnHtDoctor(CapturedOutput output) {
        // pin is changed in place by later fluentPut calls, so each later request carries the
        // latest dayValue and doctorId; the order of the steps below matters.
        JSONObject pin = new JSONObject().fluentPut("doctorId", doctorId).fluentPut("organId", 5).fluentPut("appCode", "HT")
                .fluentPut("dayValue", 7).fluentPut("pinCode", "pin-" + doctorId);
        post("/ca_free_pin/setup_free_pin", pin);
        String query = "/ca_free_pin/get_free_pin_sign?organId=5&doctorId=" + doctorId;
        assertThat(get(query).getJSONObject("data").getString("pinCode")).isEqualTo("pin-" + doctorId);

        // A dayValue of 0 turns free-PIN off: status -1 both in the answer and in the
        // ca_free_pin_sign row.
        post("/ca_free_pin/setup_free_pin", pin.fluentPut("dayValue", 0));
        assertThat(get(query).getJSONObject("data").getInteger("freePinStatus")).isEqualTo(-1);
        assertThat(jdbc.queryForObject("SELECT status FROM ca_free_pin_sign WHERE doctor_id = ?", Integer.class, doctorId)).isEqualTo(-1);

        post("/ca_free_pin/setup_free_pin", pin.fluentPut("dayValue", 7));
        // Closing after re-enabling for 7 days also gives status -1, so closing ends the period
        // early.
        post("/ca_free_pin/close_ca_free_pin", pin);
        assertThat(get(query).getJSONObject("data").getInteger("freePinStatus")).isEqualTo(-1);
        // The PIN code itself never appears in the logs.
        assertThat(output.getOut()).doesNotContain("pin-" + doctorId);

        assertThat(post("/ca_free_pin/get_login_task_id", pin).getJSONObject("data").getString("signDataId")).isNotBlank();
        // The login task needs a doctor with CA details; the new id has none and is refused.
        assertThat(post("/ca_free_pin/get_login_task_id", pin.fluentPut("doctorId", Stubs.newId())).getString("msg")).isEqualTo("医生CA认证信息不存在");
    }
}
