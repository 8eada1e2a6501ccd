/*
 * Stand-in for HT's cloud-signing service (ht.coss-req-domain, /ht/coss) and face-check service
 * (ht.biopsy-req-domain, /ht/biopsy). Every request must carry the RequestUtils signature of a known appId.
 * Users are enrolled through /ht/sim/users; each gets an SM2 key and a certificate of the stand-in CA.
 * /ht/sim/sign plays the doctor's phone: it signs a pending sign job, or confirms a pending auto-sign authorisation.
 */
package stubs;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ht")
@ConfigurationProperties("stubs")
public class HtController {

    static final int UNSIGNED = 89004025;
    static final int NOT_ON = 89004071;

    private Map<String, String> apps = new ConcurrentHashMap<>();
    /** idNumber to user */
    private final Map<String, User> users = new ConcurrentHashMap<>();
    /** signDataId to job */
    private final Map<String, Job> jobs = new ConcurrentHashMap<>();

    static class User {
        String userId = UUID.randomUUID().toString().replace("-", "");
        JSONObject person;
        KeyPair keyPair = Sm2.keyPair();
        String cert;
        String autoSignJob;
    }

    static class Job {
        String userId;
        byte[] data;
        boolean auth;
        boolean done;
    }

    public void setApps(Map<String, String> apps) {
        this.apps = apps;
    }

    public Map<String, String> getApps() {
        return apps;
    }

