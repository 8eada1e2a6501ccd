/*
 * Feign client exposing the OssApi contract against the DOCTORUSER-SERVICE service.
 */
package com.tormeria.ca.server.feign;

import com.garretro.api.OssApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "DOCTORUSER-SERVICE")
public interface IOssApi extends OssApi {
}
