/*
 * Connects doctors and medical documents to a remote CA signing service and keeps local records of
 * both. notifyDoctor and notifyRecipe handle callbacks from that service: each first recomputes
 * the body signature with the client's secret from ConfigDic, and writes only when it matches.
 * syncRecipe pushes a document to the hospital's configured url with an access token, then saves a
 * public row plus one detail row, both keyed by a locally generated urId. notifyRecipe can only
 * match a document after syncRecipe has stored the uniqueId returned by the remote side. The query
 * methods read these rows back, merge detail rows into the unsigned list and page the doctor list
 * with masked phones.
 */
package com.tormeria.ca.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.ca.common.dto.CaDTO;
import com.tormeria.ca.common.dto.DoctorNotifyBodyRequestDTO;
import com.tormeria.ca.common.dto.DoctorNotifyHeadRequestDTO;
import com.tormeria.ca.common.dto.DoctorNotifyRequestDTO;
import com.tormeria.ca.common.dto.DoctorPageListResDTO;
import com.tormeria.ca.common.dto.DoctorPageListResultDTO;
import com.tormeria.ca.common.dto.DoctorStatusRequestDTO;
import com.tormeria.ca.common.dto.RecipeNotifyBodyRequestDTO;
import com.tormeria.ca.common.dto.RecipeNotifyHeadRequestDTO;
import com.tormeria.ca.common.dto.RecipeNotifyRequestDTO;
import com.tormeria.ca.common.dto.RecipeStatusRequestDTO;
import com.tormeria.ca.common.dto.RecipeSyncBodyRequestDTO;
import com.tormeria.ca.common.dto.RecipeSyncHeadRequestDTO;
import com.tormeria.ca.common.dto.RecipeSyncMsgRequestDTO;
import com.tormeria.ca.common.dto.RecipeSyncRequestDTO;
import com.tormeria.ca.common.dto.RecipeSyncResultDTO;
import com.tormeria.ca.common.vo.CaPublicVo;
import com.tormeria.ca.server.common.constant.CommonConstants;
import com.tormeria.ca.server.common.enums.StampStatusEnum;
import com.tormeria.ca.server.common.enums.UserStatusEnum;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.feign.IDoctorApiClient;
import com.tormeria.ca.server.feign.IhospitalApiClient;
import com.tormeria.ca.server.mapper.CaDiagnosisMapper;
import com.tormeria.ca.server.mapper.CaDoctorMapper;
import com.tormeria.ca.server.mapper.CaDoctorNotifyMapper;
import com.tormeria.ca.server.mapper.CaMedicalRecordMapper;
import com.tormeria.ca.server.mapper.CaMedicineMapper;
import com.tormeria.ca.server.mapper.CaPublicMapper;
import com.tormeria.ca.server.mapper.CaRecipeMapper;
import com.tormeria.ca.server.mapper.CaRecipeMedicineMapper;
import com.tormeria.ca.server.mapper.CaRecipeNotifyMapper;
import com.tormeria.ca.server.mapper.CaViewportMapper;
import com.tormeria.ca.server.pojo.entity.CaDiagnosisEntity;
import com.tormeria.ca.server.pojo.entity.CaDoctorEntity;
import com.tormeria.ca.server.pojo.entity.CaDoctorNotifyEntity;
import com.tormeria.ca.server.pojo.entity.CaMedicalRecordEntity;
import com.tormeria.ca.server.pojo.entity.CaPublicEntity;
import com.tormeria.ca.server.pojo.entity.CaRecipeEntity;
import com.tormeria.ca.server.pojo.entity.CaRecipeNotifyEntity;
import com.tormeria.ca.server.pojo.entity.CaViewportEntity;
import com.tormeria.ca.server.pojo.entity.ConfigDic;
import com.tormeria.ca.server.service.CaService;
import com.tormeria.ca.server.service.ConfigDicService;
import com.tormeria.ca.server.utils.BASE64DecodedMultipartFile;
import com.tormeria.ca.server.utils.DateTimeUtil;
import com.tormeria.ca.server.utils.OSSClientUtil;
import com.tormeria.ca.server.utils.PageUtil;
import com.tormeria.ca.server.utils.PrivacyDimmer;
import com.tormeria.ca.server.utils.RestTemplateUtils;
import com.tormeria.ca.server.utils.SignUtil;
import com.tormeria.ca.server.utils.UUIDUtils;
import com.tormeria.ca.server.utils.ywx.TokenUtil;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.github.pagehelper.PageHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @ClassName CaServiceImpl
 * @Description CA通用实现类
 */
