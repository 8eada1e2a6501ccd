/*
 * Serves Hebei CA operations under /app/hbca: authorising and storing a doctor's certificate,
 * fetching it, checking the password to get an auth code, signing, extending the certificate,
 * saving a signature image and changing the password. Most endpoints pass straight through to
 * HbcaUserService. addAuth is the exception, because it builds the CA user itself. It joins the
 * local certificate record, doctor details from IDoctorApiClient and organisation details from
 * IhospitalApiClient, and checks each one in turn before empower is called. Validation failures
 * are thrown as BusinessException or returned as error responses, depending on the endpoint.
 */
package com.tormeria.ca.server.controller;

import com.garretro.api.pojo.dto.BaseDTO;
import com.garretro.api.pojo.dto.organization.QueryOrganDetailDTO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.garretro.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.feign.IDoctorApiClient;
import com.tormeria.ca.server.feign.IhospitalApiClient;
import com.tormeria.ca.server.pojo.EmpowerReqVO;
import com.tormeria.ca.server.pojo.entity.HbcaCert;
import com.tormeria.ca.server.pojo.entity.HbcaUserVo;
import com.tormeria.ca.server.pojo.hbca.BaseReponsVo;
import com.tormeria.ca.server.pojo.hbca.GetAuthCodeReq;
import com.tormeria.ca.server.pojo.hbca.SignReq;
import com.tormeria.ca.server.pojo.hbca.UpdatePassReq;
import com.tormeria.ca.server.pojo.mzjh.vo.UserStatusReqVO;
import com.tormeria.ca.server.service.HbcaCertService;
import com.tormeria.ca.server.service.HbcaUserService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/hbca")
@Api(tags = "河北CA相关API")
@Slf4j
public class HBCAController {

    @Autowired
    private HbcaUserService hbcaUserService;

    @Autowired
    private HbcaCertService hbcaCertService;

    /**
     * Remote client that supplies the doctor's name, ID number, mobile, department and profession
     * for addAuth.
     */
    @Autowired
    private IDoctorApiClient iDoctorApiClient;

    /**
     * Remote client that supplies the organisation's name, app code and organId for addAuth.
     */
    @Autowired
    private IhospitalApiClient ihospitalApiClient;

    @ApiOperation(value = "授权保存证书", notes = "授权保存证书接口")
    @PostMapping("/addAuth")
    public BaseResponse addAuth(@Validated @RequestBody EmpowerReqVO empowerReqVO) {
        Long doctorId = empowerReqVO.getDoctorId();
        Long organId = empowerReqVO.getOrganId();

        // An existing certificate for this doctor and organisation stops the flow, so a repeated
        // call never reaches empower.
        HbcaCert hbcaCert = hbcaCertService.getCertByDoctorIdAndOrganId(doctorId, organId);
        if (hbcaCert != null) {
            throw new BusinessException("您已授权，无需重复授权！");
        }
        BaseDTO baseDTO = new BaseDTO();
        // The remote DTOs take int ids, so the Long ids are narrowed with intValue() before the
        // query.
        baseDTO.setId(doctorId.intValue());
        BaseResponse<DoctorEntityInfoVO> doctorEntityInfoVOBaseResponse = iDoctorApiClient.endQueryDoctorDetailInfo(baseDTO);
        // A null response and a response with null data are both treated as a missing doctor.
        if (null == doctorEntityInfoVOBaseResponse || null == doctorEntityInfoVOBaseResponse.getData()) {
            throw new BusinessException("医生信息查不到！");
        }
        DoctorEntityInfoVO doctorEntityInfoVO = doctorEntityInfoVOBaseResponse.getData();
        QueryOrganDetailDTO queryOrganDetailDTO = new QueryOrganDetailDTO();
        queryOrganDetailDTO.setOrganId(organId.intValue());
        BaseResponse<QueryOrganDetailVO> organDetailVOBaseResponse = ihospitalApiClient.queryOrganDetail(queryOrganDetailDTO);
        if (organDetailVOBaseResponse == null || organDetailVOBaseResponse.getData() == null) {
            throw new BusinessException("医院信息查不到！");
        }

        QueryOrganDetailVO organDetailVO = organDetailVOBaseResponse.getData();
        String tbOrganId = organDetailVO.getOrganId();
        // The organisation service returns its organId as a string, and it must parse to the
        // requested id. For example, requested 12 with returned "12" passes, while returned "13"
        // fails. A non-numeric string makes Long.valueOf throw NumberFormatException instead of
        // the business error.
        if (!organId.equals(Long.valueOf(tbOrganId))) {
            log.info("用户中心的organId{}", tbOrganId);
            throw new BusinessException("医院信息不匹配！");
        }
        //授权保存证书
        HbcaUserVo hbcaUser = new HbcaUserVo();
        // The user record is assembled from three sources: the request ids, the organisation's
        // name and app code, and the doctor's department, profession, name, mobile and ID number.
        hbcaUser.setOrganId(organId);
        hbcaUser.setDoctorId(doctorId);
        hbcaUser.setOrganName(organDetailVO.getOrganName());
        hbcaUser.setDeptName(doctorEntityInfoVO.getHospitalDeptName());
        hbcaUser.setProfession(doctorEntityInfoVO.getProfession());
        hbcaUser.setAppId(organDetailVO.getAppCode());
        String registerMobile = doctorEntityInfoVO.getRegisterMobile();
        // The registered mobile serves as both the identity id and the telephone.
        hbcaUser.setIdentityId(registerMobile);
        String name = doctorEntityInfoVO.getName();
        hbcaUser.setUserName(name);
        // A newly authorised user is stored with the disable status code and name.
        hbcaUser.setUserStatusCode(UserStatusReqVO.UserStatus.disable.getCode());
        hbcaUser.setUserStatusName(UserStatusReqVO.UserStatus.disable.getName());
        hbcaUser.setIdNoType(1);
        String credNo = doctorEntityInfoVO.getCredNo();
        hbcaUser.setIdNo(credNo);
        hbcaUser.setTelephone(registerMobile);
        hbcaUserService.empower(hbcaUser);
        return BaseResponse.success();
    }

