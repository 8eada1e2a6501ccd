/*
 * Exposes the app-side endpoints that link a doctor at an organization to the 美中 CA service,
 * report that link and its certificate, fetch an app authorization code, and store or read a
 * handwritten signature URL. Every endpoint except the authorization-code one looks up the local
 * user record by the doctorId and organId pair through mzjhUserService. empower checks the doctor
 * and the organization through two remote clients before it builds a local record and a matching
 * remote request. The signature endpoints reject a pair that has no stored record. Outgoing remote
 * request objects receive the private key from MzCaConfig through their constructors.
 */
package com.tormeria.ca.server.controller.app;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.garretro.api.pojo.dto.BaseDTO;
import com.garretro.api.pojo.dto.organization.QueryOrganDetailDTO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.garretro.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.tormeria.ca.server.config.MzCaConfig;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.feign.IDoctorApiClient;
import com.tormeria.ca.server.feign.IhospitalApiClient;
import com.tormeria.ca.server.pojo.EmpowerReqVO;
import com.tormeria.ca.server.pojo.GetAuthorizeCodeReqVO;
import com.tormeria.ca.server.pojo.GetMzjhUserInfoReqVO;
import com.tormeria.ca.server.pojo.MzjhCertRespVO;
import com.tormeria.ca.server.pojo.MzjhUserRespVO;
import com.tormeria.ca.server.pojo.SetHandwrittenSignatureReqVO;
import com.tormeria.ca.server.pojo.entity.MzjhCert;
import com.tormeria.ca.server.pojo.entity.MzjhUser;
import com.tormeria.ca.server.pojo.mzjh.vo.AuthorizeReqVO;
import com.tormeria.ca.server.pojo.mzjh.vo.AuthorizeRespVO;
import com.tormeria.ca.server.pojo.mzjh.vo.UserRegisterAndUpdateReqVO;
import com.tormeria.ca.server.pojo.mzjh.vo.UserStatusReqVO;
import com.tormeria.ca.server.service.MzjhCertService;
import com.tormeria.ca.server.service.MzjhUserService;
import com.tormeria.ca.server.third.mzjh.MzRequestHelper;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 美中嘉和app端相关接口
 */
@RestController
@RequestMapping(value = "/app/mzjh/user")
@Api(tags = "美中嘉和app端相关接口")
public class AppMzjhUserController {

    private static final Logger log = LoggerFactory.getLogger(AppMzjhUserController.class);

    /**
     * These are the only organization appCode values that empower accepts; any other value,
     * including null, is rejected.
     */
    private static final String MZJH_APP_CODE = "MZJH";
    private static final String YYHT_APP_CODE = "YYHT";

    @Autowired
    private MzRequestHelper mzRequestHelper;

    @Autowired
    private MzCaConfig mzCaConfig;

    @Autowired
    private IDoctorApiClient iDoctorApiClient;

    @Autowired
    private IhospitalApiClient ihospitalApiClient;

    @Autowired
    private MzjhUserService mzjhUserService;

    @Autowired
    private MzjhCertService mzjhCertService;

