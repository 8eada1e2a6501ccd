/*
 * MyBatis mapper for CaDoctorEntity records. It finds doctors by doctor ID, open ID, app code with
 * platform, or hospital, and also serves a paged listing. pageQuery and count take the same
 * DoctorPageListResDTO, so one filter object gives both a page of rows and the total number of
 * matches.
 */
package com.tormeria.ca.server.mapper;

import com.tormeria.ca.common.dto.DoctorPageListResDTO;
import com.tormeria.ca.common.dto.DoctorPageListResultDTO;
import com.tormeria.ca.server.pojo.entity.CaDoctorEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Mapper
@Component("caDoctorMapper")
public interface CaDoctorMapper {
    void save(CaDoctorEntity caDoctorEntity);
    void update(CaDoctorEntity caDoctorEntity);
    CaDoctorEntity findByDoctorID(String docID);
    CaDoctorEntity getByDoctorIdAndAppCode(@Param(value = "doctorId") String doctorId, @Param(value = "appCode") String appCode, @Param(value = "platform") String platform);
    List<DoctorPageListResultDTO> pageQuery(DoctorPageListResDTO doctorPageListResDTO);
    int count(DoctorPageListResDTO doctorPageListResDTO);
    CaDoctorEntity findByOpenId(String openId);
    void insert(CaDoctorEntity caDoctorEntity);

    void updateByPrimaryKey(CaDoctorEntity caDoctorEntity);

    void updateByPrimaryKeySelective(CaDoctorEntity caDoctorEntity);

    /**
     * The IDs are Long here, while the app-code lookup above takes the doctor ID as a String.
     */
    CaDoctorEntity getByDoctorIdAndHospitalId(@Param("doctorId") Long doctorId, @Param("hospitalId") Long hospitalId);

    CaDoctorEntity findByOpenIdAndHospitalId(@Param("openId") String openId, @Param("hospitalId") Long hospitalId);
}
