/*
 * Wraps decoded bytes and their data-URI header as a MultipartFile, so a base64 image can go
 * through upload code that expects a form upload. The file name and the content type are cut from
 * the header text on every call, and the name changes with each call.
 */
package com.tormeria.ca.server.utils;

import org.springframework.web.multipart.MultipartFile;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/**
 * 由 base64 数据（data:image/png;base64,...）构造的 MultipartFile
 */
public class BASE64DecodedMultipartFile implements MultipartFile {

    private final byte[] content;
    private final String header;

    public BASE64DecodedMultipartFile(byte[] content, String header) {
        this.content = content;
        this.header = header;
    }

    /**
     * @param base64 data:image/png;base64,xxxx 形式的字符串
     */
    public static MultipartFile base64ToMultipart(String base64) {
        // Splits at the first comma only; input without a comma has no parts[1] and throws
        // ArrayIndexOutOfBoundsException, and invalid base64 throws IllegalArgumentException.
        String[] parts = base64.split(",", 2);
        return new BASE64DecodedMultipartFile(Base64.getMimeDecoder().decode(parts[1]), parts[0]);
    }

    /**
     * Standalone helper that has no link to the file: it returns the standard base64 of the
     * string's UTF-8 bytes.
     */
    public static String stringToBase64(String str) {
        return Base64.getEncoder().encodeToString(str.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String getName() {
        // The timestamp and the random fraction are added as numbers before the string join; the
        // suffix is the subtype, so the header "data:image/png;base64" yields "png".
        return System.currentTimeMillis() + Math.random() + "." + header.split("/")[1].split(";")[0];
    }

    @Override
    public String getOriginalFilename() {
        // Returns a newly generated name, so two calls give different names; OSSClientUtil keeps
        // only the part from the last dot.
        return getName();
    }

    @Override
    public String getContentType() {
        // Takes the text between the first colon and the following semicolon, so
        // "data:image/png;base64" gives "image/png".
        return header.split(":")[1].split(";")[0];
    }

    @Override
    public boolean isEmpty() {
        return content == null || content.length == 0;
    }

    @Override
    public long getSize() {
        return content.length;
    }

    @Override
    public byte[] getBytes() {
        // Returns the internal array itself, so a caller's changes to it show up in this file.
        return content;
    }

    @Override
    public InputStream getInputStream() {
        return new ByteArrayInputStream(content);
    }

    @Override
    public void transferTo(File dest) throws IOException {
        // Writes every byte, creating the destination or replacing its contents.
        Files.write(dest.toPath(), content);
    }
}
