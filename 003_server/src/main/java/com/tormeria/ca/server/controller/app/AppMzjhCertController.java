/*
 * Serves the app's certificate endpoints: saving a certificate for a doctor in an organ, and
 * reading it back with the number of days left until it expires. Saving first resolves the
 * doctorId/organId pair to an authorized user and rejects the request if there is none. It then
 * stores a new certificate linked to that user's id. Reading fetches the certificate by the same
 * pair, copies its matching properties into the response object and adds a signed day count
 * computed from the end date.
 */
package com.tormeria.ca.server.controller.app;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.pojo.MzjhCertRespVO;
import com.tormeria.ca.server.pojo.SaveCertReqVO;
import com.tormeria.ca.server.pojo.entity.MzjhCert;
import com.tormeria.ca.server.pojo.entity.MzjhUser;
import com.tormeria.ca.server.service.MzjhCertService;
import com.tormeria.ca.server.service.MzjhUserService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
 * 美中嘉和app端证书相关接口
 *
 */
@RestController
@RequestMapping("/app/mzjh/cert")
@Api(tags = "美中嘉和app端证书相关接口")
public class AppMzjhCertController {

    private static final Logger log = LoggerFactory.getLogger(AppMzjhCertController.class);

    @Autowired
    private MzjhUserService mzjhUserService;
    @Autowired
    private MzjhCertService mzjhCertService;

    /**
     * Each call builds a fresh MzjhCert and hands it to addCert, and whether an earlier
     * certificate for the same user is kept or replaced depends on that service. A missing user
     * fails the request with a BusinessException before anything is stored.
     */
    @ApiOperation(value = "保存证书（app端调用接口）", notes = "保存证书（app端调用接口）")
    @PostMapping("/save")
    public BaseResponse saveCert(@Validated @RequestBody SaveCertReqVO saveCertReqVO) {
        Long doctorId = saveCertReqVO.getDoctorId();
        Long organId = saveCertReqVO.getOrganId();

        MzjhUser mzjhUser = mzjhUserService.getUserInfoByDoctorIdAndOrganId(doctorId, organId);
        if (mzjhUser == null) {
            throw new BusinessException("用户尚未授权");
        }

        MzjhCert mzjhCert = new MzjhCert();
        // The certificate is tied to the internal user id, while doctorId and organId serve only
        // for the lookup.
        mzjhCert.setMzjhUserId(mzjhUser.getId());
        mzjhCert.setCertSubject(saveCertReqVO.getCertSubject());
        mzjhCert.setCert(saveCertReqVO.getCert());
        mzjhCert.setCertIssuer(saveCertReqVO.getCertIssuer());
        mzjhCert.setStartDate(saveCertReqVO.getStartDate());
        mzjhCert.setEndDate(saveCertReqVO.getEndDate());
        mzjhCert.setCertSn(saveCertReqVO.getCertSn());

        mzjhCertService.addCert(mzjhCert);
        return BaseResponse.success();
    }

    @ApiOperation(value = "查询证书（app端调用接口）", notes = "查询证书（app端调用接口）")
    @GetMapping("/get")
    public BaseResponse<MzjhCertRespVO> getCert(@RequestParam("doctorId") Long doctorId, @RequestParam("organId") Long organId) {

        MzjhCert mzjhCert = mzjhCertService.getCertByDoctorIdAndOrganId(doctorId, organId);
        if (mzjhCert == null) {
            throw new BusinessException("证书不存在");
        }
        MzjhCertRespVO mzjhCertRespVO = new MzjhCertRespVO();
        // copyProperties fills only properties whose names and types match, and effectiveDays is
        // set afterwards from the end date.
        BeanUtils.copyProperties(mzjhCert, mzjhCertRespVO);
        String endDate = mzjhCert.getEndDate();
        DateTime parseEndDate = DateUtil.parse(endDate);
        Date currentDate = new Date();
        // With reset true, betweenDay counts whole calendar days as an absolute value, so the sign
        // is applied in the next step. An end date 10 days ahead gives 10, and one 3 days past
        // gives 3 here and -3 after the check. An end date earlier today gives 0.
        long effectiveDays = DateUtil.betweenDay(currentDate, parseEndDate, true);
        if(parseEndDate.isBefore(currentDate)){
            // 证书过期天数为负数
            effectiveDays = - effectiveDays;
        }
        mzjhCertRespVO.setEffectiveDays(effectiveDays);
        return BaseResponse.success(mzjhCertRespVO);
    }

}
