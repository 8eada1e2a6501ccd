/*
 * Exposes one GET endpoint under /config/dic that looks up the client id for a hospital id through
 * ConfigDicService and wraps the returned string in a success response.
 */
package com.tormeria.ca.server.controller;

import com.tormeria.ca.server.service.ConfigDicService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p> 获取配置信息 </p>
 *
 */
@RestController
@Api(tags = "医网信配置信息获取")
@RequestMapping("/config/dic")
public class ConfigDicController {

    @Autowired
    private ConfigDicService configDicService;

    /**
     * 通过hospitalId获取clientId
     */
    @ApiOperation(value = "通过hospitalId获取clientId", notes = "通过hospitalId获取clientId")
    @RequestMapping(value = "/get/clientId", method = RequestMethod.GET)
    public BaseResponse<String> getClientIdByHospitalId(@RequestParam("hospitalId") Long hospitalId) {
        // hospitalId is a required request parameter by Spring's default, so a request without it
        // is rejected before this method runs. The service result is passed to success unchanged.
        String clientId = configDicService.getClientIdByHospitalId(hospitalId);
        return BaseResponse.success(clientId);
    }
}
