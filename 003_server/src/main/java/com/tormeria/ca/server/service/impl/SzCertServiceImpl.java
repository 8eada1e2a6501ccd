/*
 * Manages a doctor's certificate record, keyed by doctor id: reading it, setting its password,
 * checking a login password against a failure counter, and storing or reading the signature image
 * URL. Every method except newSaveSign first loads the record and returns an error response when
 * none exists; newSaveSign inserts one instead. Results come back as BaseResponse values rather
 * than thrown exceptions.
 */
package com.tormeria.ca.server.service.impl;

import com.tormeria.ca.server.mapper.SzCertMapper;
import com.tormeria.ca.server.pojo.entity.SzCertEntity;
import com.tormeria.ca.server.pojo.vo.ht.req.SzCaEditPasswordReqVo;
import com.tormeria.ca.server.pojo.vo.ht.req.SzCaSaveSignReqVo;
import com.tormeria.framework.response.BaseResponse;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @ClassName: SzCertServiceImpl
 */
@Service
public class SzCertServiceImpl implements SzCertService {
    @Autowired
    SzCertMapper szCertMapper;

    @Override
    public BaseResponse getDoctorCert(Long doctorId) {
        SzCertEntity szCertEntity=szCertMapper.selectByDoctorId(doctorId);
        if (Objects.isNull(szCertEntity)){
            return BaseResponse.error("您尚未完成资质认证,请先完成授权认证");
        }
        return BaseResponse.success(szCertEntity);
    }

    @Override
    public BaseResponse editPassword(SzCaEditPasswordReqVo szCaEditPasswordReqVo) {
        SzCertEntity szCertEntity=szCertMapper.selectByDoctorId(szCaEditPasswordReqVo.getDoctorId());
        if (Objects.isNull(szCertEntity)){
            return BaseResponse.error("暂不能使用.您尚未完成资质认证,请先完成授权认证");
        }
        // The change is rejected only when a password is already stored and equals the new one.
        // With no stored password, any value is accepted, including an empty one.
        if (!StringUtils.isEmpty(szCertEntity.getPassword()) &&szCertEntity.getPassword().equals(szCaEditPasswordReqVo.getPassword())){
           return BaseResponse.error("新密码与旧密码一致,请重新输入");
        }else {
            szCertMapper.updatePasswordByDoctorId(szCaEditPasswordReqVo.getDoctorId(),szCaEditPasswordReqVo.getPassword());
            return BaseResponse.success("密码设置成功");
        }
    }

    @Override
    public BaseResponse certLogin(SzCaEditPasswordReqVo szCaEditPasswordReqVo) {
        SzCertEntity szCertEntity=szCertMapper.selectByDoctorId(szCaEditPasswordReqVo.getDoctorId());
        if (Objects.isNull(szCertEntity)){
            return BaseResponse.error("暂不能使用.您尚未完成资质认证,请先完成授权认证");
        }
        // An empty stored password means none has been set, so every attempt counts as a failure
        // and raises the counter.
        if (StringUtils.isEmpty(szCertEntity.getPassword()) || !szCertEntity.getPassword().equals(szCaEditPasswordReqVo.getPassword())){
            int loginNum=szCertEntity.getLoginNum()+1;
            szCertMapper.updateLoginNumByDoctorId(szCaEditPasswordReqVo.getDoctorId(),loginNum);
            // The record is read again so that the lock check uses the counter as stored. For
            // example, a counter of 2 before a wrong attempt becomes 3, and since 3 > 2 the lock
            // message is returned; a counter of 0 becomes 1 and only the retry message is
            // returned.
            szCertEntity =szCertMapper.selectByDoctorId(szCaEditPasswordReqVo.getDoctorId());
            if (szCertEntity.getLoginNum()>2){
                return  BaseResponse.error("您已连续输错3次密码,为保证账号安全,请重置密码后再试");
            }
            return BaseResponse.error("密码输入错误,请重试");
        }else if (szCertEntity.getLoginNum()>2){
            return BaseResponse.error("您已连续输错3次密码,为保证账号安全,请重置密码后再试");
        }
        // A successful login clears the failure counter, so later failures count again from zero.
        szCertMapper.updateLoginNumByDoctorId(szCaEditPasswordReqVo.getDoctorId(), 0);
        return BaseResponse.success();
    }

    @Override
    public BaseResponse saveSign(String appCode, SzCaSaveSignReqVo szCaSaveSignReqVo) {
        SzCertEntity szCertEntity=szCertMapper.selectByDoctorId(szCaSaveSignReqVo.getDoctorId());
        if (Objects.isNull(szCertEntity)){
            return BaseResponse.error("暂不能使用.您尚未完成资质认证,请先完成授权认证");
        }
        szCertMapper.updateSignByDoctorId(szCaSaveSignReqVo.getDoctorId(),szCaSaveSignReqVo.getUrl());
        return  BaseResponse.success();

    }

    @Override
    public BaseResponse getSign(String appCode, Long doctorId) {
        SzCertEntity szCertEntity=szCertMapper.selectByDoctorId(doctorId);
        if (Objects.isNull(szCertEntity)){
            return BaseResponse.error("暂不能使用.您尚未完成资质认证,请先完成授权认证");
        }
        // A record without a signature yields an error response with an empty message.
        if (StringUtils.isEmpty(szCertEntity.getSign())){
            return BaseResponse.error("");
        }
        return BaseResponse.success(szCertEntity.getSign());
    }

    @Override
    public BaseResponse newSaveSign(String appCode, SzCaSaveSignReqVo szCaSaveSignReqVo) {
        SzCertEntity szCertEntity = szCertMapper.selectByDoctorId(szCaSaveSignReqVo.getDoctorId());
        // Unlike saveSign, a missing record is created here with the doctor id, app code and
        // signature URL. This lets the call succeed before any certificate data exists.
        if (Objects.isNull(szCertEntity)) {
            szCertEntity = new SzCertEntity();
            szCertEntity.setDoctorId(szCaSaveSignReqVo.getDoctorId());
            szCertEntity.setAppCode(appCode);
            szCertEntity.setSign(szCaSaveSignReqVo.getUrl());
            szCertMapper.newInsert(szCertEntity);
        } else {
            szCertMapper.updateSignByDoctorId(szCaSaveSignReqVo.getDoctorId(), szCaSaveSignReqVo.getUrl());
        }
        return BaseResponse.success();
    }
}
