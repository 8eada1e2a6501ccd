/*
 * Stand-in for the HBCA service that a hospital's config_dic.url points at (/hbca): client-credential tokens,
 * checked on every call; SM2 sign and encryption certificates of the stand-in CA under a certificate subject,
 * with the password 123456; single-use auth codes after the password; signatures with the certificate's key;
 * RFC 3161 time stamps; extension and password change. Clients are registered through /hbca/admin/client.
 */
package stubs;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/hbca")
public class HbcaController {

    private final Map<String, String> clients = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** certSubjectId to holder */
    private final Map<String, Holder> holders = new ConcurrentHashMap<>();
    /** auth code to certSubjectId */
    private final Map<String, String> authCodes = new ConcurrentHashMap<>();

    static class Holder {
        String subject;
        KeyPair signKey = Sm2.keyPair();
        KeyPair encryptKey = Sm2.keyPair();
        String password = "123456";
        int years = 1;
    }

    private static JSONObject reply(int code, String message, Object data) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("message", message).fluentPut("data", data);
    }

    /** Registers a client {clientId, secret}, in place of the vendor's onboarding. */
    @PostMapping("/admin/client")
    public JSONObject client(@RequestBody JSONObject client) {
        clients.put(client.getString("clientId"), client.getString("secret"));
        return reply(0, "success", null);
    }

    @PostMapping("/auth/oauth/token")
    public JSONObject token(@RequestHeader("Authorization") String authorization, @RequestParam("grant_type") String grantType) {
        String[] credentials = new String(Base64.getDecoder().decode(authorization.replace("Basic ", "")), StandardCharsets.UTF_8).split(":", 2);
        if (!"client_credentials".equals(grantType) || credentials.length < 2 || !credentials[1].equals(clients.get(credentials[0]))) {
            return new JSONObject().fluentPut("error", "invalid_client");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return new JSONObject().fluentPut("access_token", token).fluentPut("token_type", "bearer").fluentPut("scope", "all");
    }

    @PostMapping("/{area}/api/{action}")
    public JSONObject api(@RequestHeader(value = "Authorization", defaultValue = "") String authorization, @PathVariable String area,
                          @PathVariable String action, @RequestParam Map<String, String> form) {
        if (!tokens.contains(authorization.replace("Bearer ", ""))) {
            return reply(401, "token无效", null);
        }
        if ("timestamp".equals(area)) {
            return reply(0, "success", Tsa.stamp(Base64.getDecoder().decode(form.get("data")), "SHA-256"));
        }
        Holder holder = holders.get(String.valueOf(form.get("certSubjectId")));
        switch (action) {
            case "add":
                holder = new Holder();
                holder.subject = "CN=" + form.get("userName") + ",SERIALNUMBER=" + form.get("userCode");
                String certSubjectId = UUID.randomUUID().toString().replace("-", "");
                holders.put(certSubjectId, holder);
                return reply(0, "success", issue(certSubjectId, holder));
            case "delay":
                if (holder == null) {
                    return reply(404, "证书不存在", null);
                }
                holder.years++;
                return reply(0, "success", issue(form.get("certSubjectId"), holder));
            case "authcode":
                if (holder == null || !"2".equals(form.get("type")) || !holder.password.equals(form.get("data"))) {
                    return reply(1, "证书口令错误", null);
                }
                String authcode = UUID.randomUUID().toString().replace("-", "");
                authCodes.put(authcode, form.get("certSubjectId"));
                return reply(0, "success", new JSONObject().fluentPut("authcode", authcode));
            case "sign":
                if (holder == null || !authCodes.remove(String.valueOf(form.get("authCode")), form.get("certSubjectId"))) {
                    return reply(2, "授权码无效", null);
                }
                return reply(0, "success", Sm2.sign(holder.signKey.getPrivate(), Base64.getDecoder().decode(form.get("dataB64"))));
            case "changepassword":
                if (holder == null || !holder.password.equals(form.get("oldPassword"))) {
                    return reply(1, "原口令错误", null);
                }
                holder.password = form.get("newPassword");
                return reply(0, "success", null);
            default:
                return reply(404, "unknown action " + action, null);
        }
    }

    private static JSONObject issue(String certSubjectId, Holder holder) {
        X509Certificate sign = Sm2.issue(holder.subject, holder.signKey, 365 * holder.years);
        X509Certificate encrypt = Sm2.issue(holder.subject, holder.encryptKey, 365 * holder.years);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return new JSONObject(true).fluentPut("certSubjectId", certSubjectId).fluentPut("signCertSN", sign.getSerialNumber().toString(16))
                .fluentPut("encryptCertSN", encrypt.getSerialNumber().toString(16)).fluentPut("notBefore", format.format(sign.getNotBefore()))
                .fluentPut("notAfter", format.format(sign.getNotAfter())).fluentPut("signCertBase64", Sm2.encode(sign))
                .fluentPut("encryptCertBase64", Sm2.encode(encrypt));
    }
}
