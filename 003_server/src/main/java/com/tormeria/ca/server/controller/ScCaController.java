/*
 * Exposes four POST endpoints under "/sc" for digital signing, signature verification, electronic
 * seal lookup and certificate listing. Each one forwards its JSON body to ScCaService and returns
 * that service's BaseResponse as is. The controller holds no state and does no checking of its
 * own.
 */
package com.tormeria.ca.server.controller;

import com.tormeria.ca.server.pojo.sc.DigitalCertListReq;
import com.tormeria.ca.server.pojo.sc.DigitalCertListRes;
import com.tormeria.ca.server.pojo.sc.SealQuery;
import com.tormeria.ca.server.pojo.sc.SealQueryRes;
import com.tormeria.ca.server.pojo.sc.SignReq;
import com.tormeria.ca.server.pojo.sc.SignRes;
import com.tormeria.ca.server.pojo.sc.VerifyReq;
import com.tormeria.ca.server.service.ScCaService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 四川 CaController
 */
@RestController
@RequestMapping("/sc")
@Api(tags = "四川ca")
public class ScCaController {

    /**
     * Sole collaborator; every endpoint delegates here.
     */
    @Resource
    private ScCaService scCaService;

    /**
     * 数字证书签名
     */
    @ApiOperation(value = "数字证书签名")
    @PostMapping(value = "/sign")
    public BaseResponse<SignRes> sign(@RequestBody SignReq vo) {
        // The body is bound without @Valid, so any field checks must happen in the service.
        return scCaService.sign(vo);
    }

    /**
     * 数字签名验证
     */
    @ApiOperation(value = "数字签名验证")
    @PostMapping(value = "/verify")
    public BaseResponse<String> verify(@RequestBody VerifyReq vo) {
        return scCaService.verify(vo);
    }

    @ApiOperation(value = "电子印章查询")
    @PostMapping(value = "/sealQuery")
    public BaseResponse<SealQueryRes> sealQuery(@RequestBody SealQuery vo) {
        // Unlike sign and verify, this endpoint and the one below carry only Swagger
        // documentation, with no Javadoc.
        return scCaService.sealQuery(vo);
    }

    /**
     * 数字证书查询
     */
    @ApiOperation(value = "数字证书查询")
    @PostMapping(value = "/digitalCertList")
    public BaseResponse<List<DigitalCertListRes>> digitalCertList(@RequestBody DigitalCertListReq vo) {
        // The list element type is fixed by the service's return, so an empty result is returned
        // as whatever list the service builds.
        return scCaService.digitalCertList(vo);
    }

}
