/*
 * Stand-in for the MZJH user service (mzjh-ca.url, mzjh-ca.authorize-url) and its SOAP time-stamp service
 * (mzjh-ca.valid-timestamp-url). Each user-service request's sign is checked with the public half of the service's
 * mzjh-ca.private-key (stubs.mzjh.public-key); replies are URL-encoded JSON. The time-stamp service checks AppCode and
 * AppPWD and answers an RFC 3161 token over the SHA-1 of InData.
 */
package stubs;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.HtmlUtils;
import org.w3c.dom.Document;

@RestController
@RequestMapping("/mzjh")
public class MzjhController {

    @Value("${stubs.mzjh.app-id}")
    private String appId;
    @Value("${stubs.mzjh.business-code}")
    private String businessCode;
    @Value("${stubs.mzjh.public-key}")
    private String publicKey;
    @Value("${stubs.mzjh.timestamp-app-code}")
    private String timestampAppCode;
    @Value("${stubs.mzjh.timestamp-app-pwd}")
    private String timestampAppPwd;

    /** appId##id to the user's fields and status */
    private final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();

    private boolean signed(Map<String, String> form, String... fields) {
        StringBuilder data = new StringBuilder();
        for (String field : fields) {
            data.append(data.length() == 0 ? "" : "##").append(form.get(field));
        }
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
            signature.update(data.toString().getBytes());
            String sign = String.valueOf(form.get("sign"));
            byte[] bytes = new byte[sign.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(sign.substring(2 * i, 2 * i + 2), 16);
            }
            return appId.equals(form.get("appId")) && signature.verify(bytes);
        } catch (Exception e) {
            return false;
        }
    }

    private static String reply(Object ret, String msg, Object data) {
        try {
            return URLEncoder.encode(new JSONObject(true).fluentPut("ret", ret).fluentPut("msg", msg).fluentPut("data", data).toJSONString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @PostMapping("/v1/user/register")
    public String register(@RequestParam Map<String, String> form) {
        if (!signed(form, "appId", "id", "userName", "idNoType", "idNo", "telephone", "email")) {
            return reply("fail", "签名校验失败", null);
        }
        if (users.putIfAbsent(form.get("appId") + "##" + form.get("id"), new ConcurrentHashMap<>(form)) != null) {
            return reply("fail", "用户已存在", null);
        }
        return reply("success", "ok", null);
    }

    @PostMapping("/v1/user/status")
    public String status(@RequestParam Map<String, String> form) {
        if (!signed(form, "appId", "id", "status")) {
            return reply("fail", "签名校验失败", null);
        }
        Map<String, String> user = users.get(form.get("appId") + "##" + form.get("id"));
        if (user == null) {
            return reply("fail", "用户不存在", null);
        }
        user.put("status", form.get("status"));
        return reply("success", "ok", null);
    }

    @PostMapping("/v1/app/authorize")
    public String authorize(@RequestParam Map<String, String> form) {
        LocalDateTime date = LocalDateTime.parse(String.valueOf(form.get("date")), DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        if (!businessCode.equals(form.get("businessCode")) || !signed(form, "businessCode", "appId", "date")) {
            return reply(1, "业务授权码或签名错误", null);
        }
        if (Duration.between(date, LocalDateTime.now()).abs().toMinutes() > 5) {
            return reply(2, "授权时间已过期", null);
        }
        return reply(0, "ok", new JSONObject().fluentPut("code", UUID.randomUUID().toString().replace("-", "")));
    }

    @PostMapping(value = "/timestamp", produces = "text/xml;charset=UTF-8")
    public String timestamp(@RequestBody String envelope) throws Exception {
        Document soap = parse(envelope);
        Document request = parse(soap.getElementsByTagName("generateTimestampByInData").item(0).getTextContent());
        String root;
        if (timestampAppCode.equals(text(request, "AppCode")) && timestampAppPwd.equals(text(request, "AppPWD"))) {
            byte[] inData = Base64.getMimeDecoder().decode(text(request, "InData"));
            root = "<Root><Result>0</Result><Response><TimeStamp>" + Tsa.stamp(inData, "SHA-1") + "</TimeStamp></Response></Root>";
        } else {
            root = "<Root><Result>1</Result><ErrMsg>AppCode或AppPWD错误</ErrMsg></Root>";
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soapenv:Body>"
                + "<ns1:generateTimestampByInDataResponse xmlns:ns1=\"urn:TSService\"><generateTimestampByInDataReturn xsi:type=\"xsd:string\">"
                + HtmlUtils.htmlEscape(root) + "</generateTimestampByInDataReturn></ns1:generateTimestampByInDataResponse></soapenv:Body></soapenv:Envelope>";
    }

    private static Document parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    private static String text(Document document, String tag) {
        return document.getElementsByTagName(tag).getLength() == 0 ? null : document.getElementsByTagName(tag).item(0).getTextContent();
    }
}
