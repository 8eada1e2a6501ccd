/*
 * Registers a hospital's doctors with an external CA service and keeps a local ca_doctor row in
 * step with that service's answers. syncDoctor loads doctor and hospital details through two Feign
 * clients. It then reads the hospital's client id, secret and base URL from ConfigDic, gets an
 * access token, signs the request body and posts it. On success it inserts or updates the local
 * row with the returned openId and status -1. synDoctorSearch later asks the SXK gateway for the
 * doctor's progress and copies the returned process code, stamp and note into the same row,
 * creating the row if it is absent. Every failure surfaces as a BusinessException, and both public
 * writers run in transactions that roll back on it.
 */
package com.tormeria.ca.server.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garretro.api.pojo.dto.BaseDTO;
import com.garretro.api.pojo.dto.organization.QueryOrganDetailDTO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorEntityInfoVO;
import com.garretro.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.tormeria.ca.common.dto.DoctorSyncBodyRequestDTO;
import com.tormeria.ca.common.dto.DoctorSyncHeadRequestDTO;
import com.tormeria.ca.common.dto.DoctorSyncResultDTO;
import com.tormeria.ca.common.dto.SynDoctorSearchBodyRequestDTO;
import com.tormeria.ca.common.dto.SynDoctorSearchHeadRequestDTO;
import com.tormeria.ca.common.dto.SynDoctorSearchReqDTO;
import com.tormeria.ca.common.dto.SynDoctorSearchResultDTO;
import com.tormeria.ca.common.dto.SynDoctorSearchResultData;
import com.tormeria.ca.server.common.constant.CommonConstants;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.feign.IDoctorApiClient;
import com.tormeria.ca.server.feign.IhospitalApiClient;
import com.tormeria.ca.server.mapper.CaDoctorMapper;
import com.tormeria.ca.server.pojo.SyncDoctorReqVO;
import com.tormeria.ca.server.pojo.entity.CaDoctorEntity;
import com.tormeria.ca.server.pojo.entity.ConfigDic;
import com.tormeria.ca.server.service.CaDoctorService;
import com.tormeria.ca.server.service.ConfigDicService;
import com.tormeria.ca.server.utils.BASE64DecodedMultipartFile;
import com.tormeria.ca.server.utils.DateTimeUtil;
import com.tormeria.ca.server.utils.OSSClientUtil;
import com.tormeria.ca.server.utils.RestTemplateUtils;
import com.tormeria.ca.server.utils.SignUtil;
import com.tormeria.ca.server.utils.ywx.TokenUtil;
import com.tormeria.framework.response.BaseResponse;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description ：增加CA认证功能
 */
@Service
public class CaDoctorServiceImpl implements CaDoctorService {

    private static final Logger log = LoggerFactory.getLogger(CaDoctorServiceImpl.class);
    /**
     * Doctor service client; endQueryDoctorDetailInfo supplies name, id number, mobile,
     * departments and title, and every caller here turns a null response or null data into a
     * BusinessException.
     */
    @Autowired
    private IDoctorApiClient iDoctorApiClient;

    /**
     * Hospital service client; queryOrganDetail gives the organ name, and in synDoctorSearch also
     * the appCode stored as organCode.
     */
    @Autowired
    private IhospitalApiClient ihospitalApiClient;
    /**
     * Used only by syncDoctor, to obtain the access token placed in the sync request head.
     */
    @Autowired
    private TokenUtil tokenUtil;

    /**
     * Reads and writes the ca_doctor table, looked up by doctor id plus hospital id.
     */
    @Autowired
    private CaDoctorMapper caDoctorMapper;

    /**
     * Per-hospital CA settings; when a method reaches the lookup, a null result stops it with a
     * BusinessException before anything is posted to the CA side.
     */
    @Autowired
    private ConfigDicService configDicService;

    /**
     * SXK网关地址
     */
    @Value("${sxk.gateway-url}")
    private String sxkGatewayUrl;

