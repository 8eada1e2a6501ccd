/*
 * Stand-in for the hospital platform's client library (com.garretro.api), which no registry serves;
 * request paths chosen here and served by stubs/servers.
 */
package com.garretro.api;

import com.garretro.api.pojo.dto.BaseDTO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorUserInfoVO;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

public interface DoctorApi {

    @PostMapping("/platform/doctor/endQueryDoctorDetailInfo")
    BaseResponse<DoctorEntityInfoVO> endQueryDoctorDetailInfo(@RequestBody BaseDTO baseDTO);

    @PostMapping("/platform/doctor/queryDoctorUserInfo")
    BaseResponse<DoctorUserInfoVO> queryDoctorUserInfo(@RequestBody BaseDTO baseDTO);
}
