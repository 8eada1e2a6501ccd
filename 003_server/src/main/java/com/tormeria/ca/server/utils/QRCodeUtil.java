package com.tormeria.ca.server.utils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * 二维码工具类
 */
public class QRCodeUtil {

    private static final int QRCODE_SIZE = 300;
    private static final int LOGO_SIZE = 60;

    /**
     * 生成二维码
     *
     * @param content      内容
     * @param logoPath     中间的 logo 图片，为空时不加
     * @param destPath     保存路径，为空时不保存
     * @param needCompress logo 是否缩放到 60px
     */
    public static BufferedImage encode(String content, String logoPath, String destPath, boolean needCompress) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BufferedImage image = MatrixToImageWriter.toBufferedImage(
                new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, QRCODE_SIZE, QRCODE_SIZE, hints));
        if (logoPath != null && !logoPath.isEmpty()) {
            Image logo = ImageIO.read(new File(logoPath));
            int size = needCompress ? LOGO_SIZE : logo.getWidth(null);
            Graphics2D graph = image.createGraphics();
            graph.drawImage(logo.getScaledInstance(size, size, Image.SCALE_SMOOTH), (QRCODE_SIZE - size) / 2, (QRCODE_SIZE - size) / 2, null);
            graph.dispose();
        }
        if (destPath != null && !destPath.isEmpty()) {
            ImageIO.write(image, "png", new File(destPath));
        }
        return image;
    }
}
