/*
 * Keeps one free-PIN signing record per doctor and organisation, and starts a CA login task for a
 * doctor. setupCaFreePinSign inserts or rewrites the record with status 1 and an expiry dayValue
 * days ahead. getCaFreePinSign returns the PIN only while the record has status 1 and an expiry
 * still in the future; otherwise it writes status -1 back. closeCaFreePinSign sets status -1. The
 * three record methods share that status value through CaFreePinSignMapper, while
 * createCaLoginTask uses the doctor mapper and the HT CA helper instead.
 */
package com.tormeria.ca.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.ca.server.common.enums.PlatformEnum;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.mapper.CaDoctorMapper;
import com.tormeria.ca.server.mapper.CaFreePinSignMapper;
import com.tormeria.ca.server.pojo.entity.CaDoctorEntity;
import com.tormeria.ca.server.pojo.entity.CaFreePinSignEntity;
import com.tormeria.ca.server.pojo.vo.ht.req.CaLoginTaskReqVo;
import com.tormeria.ca.server.pojo.vo.ht.req.CloseFreePinReqVo;
import com.tormeria.ca.server.pojo.vo.ht.req.SetupCaFreePinReqVo;
import com.tormeria.ca.server.pojo.vo.ht.resp.AddSignJobAndGetResultRespVO;
import com.tormeria.ca.server.pojo.vo.ht.resp.CaFreePinSignRespVo;
import com.tormeria.ca.server.service.CaFreePinService;
import com.tormeria.ca.server.third.HTCACossHelper;
import com.tormeria.ca.server.utils.UUIDUtils;
import com.tormeria.framework.response.BaseResponse;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CaFreePinServiceImpl implements CaFreePinService {

    private static final Logger log = LoggerFactory.getLogger(CaFreePinServiceImpl.class);
    @Autowired
    private CaFreePinSignMapper caFreePinSignMapper;

    @Autowired
    private CaDoctorMapper caDoctorMapper;

    @Autowired
    private HTCACossHelper htcaCossHelper;

    @Override
    public BaseResponse setupCaFreePinSign(SetupCaFreePinReqVo setupCaFreePinReqVo) {
        CaFreePinSignEntity caFreePinSignEntity = caFreePinSignMapper
                .getByDoctorIdAndOrganId(setupCaFreePinReqVo.getDoctorId(),
                        setupCaFreePinReqVo.getOrganId());
        log.info("查询医生免密签名初始化信息:{}", JSON.toJSONString(caFreePinSignEntity));
        //计算免密有效截止时间
        LocalDateTime effectiveTime = LocalDateTime.now().plusDays(setupCaFreePinReqVo.getDayValue());
        // The conversion uses the server's default zone, so a dayValue of 7 at 10:00 local time
        // gives an expiry of 10:00 local time seven days later.
        Date effectiveDate = Date.from(effectiveTime.atZone(ZoneId.systemDefault()).toInstant());
        // No record exists for this doctor and organisation, so one is created with both ids as
        // its key.
        if (Objects.isNull(caFreePinSignEntity)) {
            caFreePinSignEntity = new CaFreePinSignEntity();
            caFreePinSignEntity.setAppCode(setupCaFreePinReqVo.getAppCode());
            caFreePinSignEntity.setEffectiveTime(effectiveDate);
            caFreePinSignEntity.setPinCode(setupCaFreePinReqVo.getPinCode());
            caFreePinSignEntity.setOrganId(setupCaFreePinReqVo.getOrganId());
            caFreePinSignEntity.setDoctorId(setupCaFreePinReqVo.getDoctorId());
            caFreePinSignEntity.setStatus(1);
            log.info("医生免密签名初始化信息:{}", JSON.toJSONString(caFreePinSignEntity));
            caFreePinSignMapper.insertSelective(caFreePinSignEntity);
            return BaseResponse.success();
        }
        // An existing record keeps its id, doctor and organisation; only app code, expiry, PIN and
        // status are rewritten, so a closed record is re-enabled here.
        caFreePinSignEntity.setAppCode(setupCaFreePinReqVo.getAppCode());
        caFreePinSignEntity.setEffectiveTime(effectiveDate);
        caFreePinSignEntity.setPinCode(setupCaFreePinReqVo.getPinCode());
        caFreePinSignEntity.setStatus(1);
        log.info("更新医生免密签名初始化信息:{}", JSON.toJSONString(caFreePinSignEntity));
        caFreePinSignMapper.updateByPrimaryKeySelective(caFreePinSignEntity);
        return BaseResponse.success();
    }

    /**
     * The response starts as freePinStatus -1 with no PIN, and only the final branch turns it to
     * 1.
     */
    @Override
    public BaseResponse<CaFreePinSignRespVo> getCaFreePinSign(Long organId, Long doctorId) {
        CaFreePinSignEntity caFreePinSign = caFreePinSignMapper.getByDoctorIdAndOrganId(doctorId, organId);
        CaFreePinSignRespVo caFreePinSignRespVo = new CaFreePinSignRespVo();
        caFreePinSignRespVo.setFreePinStatus(-1);
        if (Objects.isNull(caFreePinSign)) {
            return BaseResponse.success(caFreePinSignRespVo);
        }
        if (1 != caFreePinSign.getStatus()) {
            return BaseResponse.success(caFreePinSignRespVo);
        }
        Date effectiveTime = caFreePinSign.getEffectiveTime();
        // A missing expiry, or one at or before now, disables the stored record on read, so later
        // calls stop at the status check without comparing dates again.
        if (Objects.isNull(effectiveTime)) {
            caFreePinSign.setStatus(-1);
            caFreePinSignMapper.updateByPrimaryKeySelective(caFreePinSign);
            return BaseResponse.success(caFreePinSignRespVo);
        }
        // An expiry exactly equal to now counts as expired.
        if (!effectiveTime.after(new Date())) {
            caFreePinSign.setStatus(-1);
            caFreePinSignMapper.updateByPrimaryKeySelective(caFreePinSign);
            return BaseResponse.success(caFreePinSignRespVo);
        }
        caFreePinSignRespVo.setFreePinStatus(1);
        caFreePinSignRespVo.setPinCode(caFreePinSign.getPinCode());
        return BaseResponse.success(caFreePinSignRespVo);
    }

    @Override
    public BaseResponse<AddSignJobAndGetResultRespVO> createCaLoginTask(CaLoginTaskReqVo caLoginTaskReqVo) {

        // The doctor id is passed as text, and the lookup is limited to the HT_CA platform binding
        // for this app code.
        CaDoctorEntity doctorEntity = caDoctorMapper.getByDoctorIdAndAppCode(String.valueOf(caLoginTaskReqVo.getDoctorId())
                , caLoginTaskReqVo.getAppCode(), PlatformEnum.HT_CA.getValue());
        // Only a binding with a non-empty openId gets a login task; every other case, including no
        // binding, falls through to the BusinessException.
        if (doctorEntity != null && doctorEntity.getOpenId() != null && !"".equals(doctorEntity.getOpenId())) {
            //构造请求body userId  signDataId
            String uuid = UUIDUtils.getUUID();
            //获取signDataId
            String signDataId = htcaCossHelper.addSignJobAndGetSignResult(uuid);

            // The returned userId is the doctor's openId, not the doctor id, and it is paired with
            // the signDataId the helper just issued.
            AddSignJobAndGetResultRespVO caLoginTaskInfo = new AddSignJobAndGetResultRespVO();
            caLoginTaskInfo.setSignDataId(signDataId);
            caLoginTaskInfo.setUserId(doctorEntity.getOpenId());

            return BaseResponse.success(caLoginTaskInfo);
        }

        throw new BusinessException("医生CA认证信息不存在");
    }

    @Override
    public BaseResponse closeCaFreePinSign(CloseFreePinReqVo closeFreePinReqVo) {
        CaFreePinSignEntity caFreePinSignEntity = caFreePinSignMapper
                .getByDoctorIdAndOrganId(closeFreePinReqVo.getDoctorId(),
                        closeFreePinReqVo.getOrganId());
        // Closing a doctor with no record still reports success.
        if (Objects.isNull(caFreePinSignEntity)) {
            return BaseResponse.success();
        }
        // The record is kept and only marked -1, so a later setup finds it and re-enables it by
        // update instead of inserting a duplicate.
        caFreePinSignEntity.setStatus(-1);
        caFreePinSignMapper.updateByPrimaryKeySelective(caFreePinSignEntity);
        return BaseResponse.success();
    }
}