    /**
     * 医生用户授权
     * @param empowerReqVO 授权实体类
     * @return 授权结果
     */
    @ApiOperation(value = "授权接口", notes = "授权接口")
    @PostMapping(value = "/register/empower")
    public BaseResponse empower(@Validated @RequestBody EmpowerReqVO empowerReqVO) {
        Long doctorId = empowerReqVO.getDoctorId();
        Long organId = empowerReqVO.getOrganId();
        // 查询医生是否已授权
        MzjhUser tbMzUser = mzjhUserService.getUserInfoByDoctorIdAndOrganId(doctorId, organId);
        // This duplicate check runs first, so a repeated call for the same doctor and organization
        // pair fails before any remote lookup is made.
        if (tbMzUser != null) {
            throw new BusinessException("您已授权，无需重复授权！");
        }

        // 查询医生信息
        BaseDTO baseDTO = new BaseDTO();
        // The doctor lookup takes an int id, so intValue keeps only the low 32 bits of the Long;
        // the id must fit in int range to reach the intended doctor.
        baseDTO.setId(doctorId.intValue());
        BaseResponse<DoctorEntityInfoVO> doctorEntityInfoVOBaseResponse = iDoctorApiClient.endQueryDoctorDetailInfo(baseDTO);
        // A null response and a response with null data both abort, because the doctor's name,
        // mobile and credential number are needed below.
        if (doctorEntityInfoVOBaseResponse == null || doctorEntityInfoVOBaseResponse.getData() == null) {
            throw new BusinessException("医生信息查不到！");
        }
        DoctorEntityInfoVO doctorEntityInfoVO = doctorEntityInfoVOBaseResponse.getData();

        // 查询医院信息
        QueryOrganDetailDTO queryOrganDetailDTO = new QueryOrganDetailDTO();
        queryOrganDetailDTO.setOrganId(organId.intValue());
        BaseResponse<QueryOrganDetailVO> organDetailVOBaseResponse = ihospitalApiClient.queryOrganDetail(queryOrganDetailDTO);
        // The organization check passes only when the lookup returns data, the returned id
        // matches, and the appCode is allowed; a missing response goes to the else branch.
        if (organDetailVOBaseResponse != null && organDetailVOBaseResponse.getData() != null) {
            QueryOrganDetailVO organDetailVO = organDetailVOBaseResponse.getData();
            String tbOrganId = organDetailVO.getOrganId();
            // The returned organId is a String, so it is parsed before comparing: a request for
            // 1001 with a returned "1001" passes. A non-numeric string makes Long.valueOf throw
            // NumberFormatException.
            if (!organId.equals(Long.valueOf(tbOrganId))) {
                log.info("用户中心的organId{}", tbOrganId);
                throw new BusinessException("医院信息不匹配！");
            }
            // 校验appCode
            String appCode = organDetailVO.getAppCode();
            if (!(MZJH_APP_CODE.equals(appCode) || YYHT_APP_CODE.equals(appCode))) {
                throw new BusinessException("授权错误，医生信息与医院不匹配！");
            }
        } else {
            throw new BusinessException("医院信息查不到！");
        }

        // 保存信息
        MzjhUser mzjhUser = new MzjhUser();
        mzjhUser.setOrganId(organId);
        mzjhUser.setDoctorId(doctorId);
        mzjhUser.setAppId(mzCaConfig.getAppId());
        String registerMobile = doctorEntityInfoVO.getRegisterMobile();
        mzjhUser.setIdentityId(registerMobile);
        String name = doctorEntityInfoVO.getName();
        mzjhUser.setUserName(name);
        mzjhUser.setUserStatusCode(UserStatusReqVO.UserStatus.disable.getCode());
        mzjhUser.setUserStatusName(UserStatusReqVO.UserStatus.disable.getName());
        mzjhUser.setIdNoType(1);
        String credNo = doctorEntityInfoVO.getCredNo();
        mzjhUser.setIdNo(credNo);
        mzjhUser.setTelephone(registerMobile);

        // 生成美中授权请求参数
        UserRegisterAndUpdateReqVO userRegisterAndUpdateReqVO = new UserRegisterAndUpdateReqVO(mzCaConfig.getPrivateKey());
        userRegisterAndUpdateReqVO.setAppId(mzjhUser.getAppId());
        userRegisterAndUpdateReqVO.setId(mzjhUser.getIdentityId());
        userRegisterAndUpdateReqVO.setUserName(mzjhUser.getUserName());
        userRegisterAndUpdateReqVO.setIdNoType(mzjhUser.getIdNoType());
        userRegisterAndUpdateReqVO.setIdNo(mzjhUser.getIdNo());
        userRegisterAndUpdateReqVO.setTelephone(mzjhUser.getTelephone());
        userRegisterAndUpdateReqVO.setEmail("");

        // 授权
        mzjhUserService.empower(mzjhUser, userRegisterAndUpdateReqVO);
        return BaseResponse.success();
    }

    /**
     * 查询用户信息（app端调用接口）
     * @param getMzjhUserInfoReqVO 参数
     * @return 查询结果
     */
    @ApiOperation(value = "查询用户信息（app端调用接口）", notes = "查询用户信息（app端调用接口）")
    @PostMapping(value = "/getMzjhUserInfo")
    public BaseResponse<MzjhUserRespVO> getMzjhUserInfo(@Validated @RequestBody GetMzjhUserInfoReqVO getMzjhUserInfoReqVO) {
        Long doctorId = getMzjhUserInfoReqVO.getDoctorId();
        Long organId = getMzjhUserInfoReqVO.getOrganId();

        MzjhUser mzjhUser = mzjhUserService.getUserInfoByDoctorIdAndOrganId(doctorId, organId);
        // An unknown pair is not an error here: the app receives success with no data.
        if (mzjhUser == null) {
            return BaseResponse.success();
        }

        MzjhUserRespVO mzjhUserRespVO = new MzjhUserRespVO();
        mzjhUserRespVO.setMzjhUser(mzjhUser);

        // The certificate is optional; without one, the response carries only the user.
        MzjhCert cert = mzjhCertService.getCertByDoctorIdAndOrganId(doctorId, organId);
        if (cert != null) {
            MzjhCertRespVO mzjhCertRespVO = new MzjhCertRespVO();
            // copyProperties copies properties with matching names. effectiveDays is computed
            // separately because it is derived from the end date.
            BeanUtils.copyProperties(cert, mzjhCertRespVO);

            // 到期日期
            String endDate = cert.getEndDate();
            // The stored end date is a string, parsed with Hutool before any comparison.
            DateTime parseEndDate = DateUtil.parse(endDate);
            // 当前日期
            Date currentDate = new Date();
            // 相差天数
            long effectiveDays = DateUtil.betweenDay(currentDate, parseEndDate, true);
            // 到期日期在当前日期前，即过期了
            if (parseEndDate.isBefore(currentDate)) {
                // 改为负数
                effectiveDays = -effectiveDays;
            }
            mzjhCertRespVO.setEffectiveDays(effectiveDays);
            mzjhUserRespVO.setMzjhCert(mzjhCertRespVO);
        }
        return BaseResponse.success(mzjhUserRespVO);
    }

