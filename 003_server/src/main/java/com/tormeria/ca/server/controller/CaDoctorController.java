/*
 * Exposes doctor endpoints under /doctor that hand each request straight to CaDoctorService, with
 * no logic of their own. The lookup wraps the service's entity in a success response, and the sync
 * endpoint returns an empty success. The search endpoint passes the service's own response through
 * unchanged. The request bodies are checked by bean validation before the service runs.
 */
package com.tormeria.ca.server.controller;

import com.tormeria.ca.common.dto.SynDoctorSearchReqDTO;
import com.tormeria.ca.server.pojo.SyncDoctorReqVO;
import com.tormeria.ca.server.pojo.entity.CaDoctorEntity;
import com.tormeria.ca.server.service.CaDoctorService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 医生相关接口
 **/
@RestController
@Api(tags = "医生相关API")
@RequestMapping(value = "/doctor")
@Slf4j
public class CaDoctorController {

    @Autowired
    private CaDoctorService caDoctorService;

    /**
     * Both ids are required query parameters, so a missing one is rejected by Spring before the
     * service is called. Whatever the service returns, null included, is wrapped in a success
     * response.
     */
    @ApiOperation(value = "查询医师信息或状态（医网信）", notes = "查询医师信息或状态（医网信）")
    @RequestMapping(value = "/getByDoctorIdAndHospitalId", method = RequestMethod.GET)
    public BaseResponse<CaDoctorEntity> getByDoctorIdAndHospitalId(@RequestParam(value = "doctorId") Long doctorId,
                                                                   @RequestParam(value = "hospitalId") Long hospitalId) {
        CaDoctorEntity doctorEntity = caDoctorService.getByDoctorIdAndHospitalId(doctorId, hospitalId);
        return BaseResponse.success(doctorEntity);
    }


    /**
     * The body is validated first. A successful return yields an empty success response, so any
     * failure has to surface as an exception from the service.
     */
    @ApiOperation(value = "同步医师信息", notes = "同步医师信息")
    @RequestMapping(value = "/syncDoctor", method = RequestMethod.POST)
    public BaseResponse syncDoctor(@RequestBody @Valid SyncDoctorReqVO syncDoctorReqVO) {
        caDoctorService.syncDoctor(syncDoctorReqVO);
        return BaseResponse.success();
    }

    @ApiOperation(value = "同步医师结果查询接口（省胸科）", notes = "（省胸科）根据用户手机号，证件号，同步医师结果查询接口")
    @RequestMapping(value = "synDoctorSearch",method = RequestMethod.POST)
    public BaseResponse<Object> synDoctorSearch(@RequestBody @Valid SynDoctorSearchReqDTO dto){
        // The service builds the whole response here, so its status and payload reach the caller
        // as they are.
        return caDoctorService.synDoctorSearch(dto);
    }

}
