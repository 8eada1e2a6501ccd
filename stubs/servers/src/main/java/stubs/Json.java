/*
 * Stand-in servers' shared helpers: the vendor reply shape {status, message, data}, and the request signature schemes
 * that match the service's own SignUtil and RequestUtils (sorted key=value pairs, HmacSHA256).
 */
package stubs;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Json {

    private Json() {
    }

    public static JSONObject status(String status, String message, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("status", status);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    public static JSONObject ok(Object data) {
        return status("0", "success", data);
    }

    public static JSONObject fail(String message) {
        return status("1", message, null);
    }

    /** The HT-style request signature: the "sign" field is HmacSHA256 (base64) over the other non-empty fields, sorted. */
    public static boolean requestSigned(Map<String, Object> request, String secret) {
        TreeMap<String, Object> fields = new TreeMap<>(request);
        Object sign = fields.remove("sign");
        return secret != null && sign != null && sign.equals(Base64.getEncoder().encodeToString(hmac(fields, secret)));
    }

    /** The platform's body signature: HmacSHA256 over the non-empty fields sorted by name, upper-case hex. */
    public static String bodySign(Map<String, Object> body, String secret) {
        StringBuilder hex = new StringBuilder();
        for (byte b : hmac(body, secret)) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static byte[] hmac(Map<String, Object> body, String secret) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(body).entrySet()) {
            if (e.getValue() != null && !"".equals(e.getValue())) {
                content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(content.toString().getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