@Service
public class CaServiceImpl implements CaService {

    private static final Logger log = LoggerFactory.getLogger(CaServiceImpl.class);

    /**
     * Supplies the access token that syncRecipe puts in the request head; it is called with the
     * hospital's base url plus the token path, the client id and the secret.
     */
    @Autowired
    private TokenUtil tokenUtil;
    /**
     * Looked up by client id in both callbacks and their signature checks, and by hospital id in
     * syncRecipe; each ConfigDic supplies the secret, the remote base url, the client id and the
     * hospital id.
     */
    @Autowired
    private ConfigDicService configDicService;

    @Autowired
    IDoctorApiClient iDoctorApiClient;
    @Autowired
    IhospitalApiClient ihospitalApiClient;
    /**
     * Doctor rows, found by open id and hospital in notifyDoctor, by doctor id in getDocStatus,
     * and paged and counted in pagingList.
     */
    @Autowired
    CaDoctorMapper caDoctorMapper;
    @Autowired
    CaDoctorNotifyMapper caDoctorNotifyMapper;
    /**
     * One public row per synced document, holding urId, the remote uniqueId, templateId and the
     * sign status that notifyRecipe overwrites.
     */
    @Autowired
    CaPublicMapper caPublicMapper;
    /**
     * First of the detail tables, one per template type as numbered by transform (1 recipe, 2
     * viewport, 3 diagnosis, 4 medical record); each detail row carries the same urId as its
     * public row.
     */
    @Autowired
    CaRecipeMapper caRecipeMapper;
    @Autowired
    CaRecipeNotifyMapper caRecipeNotifyMapper;
    @Autowired
    CaMedicineMapper caMedicineMapper;
    @Autowired
    CaRecipeMedicineMapper caRecipeMedicineMapper;
    @Autowired
    CaViewportMapper caViewportMapper;
    @Autowired
    CaDiagnosisMapper caDiagnosisMapper;
    @Autowired
    CaMedicalRecordMapper caMedicalRecordMapper;

