/*
 * Stand-in for the hospital platform's client library (com.garretro.api), which no registry serves;
 * request paths chosen here and served by stubs/servers.
 */
package com.garretro.api;

import com.garretro.api.pojo.vo.OssFileVO;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

public interface OssApi {

    @PostMapping("/oss/saveBase64Image")
    BaseResponse<OssFileVO> saveBase64Image(@RequestBody String base64Image);
}
