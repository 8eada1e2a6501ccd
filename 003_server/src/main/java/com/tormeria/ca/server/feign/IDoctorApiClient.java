package com.tormeria.ca.server.feign;

import com.garretro.api.DoctorApi;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * <p>
 * 查询医生信息
 * </p>
 */
@FeignClient(name = "CLOUD-DOCTOR-BASEDATA", contextId = "doctorApiClient")
public interface IDoctorApiClient  extends DoctorApi {
}
