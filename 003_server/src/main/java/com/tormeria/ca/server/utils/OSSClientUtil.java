/*
 * Stores files with an HTTP PUT under the configured endpoint and builds their access addresses.
 * The endpoint lives in a static field that Spring fills through the setter when the component is
 * created, so the static methods work only once the bean exists.
 */
package com.tormeria.ca.server.utils;

import cn.hutool.http.HttpRequest;
import com.tormeria.ca.server.exception.BusinessException;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

import java.io.IOException;

/**
 * 对象存储工具类：文件以 PUT 存到 oss.url 下，按 oss.url/文件名 访问
 */
@Component
public class OSSClientUtil {

    private static String endpoint;

    @Value("${oss.url}")
    public void setEndpoint(String url) {
        endpoint = url;
    }

    /**
     * 上传图片
     *
     * @param file 文件
     * @param dir  目录，以 / 结尾
     * @return 文件名（含目录）
     */
    public static String uploadImg2Oss(MultipartFile file, String dir) {
        String original = file.getOriginalFilename();
        // The name is dir, then a 32-character UUID, then the original extension with its dot: dir
        // "stamp/" with "a.png" gives "stamp/<uuid>.png". An original name without a dot makes
        // lastIndexOf return -1, and substring then throws.
        String fileName = dir + UUIDUtils.getUUID() + original.substring(original.lastIndexOf('.'));
        try {
            int status = HttpRequest.put(getUrl(fileName)).contentType(file.getContentType()).body(file.getBytes()).execute().getStatus();
            // Any status of 300 or above, redirects included, counts as a failed upload.
            if (status >= 300) {
                throw new BusinessException("图片上传失败：" + status);
            }
        } catch (IOException e) {
            throw new BusinessException("图片上传失败：" + e.getMessage());
        }
        return fileName;
    }

    /**
     * 文件访问地址
     */
    public static String getUrl(String fileName) {
        return endpoint + "/" + fileName;
    }
}
