/*
 * Stand-ins' time-stamping authority: RFC 3161 time-stamp tokens over a digest, made, read and verified with
 * BouncyCastle and an in-memory TSA certificate issued for time stamping.
 */
package stubs;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampToken;
import org.bouncycastle.tsp.TimeStampTokenGenerator;

public final class Tsa {

    private static final AtomicLong SERIAL = new AtomicLong(System.currentTimeMillis());
    private static final KeyPair KEY;
    private static final X509Certificate CERT;

    static {
        Security.addProvider(new BouncyCastleProvider());
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KEY = generator.generateKeyPair();
            X500Name name = new X500Name("CN=Stand-in TSA");
            Date now = new Date();
            JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, BigInteger.ONE, now,
                    new Date(now.getTime() + 3650L * 86_400_000L), name, KEY.getPublic());
            builder.addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping));
            CERT = new JcaX509CertificateConverter().getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(KEY.getPrivate())));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Tsa() {
    }

    /** A DER time-stamp token (base64) over the digest of data, with the given algorithm ("SHA-1", "SHA-256", "SM3"). */
    public static String stamp(byte[] data, String digestAlgorithm) {
        return stamp(data, digestAlgorithm, false);
    }

    /** The same, with the TSA certificate inside the token when attachCert. */
    public static String stamp(byte[] data, String digestAlgorithm, boolean attachCert) {
        try {
            ASN1ObjectIdentifier oid = oid(digestAlgorithm);
            TimeStampTokenGenerator generator = new TimeStampTokenGenerator(new JcaSimpleSignerInfoGeneratorBuilder().build("SHA256withRSA",
                    KEY.getPrivate(), CERT), new JcaDigestCalculatorProviderBuilder().build().get(
                    new AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1)),
                    new ASN1ObjectIdentifier("1.2.3.4.1"));
            generator.addCertificates(new JcaCertStore(Collections.singletonList(CERT)));
            TimeStampRequestGenerator request = new TimeStampRequestGenerator();
            request.setCertReq(attachCert);
            TimeStampToken token = generator.generate(request.generate(oid, digest(data, digestAlgorithm)),
                    BigInteger.valueOf(SERIAL.incrementAndGet()), new Date());
            return Base64.getEncoder().encodeToString(token.getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The time in a token made here, or null when it is not a valid token of this TSA over data. */
    public static Date verify(String tokenBase64, byte[] data) {
        try {
            TimeStampToken token = new TimeStampToken(new CMSSignedData(Base64.getDecoder().decode(tokenBase64)));
            token.validate(new JcaSimpleSignerInfoVerifierBuilder().build(new JcaX509CertificateHolder(CERT)));
            String algorithm = token.getTimeStampInfo().getMessageImprintAlgOID().equals(oid("SHA-1")) ? "SHA-1"
                    : token.getTimeStampInfo().getMessageImprintAlgOID().equals(oid("SM3")) ? "SM3" : "SHA-256";
            return Arrays.equals(token.getTimeStampInfo().getMessageImprintDigest(), digest(data, algorithm)) ? token.getTimeStampInfo().getGenTime() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** What a token tells: "1" its time, "2" the imprint (base64), "3" the TSA certificate (base64), "4" its serial (hex). */
    public static String info(String tokenBase64, String type) throws Exception {
        TimeStampToken token = new TimeStampToken(new CMSSignedData(Base64.getDecoder().decode(tokenBase64)));
        switch (type) {
            case "1":
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(token.getTimeStampInfo().getGenTime());
            case "2":
                return Base64.getEncoder().encodeToString(token.getTimeStampInfo().getMessageImprintDigest());
            case "3":
                return Base64.getEncoder().encodeToString(CERT.getEncoded());
            case "4":
                return CERT.getSerialNumber().toString(16);
            default:
                throw new IllegalArgumentException("unknown type " + type);
        }
    }

    private static ASN1ObjectIdentifier oid(String digestAlgorithm) {
        switch (digestAlgorithm) {
            case "SHA-1":
                return OIWObjectIdentifiers.idSHA1;
            case "SM3":
                return GMObjectIdentifiers.sm3;
            default:
                return NISTObjectIdentifiers.id_sha256;
        }
    }

    private static byte[] digest(byte[] data, String digestAlgorithm) throws Exception {
        return MessageDigest.getInstance(digestAlgorithm, BouncyCastleProvider.PROVIDER_NAME).digest(data);
    }
}