    @ApiOperation("获取证书")
    @PostMapping("/getCaCert")
    public BaseResponse<HbcaCert> getCaCert(@Validated @RequestBody EmpowerReqVO empowerReqVO) {
        // The request's doctor and organisation ids select the certificate, which is returned as
        // is, even when it is null.
        HbcaCert caCert = hbcaUserService.getCaCert(empowerReqVO);
        return BaseResponse.success(caCert);
    }

    @PostMapping("/getAuthCode")
    @ApiOperation("校验证书密码（校验口令后返回签证授权码）")
    public BaseResponse<String> getAuthCode(@Validated @RequestBody GetAuthCodeReq getAuthCodeReq) {
        // The service builds the response, so a wrong password surfaces however the service
        // reports it.
        return hbcaUserService.getAuthCode(getAuthCodeReq);
    }

    @PostMapping("/verifySign")
    @ApiOperation("数字签名")
    public BaseResponse<String> verifySign(@Validated @RequestBody SignReq verifySignReqVo) {
        // Only the data from the service's reply is passed on, wrapped as a success. Any status
        // carried in BaseReponsVo is not checked here.
        BaseReponsVo<String> baseReponsVo = hbcaUserService.verifySign(verifySignReqVo);
        return BaseResponse.success(baseReponsVo.getData());
    }

    @GetMapping("/certDelay")
    @ApiOperation("证书延期")
    public BaseResponse certDelay(@RequestParam("certSubjectId") String certSubjectId, @RequestParam("organId") String organId) {
        // Empty parameters are reported as error responses rather than exceptions, and the service
        // runs only when both are present.
        if (StringUtils.isEmpty(certSubjectId)) {
            return BaseResponse.error("certSubjectId不可为空");
        }
        if (StringUtils.isEmpty(organId)) {
            return BaseResponse.error("organId不可为空");
        }
        hbcaUserService.certDelay(certSubjectId, organId);
        return BaseResponse.success();
    }

    @ApiOperation("设置签章")
    @GetMapping("/saveSign")
    public BaseResponse saveSign(@RequestParam("doctorId") String doctorId, @RequestParam("signUrl") String signUrl) {
        // The same empty checks apply here: doctorId and signUrl must both be non-empty before the
        // signature URL is saved.
        if (StringUtils.isEmpty(doctorId)) {
            return BaseResponse.error("doctorId不可为空");
        }
        if (StringUtils.isEmpty(signUrl)) {
            return BaseResponse.error("signUrl不可为空");
        }
        hbcaUserService.saveSign(doctorId, signUrl);
        return BaseResponse.success();
    }

    @ApiOperation("修改密码")
    @PostMapping("/updatePassWord")
    public BaseResponse updatePassWord(@RequestBody @Validated UpdatePassReq updatePassReq){
        // The organisation id, doctor id and new password are unpacked from the validated body and
        // passed to the service one by one.
        hbcaUserService.updatePassWord(updatePassReq.getOrganId(),updatePassReq.getDoctorId(),updatePassReq.getPassWord());
        return BaseResponse.success();
    }


}
