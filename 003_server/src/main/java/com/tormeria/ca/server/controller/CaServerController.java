/*
 * Endpoints under /api cover the signing-platform side: doctor and prescription sync, status
 * queries, and the two callbacks the platform uses to report review results. Every body is @Valid,
 * so constraint failures are answered by GlobalExceptionHandler before any service call.
 * getClientId and syncDoctor return an empty success without touching CaService, and the rest
 * return whatever CaService produces. The two notify callbacks answer with CaDTO instead of
 * BaseResponse, so their JSON shape differs from the other endpoints.
 */
package com.tormeria.ca.server.controller;

import com.tormeria.ca.common.dto.CaDTO;
import com.tormeria.ca.common.dto.DoctorNotifyRequestDTO;
import com.tormeria.ca.common.dto.DoctorStatusRequestDTO;
import com.tormeria.ca.common.dto.DoctorSyncRequestDTO;
import com.tormeria.ca.common.dto.RecipeNotifyRequestDTO;
import com.tormeria.ca.common.dto.RecipeStatusRequestDTO;
import com.tormeria.ca.common.dto.RecipeSyncRequestDTO;
import com.tormeria.ca.server.service.CaService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * ca相关
 */
@RestController
@RequestMapping("/api")
@Api(tags = "医网签相关API")
public class CaServerController {
	
	@Resource
	private CaService caService;
	
	@ApiOperation(value = "获取clientId", notes = "获取clientId")
    @RequestMapping(value = "getClientId", method = RequestMethod.GET)
    public BaseResponse<Object> getClientId() {
        return BaseResponse.success();
    }

	@ApiOperation(value = "同步医师信息", notes = "同步医师信息")
    @RequestMapping(value = "syncDoctor", method = RequestMethod.POST)
    public BaseResponse<Object> syncDoctor(@RequestBody @Valid DoctorSyncRequestDTO dto) {
		
        return BaseResponse.success();
    }
	
	@ApiOperation(value = "查询医师状态", notes = "查询医师状态")
    @RequestMapping(value = "getDocStatus", method = RequestMethod.POST)
    public BaseResponse<Object> getDocStatus(@RequestBody @Valid DoctorStatusRequestDTO dto) {
		
        // The status lookup and any error wording come from CaService.
        return caService.getDocStatus(dto);
    }
	
	@ApiOperation(value = "医师状态通知", notes = "医网签回调接口，通知医生审核状态")
    @RequestMapping(value = "notifyDoctor", method = RequestMethod.POST)
    public CaDTO notifyDoctor(@RequestBody @Valid DoctorNotifyRequestDTO dto) {
		
        // The CaDTO is written directly as the response body, not wrapped in BaseResponse like the
        // other endpoints.
        return caService.notifyDoctor(dto);
    }
	
	@ApiOperation(value = "同步处方信息", notes = "同步处方信息")
    @RequestMapping(value = "syncRecipe", method = RequestMethod.POST)
    public BaseResponse<Object> syncRecipe(@RequestBody @Valid RecipeSyncRequestDTO dto) {
		
        // Unlike syncDoctor, prescription sync really goes to the service.
        return caService.syncRecipe(dto);
    }
	
	@ApiOperation(value = "查询处方状态", notes = "查询处方状态")
    @RequestMapping(value = "getRecStatus", method = RequestMethod.POST)
    public BaseResponse<Object> getRecStatus(@RequestBody @Valid RecipeStatusRequestDTO dto) {
		
        // It takes a prescription-status request rather than a doctor one, and the lookup is done
        // by CaService.
        return caService.getRecStatus(dto);
    }
	
	@ApiOperation(value = "签名状态通知", notes = "医网签回调接口，通知处方审核状态")
    @RequestMapping(value = "notifyRecipe", method = RequestMethod.POST)
    public CaDTO notifyRecipe(@RequestBody @Valid RecipeNotifyRequestDTO dto) {
		
        // This is the prescription callback, and like notifyDoctor it returns the service's CaDTO
        // unwrapped.
        return caService.notifyRecipe(dto);
    }
	
	@ApiOperation(value = "获取未签名处方", notes = "根据doctorId查询未签名处方")
    @RequestMapping(value = "getUnsignRecipe", method = RequestMethod.POST)
    public BaseResponse<Object> getUnsignRecipe(@RequestBody @Valid DoctorStatusRequestDTO dto) {
		
        // It reuses DoctorStatusRequestDTO, the same body as getDocStatus, and asks the service
        // for that doctor's unsigned prescriptions.
        return caService.getUnsignRecipe(dto);
    }

}