    /**
     * 获取应用授权码（app端调用接口）
     * @param getAuthorizeCodeReqVO 授权码请求参数
     * @return 授权码
     */
    @ApiOperation(value = "获取应用授权码（app端调用接口）", notes = "获取应用授权码（app端调用接口）")
    @PostMapping(value = "/getAppAuthorizeCode")
    public BaseResponse<String> getAppAuthorizeCode(@Validated @RequestBody GetAuthorizeCodeReqVO getAuthorizeCodeReqVO) {
        // 生成请求参数
        AuthorizeReqVO authorizeReqVO = new AuthorizeReqVO(mzCaConfig.getPrivateKey());
        authorizeReqVO.setBusinessCode(getAuthorizeCodeReqVO.getBusinessCode());
        authorizeReqVO.setAppId(getAuthorizeCodeReqVO.getAppId());
        authorizeReqVO.setDate(LocalDateTime.now());

        // 调用美中认证接口
        AuthorizeRespVO appAuthorizeCode = mzRequestHelper.getAppAuthorizeCode(authorizeReqVO);

        // 返回授权码
        int ret = appAuthorizeCode.getRet();
        // A ret of 0 returns the code from the data block. Any other ret returns an error carrying
        // the remote message.
        if (0 == ret) {
            AuthorizeRespVO.DataBean data = appAuthorizeCode.getData();
            String code = data.getCode();
            return BaseResponse.success(code);
        }
        String msg = appAuthorizeCode.getMsg();
        return BaseResponse.error(msg);
    }

    /**
     * 设置手写签名图片（app端调用接口）
     * @param setHandwrittenSignatureReqVO 设置签名请求参数
     * @return 设置结果
     */
    @ApiOperation(value = "设置手写签名图片（app端调用接口）", notes = "设置手写签名图片（app端调用接口）")
    @PostMapping(value = "/setHandwrittenSignature")
    public BaseResponse setHandwrittenSignature(@Validated
                                                @RequestBody SetHandwrittenSignatureReqVO setHandwrittenSignatureReqVO) {
        Long doctorId = setHandwrittenSignatureReqVO.getDoctorId();
        Long organId = setHandwrittenSignatureReqVO.getOrganId();
        // The URL is stored exactly as received and replaces any earlier value.
        String handwrittenSignatureUrl = setHandwrittenSignatureReqVO.getHandwrittenSignatureUrl();

        // 1、查询用户信息，判断用户是否存在
        MzjhUser mzjhUser = mzjhUserService.getUserInfoByDoctorIdAndOrganId(doctorId, organId);
        if (mzjhUser == null) {
            throw new BusinessException("用户信息不存在！");
        }
        // 2、更新手写签名图片
        mzjhUser.setHandwrittenSignatureUrl(handwrittenSignatureUrl);
        // The record that was looked up, changed only in its signature URL, is passed back to the
        // service to be saved.
        mzjhUserService.updateUser(mzjhUser);
        return BaseResponse.success();
    }

    /**
     * 查询手写签名图片（app端调用接口）
     * @param doctorId 医生id
     * @param organId 医院id
     * @return 签名图片地址
     */
    @ApiOperation(value = "查询手写签名图片（app端调用接口）", notes = "查询手写签名图片（app端调用接口）")
    @GetMapping(value = "/getHandwrittenSignature")
    public BaseResponse getHandwrittenSignature(@RequestParam("doctorId") Long doctorId,
                                                @RequestParam("organId") Long organId) {
        // Both query parameters are required. A known pair that never had a signature set returns
        // success with whatever getHandwrittenSignatureUrl holds.
        MzjhUser mzjhUser = mzjhUserService.getUserInfoByDoctorIdAndOrganId(doctorId, organId);
        if (mzjhUser == null) {
            throw new BusinessException("用户信息不存在！");
        }
        return BaseResponse.success(mzjhUser.getHandwrittenSignatureUrl());
    }
}
