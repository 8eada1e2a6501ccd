/*
 * Declares a Feign HTTP client for the remote CA service; Spring Cloud OpenFeign builds its
 * implementation at runtime, and each method posts its argument as a JSON body and maps the reply
 * onto its return type.
 */
package com.tormeria.ca.client;

import com.tormeria.ca.vo.UserCertInfoReqVO;
import com.tormeria.ca.vo.UserCertInfoRespVO;
import com.tormeria.ca.vo.UserCertificationStatusReqVO;
import com.tormeria.ca.vo.UserCertificationStatusRespVO;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The value is a service name rather than a URL, so the host is resolved through service
 * discovery.
 */
@FeignClient(value = "BYH-CA-SERVICE")
public interface RpcClient {

    /**
     * 获取CA用户认证状态
     */
    @PostMapping("/getUserCertificationStatusInfo")
    List<UserCertificationStatusRespVO> getUserCertificationStatusInfo(@RequestBody UserCertificationStatusReqVO userCertificationStatusReqVO);


    /**
     * 获取用户证书数据
     */
    @PostMapping("/getUserCertInfo")
    UserCertInfoRespVO getUserCertInfo(@RequestBody UserCertInfoReqVO userCertInfoReqVO);
}
