/*
 * Stand-in servers' shared helpers: the vendor reply shapes {status, message, data} and {code, msg, data},
 * and a request signature scheme that matches the service's own SignUtil (sorted key=value pairs, HmacSHA256).
 */
package stubs;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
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

    /** The platform's body signature: HmacSHA256 over the non-empty fields sorted by name, upper-case hex. */
    public static String bodySign(Map<String, Object> body, String secret) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(body).entrySet()) {
            if (e.getValue() != null && !"".equals(e.getValue())) {
                content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(content.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
