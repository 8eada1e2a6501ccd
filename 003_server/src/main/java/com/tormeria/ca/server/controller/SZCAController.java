/*
 * Exposes HTTP endpoints under "sz" for a personal-certificate workflow: verification codes sent
 * to a phone, a random passphrase, a certificate application with an uploaded file, signing, and
 * per-doctor signature password and seal settings. Each handler hands its input to one of three
 * injected collaborators. The first five endpoints wrap the collaborator's object with
 * BaseResponse.success. The password and seal endpoints return the service's BaseResponse
 * unchanged. The only local processing is in supApplyPerson, which parses a JSON form field and
 * rewrites the reply message; no state is kept between calls and no call order is enforced here.
 */
package com.tormeria.ca.server.controller;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.ca.server.pojo.szvo.RandomNumberResponseVo;
import com.tormeria.ca.server.pojo.szvo.SendCodeResponseVo;
import com.tormeria.ca.server.pojo.szvo.SupApplyPersonReqVo;
import com.tormeria.ca.server.pojo.szvo.SupApplyPersonResponseVo;
import com.tormeria.ca.server.pojo.szvo.VerifyCodeRequestVo;
import com.tormeria.ca.server.pojo.szvo.VerifyCodeResponseVo;
import com.tormeria.ca.server.pojo.szvo.VerifySignReqVo;
import com.tormeria.ca.server.pojo.vo.ht.req.SzCaEditPasswordReqVo;
import com.tormeria.ca.server.pojo.vo.ht.req.SzCaSaveSignReqVo;
import com.tormeria.ca.server.service.impl.SzCertService;
import com.tormeria.ca.server.third.szca.PersonCertSign;
import com.tormeria.ca.server.third.szca.SupApplyPersonCert;
import com.tormeria.ca.server.utils.StringUtil;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("sz")
@Api(tags = "深圳CA相关API")
public class SZCAController {

    /**
     * Serves the random-passphrase, certificate-application and signing endpoints.
     */
    @Autowired
    private SupApplyPersonCert supApplyPersonCert;

    /**
     * Serves the two verification-code endpoints.
     */
    @Autowired
    private PersonCertSign personCertSign;

    /**
     * Serves the password, login and seal endpoints, whose BaseResponse it builds itself.
     */
    @Autowired
    private SzCertService szCertService;

    @ApiOperation(value = "获取验证码")
    @GetMapping("/getVerificationCode")
    public BaseResponse<SendCodeResponseVo> getVerificationCode(@RequestParam("phone") String phone) {
        // The phone is forwarded as given, and the controller reports success with whatever object
        // comes back, so any failure shows only inside that object or as an exception.
        SendCodeResponseVo verificationCode = personCertSign.getVerificationCode(phone);
        return BaseResponse.success(verificationCode);
    }

    @ApiOperation(value = "校验验证码")
    @PostMapping("/verify")
    public BaseResponse<VerifyCodeResponseVo> verify(@RequestBody VerifyCodeRequestVo verifyCodeRequestVo) {

        // As with getVerificationCode, the outcome of the check is carried in the returned object,
        // not in the wrapper.
        VerifyCodeResponseVo verify = personCertSign.verify(verifyCodeRequestVo);
        return BaseResponse.success(verify);
    }

    @ApiOperation(value = "获取口令")
    @GetMapping("/getRandomNumber")
    public BaseResponse<RandomNumberResponseVo> getRandomNumber() {
        RandomNumberResponseVo randomNumber = supApplyPersonCert.getRandomNumber();
        return BaseResponse.success(randomNumber);
    }

    @ApiOperation(value = "个人证书认证")
    @PostMapping(value = "/supApplyPerson", produces = "application/json;charset=UTF-8")
    @ResponseBody
    public BaseResponse<SupApplyPersonResponseVo> supApplyPerson(HttpServletRequest httpServletRequest,
                                                                 @RequestParam("supApplyPersonReqVo") String supApplyPersonReqVo,
                                                                 @RequestParam("file") MultipartFile file) {
        // The request is multipart, so the VO arrives as a JSON string form field beside the file
        // and is parsed here with fastjson; malformed JSON throws before the service is called.
        SupApplyPersonReqVo applyPersonReqVo = JSONObject.parseObject(supApplyPersonReqVo, SupApplyPersonReqVo.class);
        // The next line dereferences the result, so a null reply from the service ends in a
        // NullPointerException.
        SupApplyPersonResponseVo supApplyPersonResponseVo = supApplyPersonCert.supApplyPerson(file, applyPersonReqVo);
        // 去除返回消息中的括号
        supApplyPersonResponseVo.setMsg(StringUtil.clearBracket(supApplyPersonResponseVo.getMsg()));
        return BaseResponse.success(supApplyPersonResponseVo);
    }

    @PostMapping("/verifySign")
    @ApiOperation(value = "签名接口")
    public BaseResponse<RandomNumberResponseVo> verifySign(@RequestBody VerifySignReqVo verifySignReqVo) {
        // The signing reply reuses RandomNumberResponseVo as its type.
        RandomNumberResponseVo randomNumberResponseVo = supApplyPersonCert.verifySign(verifySignReqVo);
        return BaseResponse.success(randomNumberResponseVo);
    }

    @GetMapping("/getDoctorCert")
    @ApiOperation(value = "获取用户签章密码状态")
    public BaseResponse getDoctorCert(@RequestParam("doctorId") Long doctorId) {
        // doctorId is a required Long, so a missing or non-numeric value is rejected by Spring
        // before this line runs.
        return szCertService.getDoctorCert(doctorId);
    }

    @ApiOperation(value = "用户设置密码")
    @PostMapping("/editPassword")
    public BaseResponse editPassword(@RequestBody SzCaEditPasswordReqVo szCaEditPasswordReqVo){
        // editPassword and certLogin accept the same request body type and differ only in which
        // service method receives it.
        return  szCertService.editPassword(szCaEditPasswordReqVo);
    }

    @ApiOperation(value = "验证签证密码")
    @PostMapping("/certLogin")
    public BaseResponse certLogin(@RequestBody SzCaEditPasswordReqVo szCaEditPasswordReqVo){
        return  szCertService.certLogin(szCaEditPasswordReqVo);
    }

    @ApiOperation(value = "设置签章")
    @PostMapping("/saveSign")
    public BaseResponse saveSign(@RequestHeader("appCode") String appCode, @RequestBody  SzCaSaveSignReqVo szCaSaveSignReqVo){
        // appCode comes from a required header; a request without it fails binding and never
        // reaches the service.
        return  szCertService.saveSign(appCode,szCaSaveSignReqVo);
    }

    @ApiOperation(value = "获取签章")
    @GetMapping("/getSign")
    public BaseResponse getSign(@RequestHeader("appCode") String appCode, @RequestParam("doctorId") Long doctorId){
        return  szCertService.getSign(appCode,doctorId);
    }

    @ApiOperation(value = "新的设置签章")
    @PostMapping("/newSaveSign")
    public BaseResponse newSaveSign(@RequestHeader("appCode") String appCode, @RequestBody SzCaSaveSignReqVo szCaSaveSignReqVo){
        // Takes the same inputs as saveSign but is routed to a separate service method.
        return  szCertService.newSaveSign(appCode,szCaSaveSignReqVo);
    }
}
