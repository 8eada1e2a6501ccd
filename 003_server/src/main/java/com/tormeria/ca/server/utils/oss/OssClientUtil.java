/*
 * Stores a bare base64 image and returns its public address in an immutable single-entry map under
 * urlpath.
 */
package com.tormeria.ca.server.utils.oss;

import com.tormeria.ca.server.common.constant.CommonConstants;
import com.tormeria.ca.server.utils.BASE64DecodedMultipartFile;
import com.tormeria.ca.server.utils.OSSClientUtil;

import java.util.Collections;
import java.util.Map;

/**
 * base64 图片上传到对象存储（经 OSSClientUtil）
 */
public class OssClientUtil {

    /**
     * @param dir    目录
     * @param base64 png 图片的 base64
     * @return urlpath：图片地址
     */
    public static Map<String, Object> uploadBase64Image(String dir, String base64) {
        // The prefix should supply the header and comma that base64ToMultipart splits on; a slash
        // is appended to dir because uploadImg2Oss joins dir and file name directly.
        String fileName = OSSClientUtil.uploadImg2Oss(BASE64DecodedMultipartFile.base64ToMultipart(CommonConstants.STAMP_BASE64__PREFIX + base64), dir + "/");
        return Collections.singletonMap("urlpath", OSSClientUtil.getUrl(fileName));
    }
}
