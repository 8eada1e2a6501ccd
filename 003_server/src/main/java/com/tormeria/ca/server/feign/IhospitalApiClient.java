package com.tormeria.ca.server.feign;

import com.garretro.api.OrganizationApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p>
 * 查询医院相关信息
 * </p>
 */
@FeignClient(name = "CLOUD-DOCTOR-BASEDATA", contextId = "hospitalApiClient")
public interface IhospitalApiClient extends OrganizationApi {
}
