/*
 * Answers other services' calls made through the RpcClient contract, returning a doctor's
 * certification status and certificate details for a doctor ID and organ ID. The batch method asks
 * MzjhUserService once per query pair. The detail method loads the MzjhUser first and reads the
 * MzjhCert only if that user exists. It then merges the certificate fields with the user's status
 * and handwritten signature URL. Nothing is kept between calls except the two injected services.
 */
package com.tormeria.ca.server.controller.rpc;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.tormeria.ca.client.RpcClient;
import com.tormeria.ca.server.pojo.entity.MzjhCert;
import com.tormeria.ca.server.pojo.entity.MzjhUser;
import com.tormeria.ca.server.service.MzjhCertService;
import com.tormeria.ca.server.service.MzjhUserService;
import com.tormeria.ca.vo.UserCertInfoReqVO;
import com.tormeria.ca.vo.UserCertInfoRespVO;
import com.tormeria.ca.vo.UserCertificationStatusQueryVO;
import com.tormeria.ca.vo.UserCertificationStatusReqVO;
import com.tormeria.ca.vo.UserCertificationStatusRespVO;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "给业务服务提供的接口")
public class RpcController implements RpcClient {


    @Autowired
    private MzjhCertService mzjhCertService;

    @Autowired
    private MzjhUserService mzjhUserService;

    /**
     * 批量获取用户认证信息
     * @param userCertificationStatusReqVO
     * @return
     */
    @Override
    public List<UserCertificationStatusRespVO> getUserCertificationStatusInfo(@RequestBody UserCertificationStatusReqVO userCertificationStatusReqVO){

        List<UserCertificationStatusRespVO> userCertificationStatusRespVOList = new ArrayList<>();
        // Only the list inside the request is used, but the request itself must be non-null
        // because it is dereferenced here.
        List<UserCertificationStatusQueryVO> certificationStatusQueryVOList = userCertificationStatusReqVO.getUserCertificationStatusQueryVOList();

        // A null or empty query list yields an empty list, not null.
        if(certificationStatusQueryVOList != null && certificationStatusQueryVOList.size() > 0) {
            for (UserCertificationStatusQueryVO userCertificationStatusQueryVO : certificationStatusQueryVOList) {
                Long doctorId = userCertificationStatusQueryVO.getDoctorId();
                Long organId = userCertificationStatusQueryVO.getOrganId();
                // Each pair costs one service lookup, and the result is added without a null
                // check, so the response has exactly one entry per query, in request order.
                UserCertificationStatusRespVO userCertificationStatusRespVO = mzjhUserService.getUserCertificationStatus(doctorId, organId);
                userCertificationStatusRespVOList.add(userCertificationStatusRespVO);
            }
        }
        return userCertificationStatusRespVOList;
    }

    /**
     * 获取用户认证详情
     * @param userCertInfoReqVO
     * @return
     */
    @Override
    public UserCertInfoRespVO getUserCertInfo(@RequestBody UserCertInfoReqVO userCertInfoReqVO){
        Long doctorId = userCertInfoReqVO.getDoctorId();
        Long organId = userCertInfoReqVO.getOrganId();
        MzjhUser mzjhUser = mzjhUserService.getUserInfoByDoctorIdAndOrganId(doctorId,organId);


        // When no user matches the pair, the method returns null at once and never reads the
        // certificate table.
        if (mzjhUser == null){
          return null;
        }

        MzjhCert mzjhCert = mzjhCertService.getCertByDoctorIdAndOrganId(doctorId,organId);
        UserCertInfoRespVO userCertInfoRespVO = new UserCertInfoRespVO();

        //证书为空时只返回用户状态信息
        if (mzjhCert == null){
            userCertInfoRespVO.setUserStatusCode(mzjhUser.getUserStatusCode());
            userCertInfoRespVO.setUserStatusName(mzjhUser.getUserStatusName());
            userCertInfoRespVO.setHandwrittenSignatureUrl(mzjhUser.getHandwrittenSignatureUrl());
            return userCertInfoRespVO;
        }


        // Same-named readable properties are copied from the certificate first, and the three user
        // fields set below come after, so they overwrite any certificate property with the same
        // name.
        BeanUtils.copyProperties(mzjhCert,userCertInfoRespVO);
        String endDate = mzjhCert.getEndDate();
        // With reset true, whole calendar days are counted; an expired certificate gives a negative
        // count, as in the app endpoints.
        DateTime parseEndDate = DateUtil.parse(endDate);
        long effectiveDays = DateUtil.betweenDay(new Date(), parseEndDate, true);
        // betweenDay returns an absolute count, so the sign is restored here; an end date three
        // days ahead gives 3, one two days past gives 2 and becomes -2, and an end date earlier
        // today gives 0.
        if (parseEndDate.isBefore(new Date())) {
            effectiveDays = -effectiveDays;
        }
        userCertInfoRespVO.setEffectiveDays(effectiveDays);
        userCertInfoRespVO.setUserStatusCode(mzjhUser.getUserStatusCode());
        userCertInfoRespVO.setUserStatusName(mzjhUser.getUserStatusName());
        userCertInfoRespVO.setHandwrittenSignatureUrl(mzjhUser.getHandwrittenSignatureUrl());
        return userCertInfoRespVO;
    }


}