    private static JSONObject reply(int status, String message, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("status", status);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    private static JSONObject success(Object data) {
        return reply(200, "SUCCESS", data);
    }

    private boolean signed(JSONObject request) {
        return Json.requestSigned(request, apps.get(request.getString("appId")));
    }

    private User user(String userId) {
        return users.values().stream().filter(u -> u.userId.equals(userId)).findFirst().orElse(null);
    }

    /** Enrols a person {idNumber, name, orgId, photo (base64)}; answers its userId. */
    @PostMapping("/sim/users")
    public JSONObject enrol(@RequestBody JSONObject person) {
        User user = users.computeIfAbsent(person.getString("idNumber"), k -> new User());
        user.person = person;
        user.cert = Sm2.encode(Sm2.issue("CN=" + person.getString("name") + ",SERIALNUMBER=" + person.getString("idNumber"), user.keyPair, 365));
        return success(new JSONObject().fluentPut("userId", user.userId));
    }

    /** The doctor's phone {signDataId, userId}: signs a sign job (answers signature and cert) or confirms auto-sign. */
    @PostMapping("/sim/sign")
    public JSONObject phoneSign(@RequestBody JSONObject request) {
        Job job = jobs.get(request.getString("signDataId"));
        User user = user(job == null || job.userId == null ? request.getString("userId") : job.userId);
        if (job == null || job.done || user == null) {
            return reply(404, "no such pending job", null);
        }
        job.done = true;
        if (job.auth) {
            user.autoSignJob = request.getString("signDataId");
            return success(null);
        }
        job.userId = user.userId;
        return success(new JSONObject().fluentPut("signature", Sm2.sign(user.keyPair.getPrivate(), job.data)).fluentPut("cert", user.cert)
                .fluentPut("signId", UUID.randomUUID().toString()));
    }

    @PostMapping("/coss/{action}")
    public JSONObject coss(@PathVariable String action, @RequestBody JSONObject request) {
        if (!signed(request)) {
            return reply(401, "签名校验失败", null);
        }
        User user = user(request.getString("userId"));
        switch (action) {
            case "queryUserInfo":
                User byId = users.get(String.valueOf(request.getString("idNumber")));
                return byId == null ? reply(404, "用户不存在", null) : success(new JSONObject().fluentPut("userId", byId.userId)
                        .fluentPut("userName", byId.person.getString("name")).fluentPut("orgId", byId.person.getString("orgId")));
            case "getAuthCode":
                if (user == null) {
                    return reply(404, "用户不存在", null);
                }
                String authCode = UUID.randomUUID().toString().substring(0, 8);
                return success(new JSONObject().fluentPut("authCode", authCode)
                        .fluentPut("code", "htca://activate?userId=" + user.userId + "&authCode=" + authCode));
            case "addSignJob":
            case "startAutoSign":
                Job job = new Job();
                job.auth = "startAutoSign".equals(action);
                job.userId = request.getString("userId");
                job.data = job.auth ? new byte[0] : Base64.getDecoder().decode(request.getString("data"));
                String signDataId = UUID.randomUUID().toString().replace("-", "");
                jobs.put(signDataId, job);
                return success(new JSONObject().fluentPut("signDataId", signDataId));
            case "queryImage":
                return user == null ? reply(404, "用户不存在", null)
                        : success(new JSONObject().fluentPut("image", SigningPlatformController.stampImage(user.person.getString("name"))));
            case "verifySign":
                boolean valid = Sm2.verify(request.getString("cert"), Base64.getDecoder().decode(request.getString("plain")), request.getString("signValue"));
                return valid ? success(null) : reply(400, "verify failed", null);
            case "autoSign":
                Job auth = jobs.get(String.valueOf(request.getString("signToken")));
                if (user == null || auth == null || !auth.auth || !user.userId.equals(auth.userId)
                        || (auth.done && !request.getString("signToken").equals(user.autoSignJob))) {
                    return reply(NOT_ON, "自动签未开启或已过期", null);
                }
                if (!auth.done) {
                    return reply(UNSIGNED, "自动签Token对应签名任务未签署", null);
                }
                byte[] data = Base64.getDecoder().decode(request.getString("data"));
                return success(new JSONObject().fluentPut("signDataId", UUID.randomUUID().toString().replace("-", ""))
                        .fluentPut("signResult", Sm2.sign(user.keyPair.getPrivate(), data)).fluentPut("signCert", user.cert));
            case "endAutoSign":
                if (user == null) {
                    return reply(404, "用户不存在", null);
                }
                user.autoSignJob = null;
                return success(null);
            default:
                return reply(404, "unknown action " + action, null);
        }
    }

    @PostMapping("/biopsy/identityFace/checkIdface")
    public JSONObject checkIdface(@RequestBody JSONObject request) {
        if (!signed(request)) {
            return reply(401, "签名校验失败", new JSONObject().fluentPut("errMsg", "签名校验失败"));
        }
        User user = users.get(String.valueOf(request.getString("idNumber")));
        String identityResult = user == null ? "3" : user.person.getString("name").equals(request.getString("name")) ? "1" : "2";
        String faceResult;
        Long photo = averageHash(request.getString("userPhoto"), 100 * 1024);
        if (photo == null) {
            faceResult = "5";
        } else if (user == null || user.person.getString("photo") == null) {
            faceResult = "3";
        } else {
            // This stub decides the face match by comparing 8x8 average-brightness hashes of the
            // two whole images and accepts up to 10 differing bits. Any two images with a similar
            // light and dark layout therefore match, such as two Stubs.photo images split the same
            // way. A real face comparison matches the faces themselves.
            faceResult = Long.bitCount(photo ^ averageHash(user.person.getString("photo"), Integer.MAX_VALUE)) <= 10 ? "1" : "2";
        }
        return success(new JSONObject().fluentPut("resultCode", 0).fluentPut("resultMessage", "成功").fluentPut("identityResult", identityResult)
                .fluentPut("faceResult", faceResult).fluentPut("userTransId", request.getString("userTransId"))
                .fluentPut("transId", UUID.randomUUID().toString().replace("-", "")));
    }

    /** The 8x8 average hash of a base64 image, or null when it is too large or not an image. */
    static Long averageHash(String base64, int maxBytes) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64.getBytes(StandardCharsets.UTF_8));
            BufferedImage image = bytes.length < maxBytes ? ImageIO.read(new ByteArrayInputStream(bytes)) : null;
            if (image == null) {
                return null;
            }
            int[] grey = new int[64];
            long sum = 0;
            for (int i = 0; i < 64; i++) {
                int rgb = image.getRGB((i % 8) * image.getWidth() / 8, (i / 8) * image.getHeight() / 8);
                grey[i] = ((rgb >> 16 & 0xff) + (rgb >> 8 & 0xff) + (rgb & 0xff)) / 3;
                sum += grey[i];
            }
            long hash = 0;
            for (int i = 0; i < 64; i++) {
                hash = hash << 1 | (grey[i] * 64 > sum ? 1 : 0);
            }
            return hash;
        } catch (Exception e) {
            return null;
        }
    }
}