    /**
     * 当用户进行CA认证后，会调用CA的Notify接口向HTSS进行信息回填
     * 包括OpenId，手机号，印章base64，印章状态等等
     *
     * @param dto
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CaDTO notifyDoctor(DoctorNotifyRequestDTO dto) {
        log.info("医师同步回调通知参数----->{}", JSON.toJSONString(dto));
        CaDTO caDTO = new CaDTO();
        // body入参
        DoctorNotifyBodyRequestDTO bodyDTO = dto.getBody();
        // process is parsed before the signature check, so a missing or non-numeric value throws
        // NumberFormatException whether or not the request would pass validation.
        int process = Integer.valueOf(bodyDTO.getProcess());
        //通知表入库数据
        CaDoctorNotifyEntity caDoctorNotifyEntity = new CaDoctorNotifyEntity();

        //接口安全性验证
        boolean flag = validateDocReq(dto);
        // Only a body whose signature matches reaches the database; otherwise nothing is written
        // and the CA_ERROR reply below is returned.
        if (flag) {

            log.info("==================进flag了==================");
            try {
                DoctorNotifyHeadRequestDTO head = dto.getHead();
                String clientId = head.getClientId();
                // validateDocReq has already returned false for an unknown client id, so configDic
                // is found here; its hospitalId limits the doctor lookup to the hospital tied to
                // this client.
                ConfigDic configDic = configDicService.getByClientId(clientId);

                //医生信息表数据初始化（根据OpenId和HosipitalId
                CaDoctorEntity doctorEntity = caDoctorMapper.findByOpenIdAndHospitalId(bodyDTO.getOpenId(), configDic.getHospitalId());
                // Status only moves forward from below 2: a stored 1 with process 2 becomes 2,
                // while a stored 2 with process 1 stays 2. Note, open id and time are still
                // updated in both cases.
                if (doctorEntity.getUserStatus() < 2) {
                    doctorEntity.setUserStatus(process);
                }
                doctorEntity.setOpenId(bodyDTO.getOpenId());
                doctorEntity.setNote(bodyDTO.getNote());
                // The callback time must be text in yyyy-MM-dd HH:mm:ss form to be parsed.
                doctorEntity.setStatusTime(DateTimeUtil.parseTime(bodyDTO.getTime(), "yyyy-MM-dd HH:mm:ss"));

                //通知表数据初始化
                caDoctorNotifyEntity.setOpenId(bodyDTO.getOpenId());
                // The notify row keeps the raw process value even when the doctor's status was
                // left unchanged, so it records each callback as it was sent.
                caDoctorNotifyEntity.setUserStatus(process);
                caDoctorNotifyEntity.setPhoneNum(bodyDTO.getPhoneNum());
                caDoctorNotifyEntity.setNote(bodyDTO.getNote());

                //process == 2 设置印章
                if ( process == 2) {

                    log.info("==================process == 2的逻辑==================");
                    // The stamp arrives as bare base64, so a fixed prefix is added before decoding
                    // it into a multipart file. That file is uploaded under a folder named after
                    // the open id, and the returned file name is turned into the URL stored on the
                    // doctor.
                    String fileName = OSSClientUtil.uploadImg2Oss(BASE64DecodedMultipartFile.base64ToMultipart(CommonConstants.STAMP_BASE64__PREFIX + bodyDTO.getStamp()), CommonConstants.STAMP_PATH_PREFIX + dto.getBody().getOpenId() + "/");
                    //同步url地址
                    String url = OSSClientUtil.getUrl(fileName);

                    log.info("fileName" + fileName);
                    log.info("url" + url);

                    //设置有效期
                    String issueTime = DateTimeUtil.formatTime(new Date(), "yyyy-MM-dd");
                    // Validity runs from today to the same calendar day one year later, both kept
                    // as yyyy-MM-dd text.
                    String validTime = DateTimeUtil.formatTime(DateTimeUtil.addYear(new Date(), 1), "yyyy-MM-dd");
                    doctorEntity.setIssueTime(issueTime);
                    doctorEntity.setValidTime(validTime);
                    doctorEntity.setStamp(url);
                    doctorEntity.setStampStatus(Integer.valueOf(bodyDTO.getStampStatus()));

                    //印章信息存储
                    caDoctorNotifyEntity.setStamp(bodyDTO.getStamp());
                    caDoctorNotifyEntity.setStampStatus(Integer.valueOf(bodyDTO.getStampStatus()));
                }

                // Both writes run in one transaction, so a failure while saving the notify row
                // also undoes the doctor update.
                caDoctorMapper.updateByPrimaryKeySelective(doctorEntity);
                caDoctorNotifyMapper.save(caDoctorNotifyEntity);
                caDTO.setStatus(CommonConstants.CA_SUCCESS);
                caDTO.setMessage(CommonConstants.CA_SUCCESS_MSG);
                return caDTO;
            } catch (Exception e) {
                // Any failure, including upload and parse errors, is rethrown as
                // BusinessException; rollbackFor covers all exceptions, so both writes are undone
                // and the caller gets an exception instead of a CA status.
                throw new BusinessException("抛出异常了："+e.getMessage());
            }
        }
        // Reached only when the signature check fails.
        caDTO.setStatus(CommonConstants.CA_ERROR);
        caDTO.setMessage(CommonConstants.SYSTEM_ERROR_MSG);
        return caDTO;
    }

    /**
     * HTSS向CA服务器同步处方信息
     *
     * @param dto
     * @return
     */
    @Override
    @Transactional
    public BaseResponse<Object> syncRecipe(RecipeSyncRequestDTO dto) {
        log.info("同步处方参数----->{}", JSON.toJSONString(dto));
        // Filled only on success, with uniqueId and urId for the caller.
        Map<String, Object> map = new HashMap<>(16);
        //处方信息表
        CaPublicEntity caPublicEntity = new CaPublicEntity();
        //处方信息Request
        RecipeSyncMsgRequestDTO msgDTO = dto.getMsg();
        // Missing msg, head or body parts are replaced with empty objects attached to msgDTO. The
        // code below can then set head fields and the urId without null checks, and the outgoing
        // request always contains all three parts.
        if (msgDTO == null) {
            msgDTO = new RecipeSyncMsgRequestDTO();
        }

        RecipeSyncHeadRequestDTO headDTO = msgDTO.getHead();
        if (headDTO == null) {
            headDTO = new RecipeSyncHeadRequestDTO();
            msgDTO.setHead(headDTO);
        }

        RecipeSyncBodyRequestDTO bodyDTO = msgDTO.getBody();
        if (bodyDTO == null) {
            bodyDTO = new RecipeSyncBodyRequestDTO();
            msgDTO.setBody(bodyDTO);
        }

        // A fresh urId is made on every call; it is sent in the body and then used as the shared
        // key of the public row and the detail row.
        String urId = UUIDUtils.getUUID();
        bodyDTO.setUrId(urId);

        // The hospital id is checked before any lookup or remote call, so a missing id fails
        // without network traffic.
        Long hospitalId = dto.getHospitalId();
        if (hospitalId == null) {
            throw new BusinessException("医院ID不能为空");
        }

        //设置头像缩放比例，固定为1.2
        bodyDTO.setScale(1.2f);

        // The hospital's config gives the client id and secret for the token, and the base url
        // that both the token and the sync request use.
        ConfigDic configDic = configDicService.getByHospitalId(hospitalId);
        if (configDic == null) {
            throw new BusinessException("字典表中查不到医院配置信息！");
        }
        String clientId = configDic.getClientId();
        String secret = configDic.getSecret();
        String url = configDic.getUrl();

        //获取token
        String accessToken = tokenUtil.getAccessToken(url + CommonConstants.ACCESS_TOKEN_URL, clientId, secret);
        headDTO.setClientId(clientId);
        headDTO.setAccessToken(accessToken);
        headDTO.setServiceId(CommonConstants.RECIPE_SERVICE_ID);
        //CA业务系统标识
        if (hospitalId == 130317) {
            headDTO.setSysTag("HLWYY");
        }

        // The outgoing JSON wraps the filled msg together with the caller's signType.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msg", msgDTO);
        jsonObject.put("signType", dto.getSignType());

        //处方服务器接口传递信息
        log.info("同步处方接口传递信息：" + jsonObject.toJSONString());
        String httpResult = null;
        // Network errors and timeouts become a BusinessException; nothing has been saved yet at
        // this point.
        try {
            httpResult = RestTemplateUtils.post(url + CommonConstants.RECIPE_SYNC_URL, jsonObject, MediaType.APPLICATION_JSON_UTF8, "");
        } catch (Exception e) {
            throw new BusinessException("同步处方异常 网络错误或请求超时" + e.getMessage());
        }
        log.info("处方ID={},openId={},医网签返回结果----->{}" , urId,bodyDTO.getOpenId(),httpResult);


        // A blank reply returns CA_FAIL_MSG. A reply whose status is not CA_SUCCESS returns the
        // remote message, and in both cases no row is written.
        if (StringUtils.isNotBlank(httpResult)) {
            RecipeSyncResultDTO resultDTO = JSON.parseObject(httpResult, RecipeSyncResultDTO.class);
            if (CommonConstants.CA_SUCCESS.equals(resultDTO.getStatus())) {
                caPublicEntity.setOpenId(bodyDTO.getOpenId());
                caPublicEntity.setUniqueId(resultDTO.getData().getUniqueId());
                caPublicEntity.setTemplateId(headDTO.getTemplateId());
                caPublicEntity.setUrId(urId);
                // signStatus starts at -1; notifyRecipe later replaces it with the callback's
                // status for the entity carrying the same uniqueId.
                caPublicEntity.setSignStatus(-1);
                // recipeTime must be in yyyy-MM-dd HH:mm:ss form.
                caPublicEntity.setRecipeTime(DateTimeUtil.parseTime(bodyDTO.getRecipeTime(), "yyyy-MM-dd HH:mm:ss"));
                caPublicEntity.setHospitalId(hospitalId);
                caPublicEntity.setClientId(clientId);
                caPublicMapper.save(caPublicEntity);
                log.info("uniqueId={}",resultDTO.getData().getUniqueId());

                // transform gives 1 to 4 for known template ids and 0 otherwise; only the matching
                // detail table gets a row.
                switch (transform(headDTO.getTemplateId())) {
                    case 1:
                        CaRecipeEntity recipeEntity = new CaRecipeEntity();
                        recipeEntity.setDiagnose(bodyDTO.getDiagnose());
                        recipeEntity.setPathogeny(bodyDTO.getPathogeny());
                        // recipeTerm must be numeric text. A null or non-numeric value throws
                        // NumberFormatException, a runtime exception, so the transaction also
                        // rolls back the public row.
                        recipeEntity.setRecipeTerm(Integer.valueOf(bodyDTO.getRecipeTerm()));
                        recipeEntity.setUrId(urId);
                        caRecipeMapper.save(recipeEntity);
                        break;
                    case 2:
                        CaViewportEntity viewportEntity = new CaViewportEntity();
                        viewportEntity.setClinicalDiagnosis(bodyDTO.getClinicalDiagnosis());
                        viewportEntity.setClinicalMemo(bodyDTO.getClinicalMemo());
                        viewportEntity.setClinicalSysmpton(bodyDTO.getClinicalSympton());
                        viewportEntity.setConsultationStatus(bodyDTO.getConsultationStatus());
                        viewportEntity.setExamBodypart(bodyDTO.getExamBodypart());
                        viewportEntity.setExamModality(bodyDTO.getExamModality());
                        viewportEntity.setExamProcedurestepName(bodyDTO.getExamProcedurestepName());
                        viewportEntity.setUrId(urId);
                        caViewportMapper.save(viewportEntity);
                        break;
                    case 3:
                        CaDiagnosisEntity diagnosisEntity = new CaDiagnosisEntity();
                        diagnosisEntity.setAuditUser(bodyDTO.getAuditUser());
                        diagnosisEntity.setBedNo(bodyDTO.getBedNo());
                        diagnosisEntity.setBodyPart(bodyDTO.getBodyPart());
                        diagnosisEntity.setCaseUid(bodyDTO.getCaseUid());
                        diagnosisEntity.setConclusion(bodyDTO.getConclusion());
                        diagnosisEntity.setDepartMent(bodyDTO.getDepartMent());
                        diagnosisEntity.setFinding(bodyDTO.getFinding());
                        diagnosisEntity.setHosipitalAddress(bodyDTO.getHosipitalAddress());
                        diagnosisEntity.setHosipitalName(bodyDTO.getHosipitalName());
                        diagnosisEntity.setHosipitalPhone(bodyDTO.getHosipitalPhone());
                        diagnosisEntity.setInpatientNum(bodyDTO.getInpatientNumber());
                        diagnosisEntity.setMt(bodyDTO.getMt());
                        diagnosisEntity.setReportTime(bodyDTO.getReportTime());
                        diagnosisEntity.setReportUser(bodyDTO.getReportUser());
                        diagnosisEntity.setSubmitTime(bodyDTO.getSubmitTime());
                        diagnosisEntity.setUrId(urId);
                        caDiagnosisMapper.save(diagnosisEntity);
                        break;
                    case 4:
                        CaMedicalRecordEntity medicalRecordEntity = new CaMedicalRecordEntity();
                        medicalRecordEntity.setComplaint(bodyDTO.getComplaint());
                        medicalRecordEntity.setDepartMent(bodyDTO.getDepartMent());
                        medicalRecordEntity.setDiagnosis(bodyDTO.getDiagnosis());
                        medicalRecordEntity.setEntrust(bodyDTO.getEntrust());
                        medicalRecordEntity.setHistoryAllergy(bodyDTO.getHistoryAllergy());
                        medicalRecordEntity.setHistoryDisease(bodyDTO.getHistoryDisease());
                        medicalRecordEntity.setHistoryNow(bodyDTO.getHistoryIllness());
                        medicalRecordEntity.setOpinion(bodyDTO.getOpinion());
                        medicalRecordEntity.setOutNum(bodyDTO.getOutNumber());
                        medicalRecordEntity.setPhysicalCondition(bodyDTO.getPhysicalCondition());
                        medicalRecordEntity.setSuppleExam(bodyDTO.getSuppleExam());
                        medicalRecordEntity.setTreatment(bodyDTO.getTreatment());
                        medicalRecordEntity.setTreatPlan(bodyDTO.getTreatPlan());
                        // visitingTime is parsed from yyyy-MM-dd HH:mm:ss text and stored as a
                        // date; getUnsignRecipe formats it back.
                        medicalRecordEntity.setVisitingTime(DateTimeUtil.parseTime(bodyDTO.getVisitingTime(), "yyyy-MM-dd HH:mm:ss"));
                        medicalRecordEntity.setUrId(urId);
                        caMedicalRecordMapper.save(medicalRecordEntity);
                        break;
                    default:
                        // The exception rolls back the public row saved above, so no row stays
                        // without a detail row.
                        throw new BusinessException(CommonConstants.PARAM_ERROR_MSG);
                }

                // uniqueId comes from the remote reply and urId is the local key; together they
                // let the caller query status or match later callbacks.
                map.put("uniqueId", resultDTO.getData().getUniqueId());
                map.put("urId", urId);
                return BaseResponse.success(map);
            }
            return BaseResponse.error(resultDTO.getMessage());
        }

        return BaseResponse.error(CommonConstants.CA_FAIL_MSG);
    }

