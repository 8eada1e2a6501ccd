/*
 * Returns the URL of a doctor's CA seal image, fetching it once and then caching it on the doctor
 * record. The doctor is looked up by doctor id and app code, and a record without an open id is
 * refused. A stored stamp is returned as is. Otherwise the seal is fetched as base64 by open id
 * and uploaded through the OSS client. The resulting URL is written back, so later calls skip both
 * remote steps.
 */
package com.tormeria.ca.server.service.impl;

import com.garretro.api.pojo.vo.OssFileVO;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.feign.IOssApi;
import com.tormeria.ca.server.mapper.CaDoctorMapper;
import com.tormeria.ca.server.pojo.entity.CaDoctorEntity;
import com.tormeria.ca.server.service.Nd2Service;
import com.tormeria.ca.server.third.HTCACossHelper;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class Nd2ServiceImpl implements Nd2Service {

    @Autowired
    private CaDoctorMapper caDoctorMapper;

    @Autowired
    private HTCACossHelper htcaCossHelper;

    @Autowired
    private IOssApi ossApi;

    @Override
    public String getNd2Stamp(String doctorId, String appCode) {
        CaDoctorEntity doctorEntity = caDoctorMapper.getByDoctorIdAndAppCode(doctorId, appCode, null);
        // A null or empty open id counts as not certified, because the open id is the key used to
        // fetch the seal.
        if (doctorEntity == null || doctorEntity.getOpenId() == null || "".equals(doctorEntity.getOpenId())) {
            throw new BusinessException("该用户没有通过CA认证，无法查询CA签章！");
        }
        // An empty string is treated like null, so a blank stamp leads to a fresh fetch and
        // upload.
        if (doctorEntity.getStamp() != null && !"".equals(doctorEntity.getStamp())) {
            return doctorEntity.getStamp();
        }
        //获取到CA印章的base64编码
        String base64Image = htcaCossHelper.getBase64ImageByUserId(doctorEntity.getOpenId());
        //保存至oss服务器，获取到印章路径
        BaseResponse<OssFileVO> ossFileVOBaseResponse = ossApi.saveBase64Image(base64Image);
        OssFileVO data = ossFileVOBaseResponse.getData();
        String url = data.getUrl();
        //回填印章路径
        doctorEntity.setStamp(url);
        caDoctorMapper.updateByPrimaryKeySelective(doctorEntity);
        //返回印章路径
        return url;
    }
}
