/*
 * Stand-in for the SZCA service (szca.url, /szca): project tokens, SMS codes per phone (read through /szca/sim/sms
 * in place of the phone), single-use random numbers, personal SM2 certificates issued from an uploaded application,
 * and SM3withSM2 signatures over a hash with the certificate's key.
 */
package stubs;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Serves an in-memory imitation of the SZCA endpoints, with all state held in concurrent maps that
 * last only as long as this controller. A caller first gets a token from /core/api/token, then a
 * random number and a certificate (the applyId and certsn are returned together), and finally
 * calls /sign/hash. That call checks that the token's project matches authInfo.projectId, then
 * removes the random number, then looks up the certificate, so a request that fails the
 * certificate check has still used up its number.
 */
@RestController
@RequestMapping("/szca")
public class SzcaController {

    private final HtController secrets;
    /** token to projectId */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Set<String> randomNumbers = ConcurrentHashMap.newKeySet();
    /** applyId to certificate holder */
    private final Map<String, Holder> holders = new ConcurrentHashMap<>();

    static class Holder {
        KeyPair keyPair = Sm2.keyPair();
        String certsn;
    }

    public SzcaController(HtController secrets) {
        this.secrets = secrets;
    }

    private static JSONObject reply(String code, String message) {
        return new JSONObject(true).fluentPut("resultcode", code).fluentPut("resultmsg", message);
    }

    @PostMapping("/core/api/token")
    public JSONObject token(@RequestParam String projectId, @RequestParam String secret) {
        if (!secret.equals(secrets.getApps().get(projectId))) {
            return reply("1", "projectId或secret错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, projectId);
        return reply("0", "success").fluentPut("token", token);
    }

    @GetMapping("/core/api/randomNumber")
    public JSONObject randomNumber(@RequestParam String token) {
        if (!tokens.containsKey(token)) {
            return reply("401", "token无效");
        }
        String number = String.valueOf(ThreadLocalRandom.current().nextInt(100_000_000, 999_999_999));
        randomNumbers.add(number);
        return reply("0", "success").fluentPut("data", number);
    }

    @PostMapping("/core/api/sms/send/randomNumber")
    public JSONObject sendSms(@RequestParam String token, @RequestParam String phone) {
        if (!tokens.containsKey(token)) {
            return reply("401", "token无效");
        }
        smsCodes.put(phone, String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000)));
        return reply("0", "验证码已发送");
    }

    @PostMapping("/core/api/sms/verify/randomNumber")
    public JSONObject verifySms(@RequestParam String token, @RequestParam String phone, @RequestParam String randomNumber) {
        if (!tokens.containsKey(token)) {
            return reply("401", "token无效");
        }
        return smsCodes.remove(phone, randomNumber) ? reply("0", "验证成功") : reply("1", "验证码错误");
    }

    /** The SMS code last sent to a phone, in place of the phone. */
    @GetMapping("/sim/sms")
    public String sms(@RequestParam String phone) {
        return smsCodes.get(phone);
    }

    @PostMapping("/core/api/cert/supApplyPerson")
    public JSONObject supApplyPerson(@RequestParam String token, @RequestParam String doctorId, @RequestParam(required = false) String organId,
                                     @RequestParam(required = false) String email, @RequestParam(required = false) String orderno,
                                     @RequestParam MultipartFile file) {
        if (!tokens.containsKey(token)) {
            return reply("401", "token无效");
        }
        if (file.isEmpty()) {
            return new JSONObject().fluentPut("resultcode", "1").fluentPut("msg", "申请材料为空");
        }
        Holder holder = new Holder();
        java.security.cert.X509Certificate cert = Sm2.issue("CN=doctor " + doctorId + ",O=organ " + organId
                + (email == null ? "" : ",E=" + email), holder.keyPair, 365);
        holder.certsn = cert.getSerialNumber().toString(16);
        String applyId = UUID.randomUUID().toString().replace("-", "");
        holders.put(applyId, holder);
        return new JSONObject(true).fluentPut("resultcode", "0").fluentPut("msg", "申请成功（个人证书）").fluentPut("applyId", applyId)
                .fluentPut("certsn", holder.certsn).fluentPut("cert", Sm2.encode(cert));
    }

    @PostMapping("/core/api/sign/hash")
    public JSONObject signHash(@RequestParam String token, @RequestBody JSONObject request) {
        JSONObject authInfo = request.getJSONObject("authInfo");
        if (!String.valueOf(tokens.get(token)).equals(authInfo.getString("projectId"))) {
            return reply("401", "token无效");
        }
        if (!randomNumbers.remove(String.valueOf(authInfo.getString("authCode")))) {
            return reply("2", "终端安全码无效");
        }
        Holder holder = holders.get(String.valueOf(request.getString("applyId")));
        if (holder == null || !holder.certsn.equals(authInfo.getString("certsn"))) {
            return reply("3", "证书不存在");
        }
        return reply("0", "success").fluentPut("data",
                Sm2.sign(holder.keyPair.getPrivate(), request.getString("hshCode").getBytes(StandardCharsets.UTF_8)));
    }
}