    /**
     * 查询处方状态
     * 主要是查询处方是否已经签名
     *
     * @param dto
     * @return
     */
    @Override
    public BaseResponse<Object> getRecStatus(RecipeStatusRequestDTO dto) {
        log.info("查询处方状态参数----->{}", JSON.toJSONString(dto));
        try {
            // The whole public row, including signStatus, is returned. Mapper exceptions are
            // logged and reported as a system error instead of propagating.
            CaPublicEntity entity = caPublicMapper.findByUrID(dto.getUrId());
            log.info("处方信息----->{}", entity);
            if (entity != null) {
                return BaseResponse.success(entity);
            } else {
                return BaseResponse.error(CommonConstants.RECIPE_EMPTY_MSG);
            }
        } catch (Exception e) {
            log.error("获取处方信息 - 获取异常", e);
            return BaseResponse.error(CommonConstants.SYSTEM_ERROR_MSG);
        }
    }

    /**
     * 查询医生状态
     *
     * @param dto
     * @return
     */
    @Override
    public BaseResponse<Object> getDocStatus(DoctorStatusRequestDTO dto) {
        log.info("查询医师状态参数----->{}", JSON.toJSONString(dto));
        try {
            // Returns the full doctor row, with status and stamp fields. A missing doctor and a
            // lookup failure give different error messages.
            CaDoctorEntity entity = caDoctorMapper.findByDoctorID(dto.getDoctorId());
            log.info("医师信息----->{}", entity);
            if (entity != null) {
                return BaseResponse.success(entity);
            } else {
                return BaseResponse.error(CommonConstants.DOCTOR_EMPTY_MSG);
            }
        } catch (Exception e) {
            log.error("获取医师信息 - 获取异常", e);
            return BaseResponse.error(CommonConstants.SYSTEM_ERROR_MSG);
        }
    }

