/*
 * Signs the given bytes with an RSA private key and returns the signature as a hex string; any key
 * or crypto failure becomes a BusinessException.
 */
package com.tormeria.ca.server.third.mzjh;

import com.tormeria.ca.server.exception.BusinessException;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import cn.hutool.core.util.HexUtil;

/**
 * 美中嘉和接口签名：SHA256withRSA，私钥为 base64 的 PKCS#8，签名值为十六进制（可直接放入表单）
 */
public class MzSignUtil {

    public static String signature(String privateKey, byte[] data) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            // The MIME decoder ignores line breaks and other characters outside the base64
            // alphabet, so a key pasted with line wrapping still decodes; a malformed key fails
            // here and is caught below.
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey))));
            signature.update(data);
            return HexUtil.encodeHexStr(signature.sign());
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new BusinessException("签名失败：" + e.getMessage());
        }
    }
}
