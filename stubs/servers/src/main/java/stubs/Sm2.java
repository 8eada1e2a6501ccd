/*
 * Stand-ins' certificate authority: SM2 key pairs, X.509 certificates issued by one in-memory SM2 root,
 * SM3withSM2 signatures and their verification, on BouncyCastle.
 */
package stubs;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public final class Sm2 {

    static {
        Security.addProvider(new BouncyCastleProvider());
    }

    private static final KeyPair ROOT_KEY = keyPair();
    private static final X500Name ROOT = new X500Name("CN=Stand-in CA Root");
    private static final AtomicLong SERIAL = new AtomicLong(System.currentTimeMillis());

    private Sm2() {
    }

    public static KeyPair keyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", BouncyCastleProvider.PROVIDER_NAME);
            generator.initialize(new ECGenParameterSpec("sm2p256v1"));
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A certificate for the subject's key, signed by the root, valid from now for the given days. */
    public static X509Certificate issue(String subject, KeyPair subjectKey, int days) {
        try {
            Date now = new Date();
            JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(ROOT, BigInteger.valueOf(SERIAL.incrementAndGet()),
                    now, new Date(now.getTime() + days * 86_400_000L), new X500Name(subject), subjectKey.getPublic());
            return new JcaX509CertificateConverter().setProvider(BouncyCastleProvider.PROVIDER_NAME)
                    .getCertificate(builder.build(new JcaContentSignerBuilder("SM3withSM2").build(ROOT_KEY.getPrivate())));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String sign(PrivateKey key, byte[] data) {
        try {
            Signature signature = Signature.getInstance("SM3withSM2", BouncyCastleProvider.PROVIDER_NAME);
            signature.initSign(key);
            signature.update(data);
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encode(X509Certificate cert) {
        try {
            return Base64.getEncoder().encodeToString(cert.getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when the certificate was issued by the root, is in its validity and the signature over data verifies. */
    public static boolean verify(String certBase64, byte[] data, String signatureBase64) {
        try {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509", BouncyCastleProvider.PROVIDER_NAME)
                    .generateCertificate(new java.io.ByteArrayInputStream(Base64.getDecoder().decode(certBase64)));
            cert.verify(ROOT_KEY.getPublic(), BouncyCastleProvider.PROVIDER_NAME);
            cert.checkValidity();
            Signature signature = Signature.getInstance("SM3withSM2", BouncyCastleProvider.PROVIDER_NAME);
            signature.initVerify(cert.getPublicKey());
            signature.update(data);
            return signature.verify(Base64.getDecoder().decode(signatureBase64));
        } catch (Exception e) {
            return false;
        }
    }
}