    /**
     * 同步处方回调通知
     *
     * @param dto
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CaDTO notifyRecipe(RecipeNotifyRequestDTO dto) {
        log.info("同步处方回调通知参数----->{}", JSON.toJSONString(dto));
        CaDTO caDTO = new CaDTO();

        RecipeNotifyBodyRequestDTO bodyDTO = dto.getBody();
        CaPublicEntity caPublicEntity = new CaPublicEntity();
        CaRecipeNotifyEntity caRecipeNotifyEntity = new CaRecipeNotifyEntity();

        // The body signature must match before anything is written; a failed check returns
        // CA_ERROR with no writes.
        boolean flag = validateRecReq(dto);
        if (flag) {
            // The entity passed to update carries only uniqueId and signStatus, the uniqueId being
            // the one syncRecipe stored from the remote reply.
            caPublicEntity.setUniqueId(bodyDTO.getUniqueId());
            caPublicEntity.setSignStatus(bodyDTO.getStatus());

            caRecipeNotifyEntity.setOpenId(bodyDTO.getOpenId());
            caRecipeNotifyEntity.setUniqueId(bodyDTO.getUniqueId());
            caRecipeNotifyEntity.setReason(bodyDTO.getReason());
            caRecipeNotifyEntity.setSignedData(bodyDTO.getSignedData());
            // The body's urId goes only into the notify row; the public row is not looked up by it
            // here.
            caRecipeNotifyEntity.setUrId(bodyDTO.getUrId());
            caRecipeNotifyEntity.setSignStatus(bodyDTO.getStatus());

            caPublicMapper.update(caPublicEntity);
            // The notify row keeps the reason and signed data, which the public row has no fields
            // for. Both writes share one transaction.
            caRecipeNotifyMapper.save(caRecipeNotifyEntity);
            caDTO.setStatus(CommonConstants.CA_SUCCESS);
            caDTO.setMessage(CommonConstants.CA_SUCCESS_MSG);
            return caDTO;
        }
        caDTO.setStatus(CommonConstants.CA_ERROR);
        caDTO.setMessage(CommonConstants.SYSTEM_ERROR_MSG);
        return caDTO;
    }

    /**
     * 查询未签名的处方信息
     *
     * @param dto
     * @return
     */
    @Override
    public BaseResponse<Object> getUnsignRecipe(DoctorStatusRequestDTO dto) {
        log.info("未签名处方参数----->{}", JSON.toJSONString(dto));
        // Each vo from the mapper holds its templateId and urId, which choose and key the detail
        // lookup below.
        List<CaPublicVo> result = caPublicMapper.getUnsignRecipe(dto);
        for (CaPublicVo vo : result) {
            String templateId = vo.getTemplateId();
            String urId = vo.getUrId();
            // One detail query runs per listed row, against the table for that row's template
            // type.
            switch (transform(templateId)) {
                case 1:
                    CaRecipeEntity recipeEntity = caRecipeMapper.getByUrId(urId);
                    // A missing detail row leaves those vo fields empty instead of failing the
                    // list.
                    if (recipeEntity != null) {
                        vo.setPathogeny(recipeEntity.getPathogeny());
                        vo.setDiagnose(recipeEntity.getDiagnose());
                        vo.setRecipeTerm(recipeEntity.getRecipeTerm());
                    }
                    break;
                case 2:
                    CaViewportEntity viewportEntity = caViewportMapper.getByUrId(urId);
                    if (viewportEntity != null) {
                        vo.setClinicalDiagnosis(viewportEntity.getClinicalDiagnosis());
                        vo.setClinicalMemo(viewportEntity.getClinicalMemo());
                        vo.setClinicalSympton(viewportEntity.getClinicalSysmpton());
                        vo.setConsultationStatus(viewportEntity.getConsultationStatus());
                        vo.setExamBodypart(viewportEntity.getExamBodypart());
                        vo.setExamModality(viewportEntity.getExamModality());
                        vo.setExamProcedurestepName(viewportEntity.getExamProcedurestepName());
                    }
                    break;
                case 3:
                    CaDiagnosisEntity diagnosisEntity = caDiagnosisMapper.getByUrId(urId);
                    if (diagnosisEntity != null) {
                        vo.setAuditUser(diagnosisEntity.getAuditUser());
                        vo.setBedNo(diagnosisEntity.getBedNo());
                        vo.setBodyPart(diagnosisEntity.getBodyPart());
                        vo.setCaseUid(diagnosisEntity.getCaseUid());
                        vo.setConclusion(diagnosisEntity.getConclusion());
                        vo.setDepartMent(diagnosisEntity.getDepartMent());
                        vo.setFinding(diagnosisEntity.getFinding());
                        vo.setHosipitalAddress(diagnosisEntity.getHosipitalAddress());
                        vo.setHosipitalName(diagnosisEntity.getHosipitalName());
                        vo.setHosipitalPhone(diagnosisEntity.getHosipitalPhone());
                        vo.setInpatientNumber(diagnosisEntity.getInpatientNum());
                        vo.setMt(diagnosisEntity.getMt());
                        vo.setReportTime(diagnosisEntity.getReportTime());
                        vo.setReportUser(diagnosisEntity.getReportUser());
                        vo.setSubmitTime(diagnosisEntity.getSubmitTime());
                    }
                    break;
                case 4:
                    CaMedicalRecordEntity medicalRecordEntity = caMedicalRecordMapper.getByUrId(urId);
                    if (medicalRecordEntity != null) {
                        vo.setComplaint(medicalRecordEntity.getComplaint());
                        vo.setDepartMent(medicalRecordEntity.getDepartMent());
                        vo.setDiagnosis(medicalRecordEntity.getDiagnosis());
                        vo.setEntrust(medicalRecordEntity.getEntrust());
                        vo.setHistoryAllergy(medicalRecordEntity.getHistoryAllergy());
                        vo.setHistoryDisease(medicalRecordEntity.getHistoryDisease());
                        vo.setHistoryIllness(medicalRecordEntity.getHistoryNow());
                        vo.setOpinion(medicalRecordEntity.getOpinion());
                        vo.setOutNumber(medicalRecordEntity.getOutNum());
                        vo.setPhysicalCondition(medicalRecordEntity.getPhysicalCondition());
                        vo.setSuppleExam(medicalRecordEntity.getSuppleExam());
                        vo.setTreatment(medicalRecordEntity.getTreatment());
                        vo.setTreatPlan(medicalRecordEntity.getTreatPlan());
                        // The stored date is turned back into yyyy-MM-dd HH:mm:ss text for the vo.
                        vo.setVisitingTime(DateTimeUtil.formatTime(medicalRecordEntity.getVisitingTime(), "yyyy-MM-dd HH:mm:ss"));
                    }
                    break;
                default:
                    // An unrecognised templateId on any row aborts the whole list with a parameter
                    // error, and rows already enriched are dropped.
                    return BaseResponse.error(CommonConstants.PARAM_ERROR_MSG);
            }
        }
        return BaseResponse.success(result);
    }


