/*
 * Stand-in for the SC signing service that a hospital's config_dic.url points at (/sc). Every request must carry
 * the sm3tools.HttpUtils headers (clientId, timestamp, nonce, HMAC-SM3 sign) of a client registered through
 * /sc/admin/client. People are registered through /sc/admin/person: each gets an SM2 key, a certificate of the
 * stand-in CA, a PIN and two seals. Signatures are real P1 (raw r||s, hex) and P7 (detached CMS) SM3withSM2.
 */
package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.encoders.Hex;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sc")
public class ScController {

    private final Map<String, String> clients = new ConcurrentHashMap<>();
    /** digitalCertId to person */
    private final Map<String, Person> people = new ConcurrentHashMap<>();

    static class Person {
        JSONObject info;
        KeyPair keyPair = Sm2.keyPair();
        X509Certificate cert;
        String digitalCertId = UUID.randomUUID().toString().replace("-", "");
        JSONArray seals = new JSONArray();
    }

    private static JSONObject reply(boolean success, String message, Object body) {
        return new JSONObject(true).fluentPut("success", success).fluentPut("result_msg", message).fluentPut("body", body);
    }

    /** Registers a client {clientId, secret}, in place of the vendor's onboarding. */
    @PostMapping("/admin/client")
    public JSONObject client(@RequestBody JSONObject client) {
        clients.put(client.getString("clientId"), client.getString("secret"));
        return reply(true, "success", null);
    }

    /** Registers a person {name, personCard, userType, orgCode, pin}; answers elecCertId and cardNumber (the serial). */
    @PostMapping("/admin/person")
    public JSONObject person(@RequestBody JSONObject info) throws InterruptedException {
        Person person = new Person();
        person.info = info;
        person.cert = Sm2.issue("CN=" + info.getString("name") + ",SERIALNUMBER=" + info.getString("personCard"), person.keyPair, 365);
        for (int i = 0; i < 2; i++) {
            person.seals.add(new JSONObject(true).fluentPut("sealId", UUID.randomUUID().toString())
                    .fluentPut("sealData", SigningPlatformController.stampImage(info.getString("name") + i))
                    .fluentPut("makeEsealTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - (1 - i) * 60_000L))));
        }
        people.put(person.digitalCertId, person);
        return reply(true, "success", new JSONObject().fluentPut("elecCertId", person.digitalCertId)
                .fluentPut("cardNumber", person.cert.getSerialNumber().toString(16)));
    }

    @PostMapping("/open/{area}/{action}")
    public JSONObject open(@RequestHeader(value = "clientId", defaultValue = "") String clientId, @RequestHeader(value = "timestamp", defaultValue = "") String timestamp,
                           @RequestHeader(value = "nonce", defaultValue = "") String nonce, @RequestHeader(value = "sign", defaultValue = "") String sign,
                           @PathVariable String action, @RequestBody String body) throws Exception {
        String secret = clients.get(clientId);
        if (secret == null || !Hex.toHexString(hmacSm3(secret, clientId + timestamp + nonce + body)).equals(sign)) {
            return reply(false, "签名验证失败", null);
        }
        JSONObject request = JSON.parseObject(body);
        switch (action) {
            case "sign":
            case "verify":
                Person person = people.values().stream().filter(p -> p.digitalCertId.equals(request.getString("elecCertId"))
                        || p.cert.getSerialNumber().toString(16).equals(request.getString("cardNumber"))).findFirst().orElse(null);
                if (person == null) {
                    return reply(false, "证书不存在", null);
                }
                byte[] data = "0".equals(request.getString("dataType")) ? Base64.getDecoder().decode(request.getString("toSign"))
                        : request.getString("toSign").getBytes(StandardCharsets.UTF_8);
                return "sign".equals(action) ? sign(person, request, data) : reply(true, "success", String.valueOf(verify(person, request, data)));
            case "sealQuery":
                JSONArray seals = new JSONArray();
                people.values().stream().filter(p -> p.info.getString("personCard").equals(request.getString("personCard")))
                        .forEach(p -> seals.addAll(p.seals));
                return seals.isEmpty() ? reply(false, "未找到印章", null) : reply(true, "success", seals.toJSONString());
            case "list":
                JSONArray certs = new JSONArray();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                people.values().stream().filter(p -> p.info.getString("personCard").equals(request.getString("personCard"))).forEach(p ->
                        certs.add(new JSONObject(true).fluentPut("digitalCertId", p.digitalCertId).fluentPut("digitalCertCN", p.info.getString("name"))
                                .fluentPut("digitalCertSN", p.cert.getSerialNumber().toString(16))
                                .fluentPut("notBefore", format.format(p.cert.getNotBefore())).fluentPut("notAfter", format.format(p.cert.getNotAfter()))));
                return reply(true, "success", certs.toJSONString());
            default:
                return reply(false, "unknown action " + action, null);
        }
    }

    private static JSONObject sign(Person person, JSONObject request, byte[] data) throws Exception {
        if (!person.info.getString("pin").equals(request.getString("pin"))) {
            return reply(false, "PIN码错误", null);
        }
        ASN1Sequence der = ASN1Sequence.getInstance(Base64.getDecoder().decode(Sm2.sign(person.keyPair.getPrivate(), data)));
        byte[] p1 = new byte[64];
        for (int i = 0; i < 2; i++) {
            byte[] part = ASN1Integer.getInstance(der.getObjectAt(i)).getPositiveValue().toByteArray();
            int length = Math.min(part.length, 32);
            System.arraycopy(part, part.length - length, p1, 32 * i + 32 - length, length);
        }
        CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
        generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder()
                .setProvider(BouncyCastleProvider.PROVIDER_NAME).build()).build(new JcaContentSignerBuilder("SM3withSM2")
                .setProvider(BouncyCastleProvider.PROVIDER_NAME).build(person.keyPair.getPrivate()), person.cert));
        generator.addCertificates(new JcaCertStore(Collections.singletonList(person.cert)));
        byte[] p7 = generator.generate(new CMSProcessableByteArray(data), false).getEncoded();
        return reply(true, "success", new JSONObject(true).fluentPut("signP7", Base64.getEncoder().encodeToString(p7)).fluentPut("signP1", Hex.toHexString(p1))
                .fluentPut("certBase64", Sm2.encode(person.cert)).fluentPut("signatureAlgID", "SM2"));
    }

    /** signatureType "0" a detached P7 (base64), "1" a raw P1 r||s (hex). */
    private static boolean verify(Person person, JSONObject request, byte[] data) {
        try {
            if ("0".equals(request.getString("signatureType"))) {
                CMSSignedData p7 = new CMSSignedData(new CMSProcessableByteArray(data), Base64.getDecoder().decode(request.getString("signature")));
                SignerInformation signer = p7.getSignerInfos().getSigners().iterator().next();
                return signer.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(BouncyCastleProvider.PROVIDER_NAME).build(person.cert));
            }
            byte[] p1 = Hex.decode(request.getString("signature"));
            byte[] der = new DERSequence(new ASN1Integer[] {new ASN1Integer(new BigInteger(1, Arrays.copyOf(p1, 32))),
                    new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(p1, 32, 64)))}).getEncoded();
            Signature signature = Signature.getInstance("SM3withSM2", BouncyCastleProvider.PROVIDER_NAME);
            signature.initVerify(person.cert.getPublicKey());
            signature.update(data);
            return signature.verify(der);
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] hmacSm3(String secret, String content) throws Exception {
        Mac mac = Mac.getInstance("HmacSM3", BouncyCastleProvider.PROVIDER_NAME);
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSM3"));
        return mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
    }
}
