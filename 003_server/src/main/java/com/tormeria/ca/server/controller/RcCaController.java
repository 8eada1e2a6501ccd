/*
 * Exposes the Renci CA operations under /rc: adding a user, issuing an activation code, adding a
 * signing job, creating, parsing and verifying timestamps, querying user info and verifying a data
 * signature. Each endpoint is a one-line delegation to RcCaService, which builds the complete
 * response. None of the request bodies carry @Valid, so no bean validation runs before the service
 * sees them.
 */
package com.tormeria.ca.server.controller;

import com.tormeria.ca.server.pojo.rc.AddUserVo;
import com.tormeria.ca.server.pojo.rc.AuthUserInfoVo;
import com.tormeria.ca.server.pojo.rc.AuthUserRespVo;
import com.tormeria.ca.server.pojo.rc.GetTssVo;
import com.tormeria.ca.server.pojo.rc.SignJobRespVo;
import com.tormeria.ca.server.pojo.rc.SignJobVo;
import com.tormeria.ca.server.pojo.rc.TssInfoVo;
import com.tormeria.ca.server.pojo.rc.verifySignVo;
import com.tormeria.ca.server.pojo.rc.verifyTssVo;
import com.tormeria.ca.server.pojo.vo.ht.resp.QueryUserInfoRespVO;
import com.tormeria.ca.server.service.RcCaService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rc")
@Api(tags = "仁慈ca")
public class RcCaController {

    @Resource
    private RcCaService rcCaService;

    @ApiOperation("添加用户")
    @PostMapping("/addUser")
    public BaseResponse<String> addUser(@RequestBody AddUserVo vo) {
        return rcCaService.addUser(vo);
    }

    @ApiOperation("产生激活码")
    @PostMapping("/getAuthCodeWithIdenVerify")
    public BaseResponse<AuthUserRespVo> getAuthCodeWithIdenVerify(@RequestBody AuthUserInfoVo vo){
        return rcCaService.getAuthCodeWithIdenVerify(vo);
    }

    @ApiOperation("添加签名任务")
    @PostMapping("/addSignJob")
    public BaseResponse<SignJobRespVo> addSignJob(@RequestBody SignJobVo vo) {
        return rcCaService.addSignJob(vo);
    }

    @ApiOperation("产生时间戳")
    @PostMapping("/createAndGetTssInfo")
    public BaseResponse<String> createAndGetTssInfo(@RequestBody TssInfoVo vo) {
        return rcCaService.createAndGetTssInfo(vo);
    }

    @ApiOperation("解析时间戳")
    @PostMapping("/getTSInfo")
    public BaseResponse<String> getTSInfo(@RequestBody GetTssVo vo) {
        return rcCaService.getTSInfo(vo);
    }

    @ApiOperation("验证时间戳")
    @PostMapping("/verifyTS")
    public BaseResponse<String> verifyTS(@RequestBody verifyTssVo vo) {
        return rcCaService.verifyTS(vo);
    }

    @ApiOperation("查询用户信息")
    @GetMapping("/queryUserInfo")
    public BaseResponse<QueryUserInfoRespVO> queryUserInfo(@RequestParam String idNumber){
        return rcCaService.queryUserInfo(idNumber);
    }

    @ApiOperation("验证数据签名")
    @PostMapping("/verifySign")
    public BaseResponse verifySign(@RequestBody verifySignVo vo){
        // The response is untyped, so whatever payload the service puts in is returned as is.
        return rcCaService.verifySign(vo);
    }
}
