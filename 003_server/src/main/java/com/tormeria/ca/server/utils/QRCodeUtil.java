/*
 * Renders text as a 300 by 300 pixel QR code image in memory, using ZXing.
 */
package com.tormeria.ca.server.utils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

/**
 * 二维码工具类
 */
public class QRCodeUtil {

    private static final int QRCODE_SIZE = 300;

    /**
     * 生成二维码
     *
     * @param content      内容
     * @param logoPath     调用方不传 logo，不使用
     * @param destPath     调用方不保存文件，不使用
     * @param needCompress 不使用
     */
    public static BufferedImage encode(String content, String logoPath, String destPath, boolean needCompress) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Level H lets the code survive about 30% damage, UTF-8 keeps non-ASCII text intact, and a
        // one-module margin keeps the blank border small.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        // Returns the image only and writes nothing to disk; writer errors propagate through the
        // declared Exception.
        return MatrixToImageWriter.toBufferedImage(
                new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, QRCODE_SIZE, QRCODE_SIZE, hints));
    }
}