    /**
     * 同步医生信息
     *
     * @param syncDoctorReqVO
     */
    @Transactional(rollbackFor = BusinessException.class)
    @Override
    public void syncDoctor(SyncDoctorReqVO syncDoctorReqVO) {
        // Branches on whether a ca_doctor row exists for this doctor and hospital. An existing row
        // is re-synced only when its userStatus is 4, and any other status returns without remote
        // calls or writes. A missing row leads to a fresh sync and an insert. Both branches build
        // the same request and differ only in update versus save and in the log label.
        Long doctorId = syncDoctorReqVO.getDoctorId();
        Long hospitalId = syncDoctorReqVO.getHospitalId();
        String appCode = syncDoctorReqVO.getAppCode();
        CaDoctorEntity doctorEntity = caDoctorMapper.getByDoctorIdAndHospitalId(doctorId, hospitalId);
        if (doctorEntity != null) {
            Integer userStatus = doctorEntity.getUserStatus();

            // Status 4 is what synDoctorSearch stores when the remote process code is "4", the
            // same case in which it records the remote note; no other status triggers a
            // resubmission.
            if (userStatus == 4) {
                //修改
                //查询医生信息
                BaseDTO baseDTO = new BaseDTO();
                baseDTO.setId(doctorId.intValue());
                BaseResponse<DoctorEntityInfoVO> doctorEntityInfoVOBaseResponse = iDoctorApiClient.endQueryDoctorDetailInfo(baseDTO);
                // A null response and a response without data are treated alike.
                if (doctorEntityInfoVOBaseResponse == null || doctorEntityInfoVOBaseResponse.getData() == null) {
                    throw new BusinessException("医生信息查不到！");
                }
                DoctorEntityInfoVO doctorEntityInfoVO = doctorEntityInfoVOBaseResponse.getData();
                //查询医院信息
                QueryOrganDetailDTO queryOrganDetailDTO = new QueryOrganDetailDTO();
                queryOrganDetailDTO.setOrganId(hospitalId.intValue());

                BaseResponse<QueryOrganDetailVO> organDetailVOBaseResponse = ihospitalApiClient.queryOrganDetail(queryOrganDetailDTO);
                if (organDetailVOBaseResponse == null || organDetailVOBaseResponse.getData() == null) {
                    throw new BusinessException("医院信息查不到！");
                }
                QueryOrganDetailVO organDetailVO = organDetailVOBaseResponse.getData();


                //调用三方接口，同步医生信息
                DoctorSyncBodyRequestDTO bodyTemp = new DoctorSyncBodyRequestDTO();
                // The doctor id sent is empty, with fixed types "QT" and "SF". On success those
                // two types are also written to the local row, while the row's doctorId takes the
                // local id instead of the empty value.
                bodyTemp.setDoctorId("");
                bodyTemp.setDoctorIdType("QT");
                bodyTemp.setOrgName(organDetailVO.getOrganName());
                bodyTemp.setDoctorName(doctorEntityInfoVO.getName());
                bodyTemp.setUid(doctorEntityInfoVO.getCredNo());
                bodyTemp.setUidCardType("SF");
                bodyTemp.setPhone(doctorEntityInfoVO.getRegisterMobile());
                bodyTemp.setDepartment(doctorEntityInfoVO.getHospitalDeptName());
                // Config is read only after both lookups succeed, so a missing doctor or hospital
                // is reported ahead of a missing CA configuration.
                ConfigDic configDic = configDicService.getByHospitalId(hospitalId);
                if (configDic == null) {
                    throw new BusinessException("本院没有开通CA服务，请联系项目管理人员！");
                }
                String clientId = configDic.getClientId();
                String secret = configDic.getSecret();
                String url = configDic.getUrl();
                // The token endpoint and the sync endpoint both hang off the hospital's configured
                // base URL, so each hospital can use its own CA host with its own client id and
                // secret.
                String accessToken = tokenUtil.getAccessToken(url + CommonConstants.ACCESS_TOKEN_URL, clientId, secret);
                DoctorSyncHeadRequestDTO headDTO = new DoctorSyncHeadRequestDTO();
                headDTO.setClientId(clientId);
                headDTO.setAccessToken(accessToken);
                // The signature covers the JSON text of bodyTemp as it stands at this point. The
                // same object is serialized again as "body" below, so any field set after this
                // line would make the sent body differ from the signed one.
                headDTO.setBodySign(SignUtil.getSign(JSON.toJSONString(bodyTemp), secret));


                // Envelope sent as UTF-8 JSON: "head" holds clientId, accessToken and bodySign,
                // and "body" holds the doctor fields.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("head", headDTO);
                jsonObject.put("body", bodyTemp);

                log.info("修改-同步医师信息接口传递信息：" + JSON.toJSONString(bodyTemp));
                String doctorSynResult = null;
                // Any exception from the HTTP call, timeouts included, is rewrapped as a
                // BusinessException carrying the original message, so callers see one exception
                // type.
                try {
                    doctorSynResult = RestTemplateUtils.post(url + CommonConstants.DOCTOR_SYNC_URL, jsonObject, MediaType.APPLICATION_JSON_UTF8, "");
                } catch (Exception e) {
                    throw new BusinessException("同步医师信息异常 网络错误或请求超时" + e.getMessage());
                }
                //未响应
                if (doctorSynResult == null) {
                    throw new BusinessException("同步医师信息调用三方返回信息为空，三方或者网络错误！");
                }

                // Success is decided only by status equal to CA_SUCCESS; any other status throws
                // with the remote message and leaves the local row untouched.
                DoctorSyncResultDTO resultDTO = JSON.parseObject(doctorSynResult, DoctorSyncResultDTO.class);
                if (CommonConstants.CA_SUCCESS.equals(resultDTO.getStatus())) {
                    //更新缓存表caDoctor，修改OPENID及状态时间
                    doctorEntity.setOpenId(resultDTO.getData().getOpenId());
                    doctorEntity.setDoctorId(doctorId.toString());
                    doctorEntity.setUserStatus(-1);
                    doctorEntity.setStatusTime(new Date());
                    doctorEntity.setDoctorName(doctorEntityInfoVO.getName());
                    doctorEntity.setDepartment(doctorEntityInfoVO.getHospitalDeptName());
                    doctorEntity.setOrgName(organDetailVO.getOrganName());
                    doctorEntity.setUid(doctorEntityInfoVO.getCredNo());
                    doctorEntity.setUidCardType("SF");
                    doctorEntity.setPhone(doctorEntityInfoVO.getRegisterMobile());
                    doctorEntity.setDepartment(doctorEntityInfoVO.getHospitalDeptName());
                    doctorEntity.setDepartmentSecond(doctorEntityInfoVO.getStdSecondDeptName());
                    doctorEntity.setDoctorType("QT");
                    doctorEntity.setTitle(doctorEntityInfoVO.getProfession());
                    doctorEntity.setIssueOrg(CommonConstants.ISSUE_ORG);
                    // organCode here comes from the caller's appCode, whereas synDoctorSearch
                    // fills it from the hospital details when it creates a row.
                    doctorEntity.setOrganCode(appCode);
                    doctorEntity.setHospitalId(hospitalId);

                    // The entity still carries its primary key, so the existing row is changed
                    // rather than a second row being added for the same doctor and hospital.
                    caDoctorMapper.updateByPrimaryKeySelective(doctorEntity);

                } else {
                    throw new BusinessException("同步医师信息调用错误：" + resultDTO.getMessage() + "请联系管理员修改信息后再次授权！");
                }
            }
        } else {
            //新增操作
            //查询医生信息
            BaseDTO baseDTO = new BaseDTO();
            baseDTO.setId(doctorId.intValue());
            BaseResponse<DoctorEntityInfoVO> doctorEntityInfoVOBaseResponse = iDoctorApiClient.endQueryDoctorDetailInfo(baseDTO);
            if (doctorEntityInfoVOBaseResponse == null || doctorEntityInfoVOBaseResponse.getData() == null) {
                throw new BusinessException("医生信息查不到！");
            }
            DoctorEntityInfoVO doctorEntityInfoVO = doctorEntityInfoVOBaseResponse.getData();
            //查询医院信息
            QueryOrganDetailDTO queryOrganDetailDTO = new QueryOrganDetailDTO();
            queryOrganDetailDTO.setOrganId(hospitalId.intValue());

            BaseResponse<QueryOrganDetailVO> organDetailVOBaseResponse = ihospitalApiClient.queryOrganDetail(queryOrganDetailDTO);
            if (organDetailVOBaseResponse == null || organDetailVOBaseResponse.getData() == null) {
                throw new BusinessException("医院信息查不到！");
            }
            QueryOrganDetailVO organDetailVO = organDetailVOBaseResponse.getData();
            //调用三方接口，同步医生信息
            DoctorSyncBodyRequestDTO bodyTemp = new DoctorSyncBodyRequestDTO();
            bodyTemp.setDoctorId("");
            bodyTemp.setDoctorIdType("QT");
            bodyTemp.setOrgName(organDetailVO.getOrganName());
            bodyTemp.setDoctorName(doctorEntityInfoVO.getName());
            bodyTemp.setUid(doctorEntityInfoVO.getCredNo());
            bodyTemp.setUidCardType("SF");
            bodyTemp.setPhone(doctorEntityInfoVO.getRegisterMobile());
            bodyTemp.setDepartment(doctorEntityInfoVO.getHospitalDeptName());
            ConfigDic configDic = configDicService.getByHospitalId(hospitalId);
            if (configDic == null) {
                throw new BusinessException("本院没有开通CA服务，请联系项目管理人员！");
            }
            String clientId = configDic.getClientId();
            String secret = configDic.getSecret();
            String url = configDic.getUrl();
            String accessToken = tokenUtil.getAccessToken(url + CommonConstants.ACCESS_TOKEN_URL, clientId, secret);
            DoctorSyncHeadRequestDTO headDTO = new DoctorSyncHeadRequestDTO();
            headDTO.setClientId(clientId);
            headDTO.setAccessToken(accessToken);
            headDTO.setBodySign(SignUtil.getSign(JSON.toJSONString(bodyTemp), secret));


            JSONObject jsonObject = new JSONObject();
            jsonObject.put("head", headDTO);
            jsonObject.put("body", bodyTemp);

            log.info("新增-同步医师信息接口传递信息：" + JSON.toJSONString(bodyTemp));
            String doctorSynResult = null;
            try {
                doctorSynResult = RestTemplateUtils.post(url + CommonConstants.DOCTOR_SYNC_URL, jsonObject, MediaType.APPLICATION_JSON_UTF8, "");
            } catch (Exception e) {
                throw new BusinessException("同步医师信息异常 网络错误或请求超时" + e.getMessage());
            }
            //未响应
            if (doctorSynResult == null) {
                throw new BusinessException("同步医师信息调用三方返回信息为空，三方或者网络错误！");
            }
            DoctorSyncResultDTO resultDTO = JSON.parseObject(doctorSynResult, DoctorSyncResultDTO.class);
            if (CommonConstants.CA_SUCCESS.equals(resultDTO.getStatus())) {
                //缓存表caDoctor，插入数据OPENID及申请中
                CaDoctorEntity caDoctorEntity = new CaDoctorEntity();
                caDoctorEntity.setOpenId(resultDTO.getData().getOpenId());
                caDoctorEntity.setDoctorId(doctorId.toString());
                caDoctorEntity.setUserStatus(-1);
                caDoctorEntity.setStatusTime(new Date());

                caDoctorEntity.setDoctorName(doctorEntityInfoVO.getName());
                caDoctorEntity.setDepartment(doctorEntityInfoVO.getHospitalDeptName());
                caDoctorEntity.setOrgName(organDetailVO.getOrganName());
                caDoctorEntity.setUid(doctorEntityInfoVO.getCredNo());
                caDoctorEntity.setUidCardType("SF");
                caDoctorEntity.setPhone(doctorEntityInfoVO.getRegisterMobile());
                caDoctorEntity.setDepartment(doctorEntityInfoVO.getHospitalDeptName());
                caDoctorEntity.setDepartmentSecond(doctorEntityInfoVO.getStdSecondDeptName());
                caDoctorEntity.setDoctorType("QT");
                caDoctorEntity.setTitle(doctorEntityInfoVO.getProfession());
                caDoctorEntity.setIssueOrg(CommonConstants.ISSUE_ORG);
                caDoctorEntity.setOrganCode(appCode);
                caDoctorEntity.setHospitalId(hospitalId);
                caDoctorMapper.save(caDoctorEntity);
            } else {
                throw new BusinessException("同步医师信息调用错误：" + resultDTO.getMessage() + "请联系管理员处理！");
            }
        }
    }

