/*
 * Runs a two-factor real-person (liveness) check under /api/check. It first requires an 18-digit
 * ID card number, then calls HTCAService only when test mode is off. In test mode any well-formed
 * ID passes with no external call. A bad ID format is reported as a BusinessException rather than
 * an error response.
 */
package com.tormeria.ca.server.controller;

import com.tormeria.ca.server.config.SettingConfig;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.pojo.vo.ht.req.CardCheckFaceIdReqVO;
import com.tormeria.ca.server.service.HTCAService;
import com.tormeria.ca.server.utils.card.RegUtils;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 活体校验
 **/
@RestController
@RequestMapping("/api/check")
@Api(tags = "航天CA-API-活体校验")
public class CheckFaceController {

    /**
     * This is the service that performs the real check against the provider.
     */
    @Autowired
    private HTCAService htcaService;
    /**
     * Its testMode flag decides whether the external check runs at all.
     */
    @Autowired
    SettingConfig settingConfig;

    @ApiOperation(value = "两项实人校验（活体校验）", notes = "两项实人校验（活体校验）")
    @PostMapping(value = "/checkFaceId")
    public BaseResponse checkFaceId(@RequestBody @Valid CardCheckFaceIdReqVO cardCheckFaceIdReqVO){
        String idNumber = cardCheckFaceIdReqVO.getIdNumber();
        // The format check runs in both modes, so even test mode rejects a malformed number before
        // anything else happens.
        boolean isIdCard18 = RegUtils.isIDCard18(idNumber);
        if (!isIdCard18){
            throw  new BusinessException("身份证格式错误！");
        }
        // When testMode is true the service call is skipped and success is returned. Otherwise a
        // failed check has to come back as an exception from the service, since its result is not
        // inspected here.
        if(!settingConfig.getTestMode()){
            htcaService.checkFaceId(cardCheckFaceIdReqVO);
        }
        return BaseResponse.success();
    }


}
