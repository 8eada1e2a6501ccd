/*
 * Stand-in for the signing platform that config_dic.url points at: clients, access tokens, doctor sync, recipe sync,
 * and, in place of the doctor's review and signing on the platform, /ywx/admin endpoints that post the signed
 * notifyDoctor and notifyRecipe callbacks to the service (stubs.service-url). Each doctor gets a real RSA key pair;
 * signed recipes carry a real SHA256withRSA signature of the recipe body.
 */
package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

@RestController
@RequestMapping("/ywx")
public class SigningPlatformController {

    /** clientId to secret */
    final Map<String, String> clients = new ConcurrentHashMap<>();
    /** access token to clientId; the SXK gateway's tokens live here too */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** openId to doctor */
    final Map<String, Doctor> doctors = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> recipes = new ConcurrentHashMap<>();
    private final KeyPair platformKey = rsa();
    private final RestTemplate rest = new RestTemplate();

    @Value("${stubs.service-url}")
    private String serviceUrl;

    static class Doctor {
        String clientId;
        String openId;
        JSONObject body;
        String process = "0";
        String note;
        String stamp;
        KeyPair keyPair = rsa();
    }

    /** Registers a client {clientId, secret}, in place of the platform's onboarding. */
    @PostMapping("/admin/client")
    public JSONObject client(@RequestBody JSONObject client) {
        clients.put(client.getString("clientId"), client.getString("secret"));
        return Json.ok(null);
    }

    @GetMapping("/device/server/oauth/getAccessToken")
    public JSONObject getAccessToken(@RequestParam String clientId, @RequestParam String appSecret) {
        if (!appSecret.equals(clients.get(clientId))) {
            return Json.fail("clientId或appSecret错误");
        }
        JSONObject data = new JSONObject();
        data.put("accessToken", newToken(clientId));
        return Json.ok(data);
    }

    String newToken(String clientId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, clientId);
        return token;
    }

    @PostMapping("/am/v2/doctor/syn")
    public JSONObject doctorSyn(@RequestBody JSONObject request) {
        JSONObject head = request.getJSONObject("head");
        JSONObject body = request.getJSONObject("body");
        String clientId = head.getString("clientId");
        if (!clientId.equals(tokens.get(head.getString("accessToken")))) {
            return Json.fail("accessToken无效");
        }
        if (!Json.bodySign(body, clients.get(clientId)).equals(head.getString("bodySign"))) {
            return Json.fail("bodySign校验失败");
        }
        String uid = body.getString("uid");
        Doctor doctor = doctors.values().stream()
                .filter(d -> d.clientId.equals(clientId) && uid != null && uid.equals(d.body.getString("uid")))
                .findFirst().orElseGet(Doctor::new);
        if (doctor.openId == null) {
            doctor.clientId = clientId;
            doctor.openId = UUID.randomUUID().toString().replace("-", "");
            doctors.put(doctor.openId, doctor);
        }
        doctor.body = body;
        doctor.process = "0";
        JSONObject data = new JSONObject();
        data.put("openId", doctor.openId);
        return Json.ok(data);
    }

    @PostMapping("/am/v2/recipe/syn")
    public JSONObject recipeSyn(@RequestBody JSONObject request) {
        JSONObject msg = request.getJSONObject("msg");
        JSONObject head = msg.getJSONObject("head");
        JSONObject body = msg.getJSONObject("body");
        String clientId = tokens.get(String.valueOf(head.getString("accessToken")));
        if (clientId == null || !clientId.equals(head.getString("clientId"))) {
            return Json.fail("accessToken无效");
        }
        Doctor doctor = doctors.get(String.valueOf(body.getString("openId")));
        if (doctor == null || !doctor.clientId.equals(clientId) || !"2".equals(doctor.process)) {
            return Json.fail("医师未完成认证");
        }
        if (body.getString("urId") == null) {
            return Json.fail("urId不能为空");
        }
        String uniqueId = UUID.randomUUID().toString().replace("-", "");
        recipes.put(uniqueId, request);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONObject data = new JSONObject();
        data.put("uniqueId", uniqueId);
        data.put("timeStampSignData", time + "|" + sign(platformKey.getPrivate(), uniqueId + "|" + time));
        return Json.ok(data);
    }

    /**
     * Plays the platform's review of a doctor {openId, process, note}: process 2 issues the doctor's stamp.
     * Posts the signed notifyDoctor callback and answers the service's reply.
     */
    @PostMapping("/admin/doctor/review")
    public JSONObject reviewDoctor(@RequestBody JSONObject review) {
        Doctor doctor = doctors.get(review.getString("openId"));
        doctor.process = review.getString("process");
        doctor.note = review.getString("note");
        JSONObject body = new JSONObject();
        body.put("openId", doctor.openId);
        body.put("phoneNum", doctor.body.getString("phone"));
        body.put("process", doctor.process);
        body.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        body.put("note", doctor.note);
        if ("2".equals(doctor.process)) {
            doctor.stamp = stampImage(doctor.body.getString("doctorName"));
            body.put("stamp", doctor.stamp);
            body.put("stampStatus", "11");
        }
        return callback("/api/notifyDoctor", doctor.clientId, body, review.getString("sign"));
    }

    /**
     * Plays the doctor signing or refusing a recipe {uniqueId, status, reason}: without a reason the recipe body is
     * signed with the doctor's key. Posts the signed notifyRecipe callback and answers the service's reply.
     */
    @PostMapping("/admin/recipe/sign")
    public JSONObject signRecipe(@RequestBody JSONObject signing) {
        JSONObject recipe = recipes.get(signing.getString("uniqueId"));
        JSONObject recipeBody = recipe.getJSONObject("msg").getJSONObject("body");
        Doctor doctor = doctors.get(recipeBody.getString("openId"));
        JSONObject body = new JSONObject();
        body.put("openId", doctor.openId);
        body.put("urId", recipeBody.getString("urId"));
        body.put("uniqueId", signing.getString("uniqueId"));
        body.put("status", signing.getInteger("status"));
        body.put("reason", signing.getString("reason"));
        if (signing.getString("reason") == null) {
            body.put("signedData", sign(doctor.keyPair.getPrivate(), recipeBody.toJSONString()));
        }
        return callback("/api/notifyRecipe", doctor.clientId, body, signing.getString("sign"));
    }

    private JSONObject callback(String path, String clientId, JSONObject body, String forcedSign) {
        JSONObject head = new JSONObject();
        head.put("clientId", clientId);
        head.put("sign", forcedSign != null ? forcedSign : Json.bodySign(body, clients.get(clientId)));
        JSONObject request = new JSONObject();
        request.put("head", head);
        request.put("body", body);
        return JSON.parseObject(rest.postForObject(serviceUrl + path, request, String.class));
    }

    static String stampImage(String name) {
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.RED);
        g.drawOval(5, 5, 150, 150);
        g.drawString(String.valueOf(Math.abs(String.valueOf(name).hashCode())), 40, 85);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    static KeyPair rsa() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String sign(PrivateKey key, String data) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
