/*
 * Exposes two GET endpoints under /nd2. One returns a doctor's stamp string from Nd2Service; the
 * other fetches a random number response from SupApplyPersonCert.
 */
package com.tormeria.ca.server.controller;

import com.tormeria.ca.server.pojo.szvo.RandomNumberResponseVo;
import com.tormeria.ca.server.service.Nd2Service;
import com.tormeria.ca.server.third.szca.PersonCertSign;
import com.tormeria.ca.server.third.szca.SupApplyPersonCert;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/nd2")
@Api(tags = "南大2特别需要的接口")
public class Nd2Controller {

    @Autowired
    private Nd2Service nd2Service;

    @Autowired
    private SupApplyPersonCert supApplyPersonCert;

    @Autowired
    private PersonCertSign personCertSign;

    /**
     * 获取南大二医生的签章图片
     */
    @ApiOperation(value = "获取南大二医生的签章图片", notes = "获取南大二医生的签章图片")
    @GetMapping("/getNd2Stamp")
    public BaseResponse<String> getNd2Stamp(@RequestParam("doctorId") String doctorId, @RequestParam("appCode") String appCode){
        // Doctor id and app code are both required request parameters and are passed to the
        // service unchanged.
        String nd2Base64Stamp = nd2Service.getNd2Stamp(doctorId, appCode);
        return BaseResponse.success(nd2Base64Stamp);
    }

    @ApiOperation("获取token")
    @GetMapping("getToken")
    public RandomNumberResponseVo getToken(){
        // The result is returned as the raw RandomNumberResponseVo, not wrapped in a BaseResponse
        // like the other endpoints, so callers see a different response shape here.
        return supApplyPersonCert.getRandomNumber();
    }

}