    /**
     * 查询ca_doctor表
     *
     * @param doctorId
     * @param hospitalId
     * @return
     */
    @Override
    public CaDoctorEntity getByDoctorIdAndHospitalId(Long doctorId, Long hospitalId) {
        // Plain pass-through to the mapper; returns whatever the mapper finds for the pair,
        // including null.
        return caDoctorMapper.getByDoctorIdAndHospitalId(doctorId, hospitalId);
    }

    /**
     * 同步医生结果查询接口
     *
     * @param dto
     * @return
     */
    @Transactional(rollbackFor = BusinessException.class)
    @Override
    public BaseResponse<Object> synDoctorSearch(SynDoctorSearchReqDTO dto) {
        // Looks up the doctor's progress on the SXK gateway and mirrors it into ca_doctor,
        // creating the row when none exists for this doctor and hospital.
        log.info("同步医师结果查询接口-入参：{}", JSON.toJSONString(dto));
        Long hospitalId = dto.getHospitalId();
        Long doctorId = dto.getDoctorId();
        //根据hospital查询CA配置
        ConfigDic configDic = configDicService.getByHospitalId(hospitalId);
        if (ObjectUtil.isNull(configDic)) {
            throw new BusinessException("本院没有开通CA服务，请联系项目管理人员！");
        }
        String clientId = configDic.getClientId();
        // Unlike syncDoctor, the endpoint comes from the sxk.gateway-url property rather than the
        // hospital's URL, and only clientId is taken from ConfigDic. The head carries no access
        // token or body signature.
        String url = sxkGatewayUrl;
        SynDoctorSearchHeadRequestDTO head = new SynDoctorSearchHeadRequestDTO();
        head.setClientId(clientId);
        SynDoctorSearchBodyRequestDTO body = new SynDoctorSearchBodyRequestDTO();
        // The query identifies the doctor by phone, openId, id-card number and employee number,
        // all copied straight from the request DTO.
        body.setPhone(dto.getPhone());
        body.setOpenId(dto.getOpenId());
        body.setUserIdcardNum(dto.getUserIdcardNum());
        body.setEmployeeNumber(dto.getEmployeeNumber());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("head", head);
        jsonObject.put("body", body);
        // The assembled request is logged, and the raw reply is logged before the null check, so
        // an empty reply still appears in the log.
        log.info("同步医师结果查询接口-入参：{}", jsonObject.toJSONString());
        String synDoctorSearchResult = null;
        try {
            synDoctorSearchResult = RestTemplateUtils.post(url + "/gateway/doctor/synDoctorSearch", jsonObject, MediaType.APPLICATION_JSON_UTF8, "");
        } catch (Exception e) {
            throw new BusinessException("同步医师结果查询接口 网络错误或请求超时" + e.getMessage());
        }
        log.info("同步医师结果查询接口-出参：{}", synDoctorSearchResult);
        //未响应
        if (synDoctorSearchResult == null) {
            throw new BusinessException("同步医师结果查询接口返回信息为空，三方或者网络错误！");
        }

        // Only a CA_SUCCESS status goes on; the data block then drives both the create and the
        // update path below.
        SynDoctorSearchResultDTO resultDTO = JSON.parseObject(synDoctorSearchResult, SynDoctorSearchResultDTO.class);
        if (CommonConstants.CA_SUCCESS.equals(resultDTO.getStatus())) {
            SynDoctorSearchResultData data = resultDTO.getData();
            CaDoctorEntity caDoctorEntity = caDoctorMapper.getByDoctorIdAndHospitalId(doctorId, hospitalId);
            log.info("查询ca_doctor出参:{}", caDoctorEntity);

            // No local row yet: doctor and hospital details are fetched through the helper
            // methods, so a row can be built even when syncDoctor never stored one for this pair.
            if (ObjectUtil.isNull(caDoctorEntity)) {
                //查询医生基本信息
                DoctorEntityInfoVO doctorInfoVO = getCloudDoctorInfo(doctorId.intValue());
                //查询医院基本信息
                QueryOrganDetailVO organDetailVO = getOrganDetailInfo(hospitalId.intValue());
                //数据库查不到，新增
                CaDoctorEntity saveDto = new CaDoctorEntity();
                // Process "2" is the only case that handles a stamp. The base64 stamp gets the
                // prefix, is turned into a multipart file and is uploaded under a folder named
                // after the openId. The resulting URL, not the image, is stored.
                if ("2".equals(data.getProcess())) {
                    //保存印章并返回URL
                    String fileName = OSSClientUtil.uploadImg2Oss(BASE64DecodedMultipartFile.base64ToMultipart(CommonConstants.STAMP_BASE64__PREFIX + data.getStamp()), CommonConstants.STAMP_PATH_PREFIX + data.getOpenId() + "/");
                    String ossUrl = OSSClientUtil.getUrl(fileName);
                    log.info("fileName:{}", fileName);
                    log.info("ossUrl:{}", ossUrl);
                    //有效期，取当前时间及当前时间+1年
                    String issueTime = DateTimeUtil.formatTime(new Date(), "yyyy-MM-dd");
                    String validTime = DateTimeUtil.formatTime(DateTimeUtil.addYear(new Date(), 1), "yyyy-MM-dd");

                    saveDto.setStamp(ossUrl);
                    saveDto.setStampStatus(Integer.valueOf(data.getStampStatus()));
                    saveDto.setIssueTime(issueTime);
                    saveDto.setValidTime(validTime);
                }
                // Process "4" stores the remote note, and userStatus then becomes 4, which is the
                // status that lets syncDoctor resubmit.
                if ("4".equals(data.getProcess())) {
                    saveDto.setNote(data.getNote());
                }
                saveDto.setDoctorId(doctorId.toString());
                saveDto.setDoctorName(doctorInfoVO.getName());
                saveDto.setOpenId(data.getOpenId());
                saveDto.setPhone(doctorInfoVO.getRegisterMobile());
                saveDto.setUid(doctorInfoVO.getCredNo());
                saveDto.setOrganCode(organDetailVO.getAppCode());
                // userStatus is the process code parsed as an integer, so "2" becomes 2. A code
                // other than "2" or "4", such as "1", sets only the status and the basic fields,
                // with no stamp or note.
                saveDto.setUserStatus(Integer.valueOf(data.getProcess()));
                saveDto.setStatusTime(new Date());
                saveDto.setUidCardType("SF");
                saveDto.setTitle(doctorInfoVO.getProfession());
                saveDto.setDepartment(doctorInfoVO.getHospitalDeptName());
                saveDto.setDepartmentSecond(doctorInfoVO.getStdSecondDeptName());
                saveDto.setOrgName(organDetailVO.getOrganName());
                saveDto.setDoctorType("QT");
                saveDto.setIssueOrg(CommonConstants.ISSUE_ORG);
                // Status 1 and platform "SXK_CA" are set only when this method creates the row;
                // neither syncDoctor path sets them.
                saveDto.setStatus(1);
                saveDto.setPlatform("SXK_CA");
                saveDto.setHospitalId(hospitalId);
                log.info("新增ca_doctor信息：{}", saveDto);
                caDoctorMapper.save(saveDto);
                // Returns the entity just saved, so the caller sees the same values as the new
                // row.
                return BaseResponse.success(saveDto);
            }

            // Existing row: the same stamp and note rules apply, then openId and userStatus are
            // overwritten from the reply. All other columns keep the values loaded with the row.
            if ("2".equals(data.getProcess())) {
                //保存印章并返回URL
                String fileName = OSSClientUtil.uploadImg2Oss(BASE64DecodedMultipartFile.base64ToMultipart(CommonConstants.STAMP_BASE64__PREFIX + data.getStamp()), CommonConstants.STAMP_PATH_PREFIX + data.getOpenId() + "/");
                String ossUrl = OSSClientUtil.getUrl(fileName);
                log.info("fileName:{}", fileName);
                log.info("ossUrl:{}", ossUrl);
                //有效期，取当前时间及当前时间+1年
                String issueTime = DateTimeUtil.formatTime(new Date(), "yyyy-MM-dd");
                String validTime = DateTimeUtil.formatTime(DateTimeUtil.addYear(new Date(), 1), "yyyy-MM-dd");

                caDoctorEntity.setStamp(ossUrl);
                caDoctorEntity.setStampStatus(Integer.valueOf(data.getStampStatus()));
                caDoctorEntity.setIssueTime(issueTime);
                caDoctorEntity.setValidTime(validTime);
            }
            if ("4".equals(data.getProcess())) {
                caDoctorEntity.setNote(data.getNote());
            }
            caDoctorEntity.setOpenId(data.getOpenId());
            caDoctorEntity.setUserStatus(Integer.valueOf(data.getProcess()));
            log.info("修改ca_doctor信息：{}", caDoctorEntity);
            caDoctorMapper.updateByPrimaryKey(caDoctorEntity);
            return BaseResponse.success(caDoctorEntity);
        } else {
            // A non-success status throws with the remote message, so nothing is written locally.
            throw new BusinessException("同步医师结果查询接口调用错误：" + resultDTO.getMessage() + "请联系管理员处理！");
        }

    }