    /**
     * 判断签名是否合法
     *
     * @param dto
     * @return
     */
    private boolean validateDocReq(DoctorNotifyRequestDTO dto) {
        DoctorNotifyHeadRequestDTO headDTO = dto.getHead();
        DoctorNotifyBodyRequestDTO bodyDTO = dto.getBody();

        // An unknown client id returns false instead of throwing, so the caller gives the CA_ERROR
        // reply.
        String clientId = headDTO.getClientId();
        ConfigDic configDic = configDicService.getByClientId(clientId);
        if (configDic == null) {
            return false;
        }
        String secret = configDic.getSecret();
        // The signature is recomputed from the body as serialized by fastjson plus the client's
        // secret. The sender's sign must equal it exactly as a string, so it must be computed over
        // the same JSON text.
        String sign = SignUtil.getSign(JSON.toJSONString(bodyDTO), secret);
        if (sign.equals(headDTO.getSign())) {
            return true;
        }
        return false;
    }

    /**
     * 判断签名是否合法
     *
     * @param dto
     * @return
     */
    private boolean validateRecReq(RecipeNotifyRequestDTO dto) {
        RecipeNotifyHeadRequestDTO headDTO = dto.getHead();
        RecipeNotifyBodyRequestDTO bodyDTO = dto.getBody();

        String clientId = headDTO.getClientId();
        ConfigDic configDic = configDicService.getByClientId(clientId);
        if (configDic == null) {
            return false;
        }
        String secret = configDic.getSecret();
        // Same scheme as validateDocReq, applied to the recipe notify body and head.
        String sign = SignUtil.getSign(JSON.toJSONString(bodyDTO), secret);
        if (sign.equals(headDTO.getSign())) {
            return true;
        }
        return false;
    }

