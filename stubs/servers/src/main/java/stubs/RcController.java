/*
 * Stand-in for the RC signing service (myprop.biopsy-req-domain, /rc): every request must carry the RequestUtils
 * signature of a known appId. Users get SM2 keys and certificates of the stand-in CA; auth codes follow an identity
 * check; sign jobs are signed with the user's key; time stamps are real RFC 3161 tokens of the stand-in TSA.
 */
package stubs;

import com.alibaba.fastjson.JSONObject;

import java.security.KeyPair;
import java.util.Base64;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rc")
public class RcController {

    private final HtController secrets;
    /** userId to user */
    private final Map<String, User> users = new ConcurrentHashMap<>();

    static class User {
        String userId = UUID.randomUUID().toString().replace("-", "");
        JSONObject person;
        KeyPair keyPair = Sm2.keyPair();
        String cert;
    }

    public RcController(HtController secrets) {
        this.secrets = secrets;
    }

    private static JSONObject reply(int status, String message, Object data) {
        return new JSONObject(true).fluentPut("status", status).fluentPut("message", message).fluentPut("data", data);
    }

    private User byIdNumber(String idNumber) {
        return users.values().stream().filter(u -> u.person.getString("idNumber").equals(idNumber)).findFirst().orElse(null);
    }

    @PostMapping("/{action}")
    public JSONObject call(@PathVariable String action, @RequestBody JSONObject request) throws Exception {
        if (!Json.requestSigned(request, secrets.getApps().get(request.getString("appId")))) {
            return reply(401, "签名校验失败", null);
        }
        User user = users.get(String.valueOf(request.getString("userId")));
        switch (action) {
            case "addUser":
                User added = byIdNumber(request.getString("idNumber"));
                if (added == null) {
                    added = new User();
                    added.person = request;
                    added.cert = Sm2.encode(Sm2.issue("CN=" + request.getString("userName") + ",SERIALNUMBER=" + request.getString("idNumber"),
                            added.keyPair, 365));
                    users.put(added.userId, added);
                }
                return reply(200, "SUCCESS", new JSONObject().fluentPut("userId", added.userId));
            case "getAuthCodeWithIdenVerify":
                if (user == null || !Objects.equals(user.person.getString("idNumber"), request.getString("idNumber"))
                        || !Objects.equals(user.person.getString("userName"), request.getString("userName"))) {
                    return reply(400, "身份信息不一致", null);
                }
                String authCode = UUID.randomUUID().toString().substring(0, 8);
                return reply(200, "SUCCESS", new JSONObject().fluentPut("authCode", authCode)
                        .fluentPut("code", "rc://activate?userId=" + user.userId + "&authCode=" + authCode));
            case "addSignJob":
                String signDataId = UUID.randomUUID().toString().replace("-", "");
                JSONObject job = new JSONObject(true).fluentPut("signDataId", signDataId).fluentPut("qrCode", "rc://sign?signDataId=" + signDataId);
                if (user != null) {
                    job.fluentPut("signature", Sm2.sign(user.keyPair.getPrivate(), Base64.getDecoder().decode(request.getString("data"))))
                            .fluentPut("cert", user.cert);
                }
                return reply(200, "SUCCESS", job);
            case "createAndGetTssInfo":
                return reply(200, "SUCCESS", new JSONObject().fluentPut("tsResp",
                        Tsa.stamp(Base64.getDecoder().decode(request.getString("oriData")), "SHA-256", "true".equals(request.getString("attachCert")))));
            case "getTSInfo":
                try {
                    return reply(200, "SUCCESS", new JSONObject().fluentPut("tsInfo", Tsa.info(request.getString("tsResp"), request.getString("type"))));
                } catch (IllegalArgumentException e) {
                    return reply(400, e.getMessage(), null);
                }
            case "verifyTS":
                boolean valid = Tsa.verify(request.getString("tsResp"), Base64.getDecoder().decode(request.getString("oriData"))) != null;
                return reply(200, "SUCCESS", new JSONObject().fluentPut("verifyRes", String.valueOf(valid)));
            case "queryUserInfo":
                User found = byIdNumber(request.getString("idNumber"));
                return found == null ? reply(404, "用户不存在", null) : reply(200, "SUCCESS", new JSONObject().fluentPut("msspId", found.userId)
                        .fluentPut("username", found.person.getString("userName")).fluentPut("orgId", found.person.getString("orgId")));
            case "verifySign":
                return Sm2.verify(request.getString("cert"), Base64.getDecoder().decode(request.getString("plain")), request.getString("signValue"))
                        ? reply(200, "SUCCESS", null) : reply(400, "验签失败", null);
            default:
                return reply(404, "unknown action " + action, null);
        }
    }
}