    /**
     * Fetches hospital details by organ id; a null response or null data throws, so callers always
     * get a non-null value.
     */
    private QueryOrganDetailVO getOrganDetailInfo(Integer organId) {
        QueryOrganDetailDTO organDetailDTO = new QueryOrganDetailDTO();
        organDetailDTO.setOrganId(organId);
        BaseResponse<QueryOrganDetailVO> organDetail = ihospitalApiClient.queryOrganDetail(organDetailDTO);
        if (organDetail == null || organDetail.getData() == null) {
            throw new BusinessException("医院信息查不到！");
        } else {
            log.info("查询医院基本信息出参:{}", organDetail.getData());
            return organDetail.getData();
        }
    }

    /**
     * Same pattern for the doctor, using the int form of the Long doctor id, as syncDoctor's
     * inline lookups do.
     */
    private DoctorEntityInfoVO getCloudDoctorInfo(Integer doctorId) {
        BaseDTO baseDTO = new BaseDTO();
        baseDTO.setId(doctorId);
        BaseResponse<DoctorEntityInfoVO> doctorDetailInfo = iDoctorApiClient.endQueryDoctorDetailInfo(baseDTO);
        if (doctorDetailInfo == null || doctorDetailInfo.getData() == null) {
            throw new BusinessException("医生信息查不到！");
        } else {
            log.info("查询医生服务==》医生基础信息出参:{}", doctorDetailInfo.getData());
            return doctorDetailInfo.getData();
        }

    }
}