    /**
     * 模板ID转换为类型编号
     *
     * @return
     */
    private int transform(String templateId) {
        // 0 is the result for empty or unmatched ids; both switch statements send it to their
        // default branch. Matching uses equals, so any difference in case or spacing also gives 0.
        int temp = 0;
        if (StringUtils.isNotEmpty(templateId)) {
            if (CommonConstants.RECIPE.equals(templateId)) {
                temp = 1;
            } else if (CommonConstants.VIEWPORT.equals(templateId)) {
                temp = 2;
            } else if (CommonConstants.DIAGNOSIS.equals(templateId)) {
                temp = 3;
            } else if (CommonConstants.MEDICALRECORD.equals(templateId)) {
                temp = 4;
            }
        }
        return temp;
    }

    @Override
    public BaseResponse<PageResult<DoctorPageListResultDTO>> pagingList(DoctorPageListResDTO dto) {
        log.info("=======>CA认证分页列表参数----->{}", JSON.toJSONString(dto));
        // PageHelper.startPage applies only to the next query on this thread, so pageQuery must
        // come right after it; the count query below therefore runs unpaged.
        PageHelper.startPage(dto.getPageNum(), dto.getPageSize());
        PageResult<DoctorPageListResultDTO> result = new PageResult<>();
        List<DoctorPageListResultDTO> list = caDoctorMapper.pageQuery(dto);

        for (DoctorPageListResultDTO resultDTO : list) {
            Integer userStatus = resultDTO.getUserStatus();
            Integer stampStatus = resultDTO.getStampStatus();
            // Gives the description of the stored user status for display.
            resultDTO.setUserStatusMsg(UserStatusEnum.getDesc(userStatus));

            // Defaults: the stamp shows as not set and the button is hidden (0) unless the checks
            // below change them.
            resultDTO.setStampMsg("未设置");
            resultDTO.setButton(0);

            if (stampStatus != null) {
                //是否展示印章状态
                if (StampStatusEnum.AUDITED_PASS.getValue().intValue() == stampStatus.intValue()) {
                    resultDTO.setStampMsg("已设置");
                }

                //是否显示按钮
                if (StampStatusEnum.AUDITED_PASS.getValue().intValue() == stampStatus.intValue() && UserStatusEnum.SET_STAMP.getValue().intValue() == userStatus.intValue()) {
                    resultDTO.setButton(1);
                }
            }

            //使用创建时间作为openId
            resultDTO.setOpenId(String.valueOf((resultDTO.getCreateTime()).getTime()));

            //手机号脱敏
            resultDTO.setPhone(PrivacyDimmer.maskMobile(resultDTO.getPhone()));
        }
        // The paged list holds only one page, so the total comes from a separate count with the
        // same filter; PageUtil turns it into totalPage using pageSize.
        int count = caDoctorMapper.count(dto);
        int totalPage = PageUtil.getTotalPage(count, dto.getPageSize());

        result.setPageSize(dto.getPageSize());
        result.setPageNum(dto.getPageNum());
        result.setTotalPages(totalPage);
        result.setTotal(count);
        result.setContent(list);

        return BaseResponse.success(result);
    }
}
