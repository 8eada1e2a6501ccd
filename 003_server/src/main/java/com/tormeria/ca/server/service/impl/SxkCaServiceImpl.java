/*
 * Sends a prescription-type document to an external signing platform and records it in local
 * tables. syncRecipe fills in a missing msg, head or body, assigns a new urId and loads the
 * hospital's ConfigDic. It gets an access token from getAccessTokenSxk and posts msg and signType
 * to the configured URL. On a success status it saves a CaPublicEntity header row and then one
 * detail row, whose type is chosen by transform from the templateId. Tokens are cached in Redis
 * under clientId plus hospitalId for 300 seconds, so repeated syncs within that window reuse one
 * token.
 */
package com.tormeria.ca.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.ca.common.dto.RecipeSyncBodyRequestDTO;
import com.tormeria.ca.common.dto.RecipeSyncHeadRequestDTO;
import com.tormeria.ca.common.dto.RecipeSyncMsgRequestDTO;
import com.tormeria.ca.common.dto.RecipeSyncRequestDTO;
import com.tormeria.ca.common.dto.RecipeSyncResultDTO;
import com.tormeria.ca.server.common.constant.CommonConstants;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.mapper.CaDiagnosisMapper;
import com.tormeria.ca.server.mapper.CaMedicalRecordMapper;
import com.tormeria.ca.server.mapper.CaPublicMapper;
import com.tormeria.ca.server.mapper.CaRecipeMapper;
import com.tormeria.ca.server.mapper.CaViewportMapper;
import com.tormeria.ca.server.pojo.entity.CaDiagnosisEntity;
import com.tormeria.ca.server.pojo.entity.CaMedicalRecordEntity;
import com.tormeria.ca.server.pojo.entity.CaPublicEntity;
import com.tormeria.ca.server.pojo.entity.CaRecipeEntity;
import com.tormeria.ca.server.pojo.entity.CaViewportEntity;
import com.tormeria.ca.server.pojo.entity.ConfigDic;
import com.tormeria.ca.server.pojo.sxk.SxkAccessTokenDTO;
import com.tormeria.ca.server.service.ConfigDicService;
import com.tormeria.ca.server.service.SxkCaService;
import com.tormeria.ca.server.utils.DateTimeUtil;
import com.tormeria.ca.server.utils.HttpClientUtil;
import com.tormeria.ca.server.utils.JsonUtil;
import com.tormeria.ca.server.utils.RestTemplateUtils;
import com.tormeria.ca.server.utils.UUIDUtils;
import com.tormeria.framework.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import redis.clients.jedis.JedisCluster;

@Service
public class SxkCaServiceImpl implements SxkCaService {

    private static final Logger log = LoggerFactory.getLogger(SxkCaServiceImpl.class);
    @Resource
    private ConfigDicService configDicService;

    /**
     * Holds cached access tokens, keyed by clientId concatenated with the hospital id.
     */
    @Resource
    private JedisCluster jedisCluster;

    /**
     * SXK网关地址
     */
    @Value("${sxk.gateway-url}")
    private String sxkGatewayUrl;

    @Resource
    CaPublicMapper caPublicMapper;

    @Resource
    CaRecipeMapper caRecipeMapper;

    @Resource
    CaViewportMapper caViewportMapper;

    @Resource
    CaDiagnosisMapper caDiagnosisMapper;

    @Resource
    CaMedicalRecordMapper caMedicalRecordMapper;

    /**
     * The header insert and the detail insert run in one Spring transaction and commit together
     * when the method returns normally.
     */
    @Transactional
    @Override
    public BaseResponse<Object> syncRecipe(RecipeSyncRequestDTO dto){
        log.info("同步处方参数----->{}",JSON.toJSONString(dto));
        // Filled only on success, with the remote uniqueId and the local urId.
        Map<String,Object> map = new HashMap<>(16);
        CaPublicEntity caPublicEntity = new CaPublicEntity();
        //获取请求参数
        RecipeSyncMsgRequestDTO msgDTO = dto.getMsg();
        // Missing msg, head or body objects are replaced with empty ones and attached, so the
        // setters below never hit null and the posted JSON always carries a head and a body.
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
        //生成UUID
        String urId = UUIDUtils.getUUID();
        // urId is generated before any validation and is the key that links the header row to its
        // detail row.
        bodyDTO.setUrId(urId);

        // 获取医院ID
        Long hospitalId =dto.getHospitalId();
        if (hospitalId == null) {
            throw new BusinessException("医院ID不能为空");
        }
        // The scale is forced to 1.2 whatever the caller sent.
        bodyDTO.setScale(1.2f);
        // 获取配置对象
        ConfigDic configDic = configDicService.getByHospitalId(hospitalId);
        if (configDic == null) {
            throw new BusinessException("字典表中查不到医院配置信息！");
        }
        String clientId = configDic.getClientId();
        String secret = configDic.getSecret();
        String url = configDic.getUrl();

        //AccessToken
        String accessToken = getAccessTokenSxk(clientId, secret,String.valueOf(hospitalId));
        // clientId, token and service id always overwrite any values the caller put in the head.
        headDTO.setClientId(clientId);
        headDTO.setAccessToken(accessToken);
        headDTO.setServiceId(CommonConstants.RECIPE_SERVICE_ID);

        // Only for this hospital id is sysTag set; for other hospitals the caller's sysTag, if
        // any, is sent as is.
        if (hospitalId == 130317L) {
            headDTO.setSysTag("HLWYY");
        }
        //组装参数
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msg", msgDTO);
        jsonObject.put("signType", dto.getSignType());
        log.info("同步处方接口传递信息：" + jsonObject.toJSONString());
        String httpResult = null;
        try {
            // Network errors and timeouts are wrapped in BusinessException, so nothing is saved
            // when the call fails.
            httpResult = RestTemplateUtils.post(url + CommonConstants.RECIPE_SYNC_URL,
                    jsonObject, MediaType.APPLICATION_JSON_UTF8, "");
        } catch (Exception e) {
            throw new BusinessException("同步处方异常 网络错误或请求超时" +e.getMessage());
        }
        log.info("处方ID={},openId={}," +
                "医网签返回结果----->{}",urId,bodyDTO.getOpenId(),httpResult);

        // A blank response skips all saving and falls through to the generic CA_FAIL_MSG error at
        // the end.
        if (StringUtils.isNotBlank(httpResult)) {
            RecipeSyncResultDTO resultDTO = JSON.parseObject(httpResult, RecipeSyncResultDTO.class);
            // Any status other than CA_SUCCESS returns the remote message and writes no rows.
            if (CommonConstants.CA_SUCCESS.equals(resultDTO.getStatus())) {
                //保存统一头表数据
                caPublicEntity.setOpenId(bodyDTO.getOpenId());
                caPublicEntity.setUniqueId(resultDTO.getData().getUniqueId());
                caPublicEntity.setTemplateId(headDTO.getTemplateId());
                caPublicEntity.setUrId(urId);
                // The header row starts with signStatus -1 and stores the remote uniqueId next to
                // the local urId.
                caPublicEntity.setSignStatus(-1);
                // recipeTime must follow the pattern yyyy-MM-dd HH:mm:ss to be parsed.
                caPublicEntity.setRecipeTime(DateTimeUtil.parseTime(bodyDTO.getRecipeTime(), "yyyy-MM-dd HH:mm:ss"));
                caPublicEntity.setHospitalId(hospitalId);
                caPublicEntity.setClientId(clientId);
                caPublicMapper.save(caPublicEntity);
                log.info("uniqueId={}", resultDTO.getData().getUniqueId());

                // transform returns 1 to 4 for the known template ids and 0 otherwise. Because the
                // header row has already been saved when the default branch throws, whether that
                // row survives depends on the transaction rolling back for BusinessException.
                switch (transform(headDTO.getTemplateId())){
                    case 1:
                        //处方
                        CaRecipeEntity recipeEntity = new CaRecipeEntity();
                        recipeEntity.setDiagnose(bodyDTO.getDiagnose());
                        recipeEntity.setPathogeny(bodyDTO.getPathogeny());
                        // recipeTerm must convert to an Integer; otherwise the conversion throws
                        // and the detail row is not saved.
                        recipeEntity.setRecipeTerm(Integer.valueOf(bodyDTO.getRecipeTerm()));
                        recipeEntity.setUrId(urId);
                        caRecipeMapper.save(recipeEntity);
                        break;
                    case 2:
                        //会诊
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
                        //诊断证明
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
                        //门诊病历
                        CaMedicalRecordEntity medicalRecordEntity = new CaMedicalRecordEntity();
                        medicalRecordEntity.setComplaint(bodyDTO.getComplaint());
                        medicalRecordEntity.setDepartMent(bodyDTO.getDepartMent());
                        medicalRecordEntity.setDiagnosis(bodyDTO.getDiagnosis());
                        medicalRecordEntity.setEntrust(bodyDTO.getEntrust());
                        medicalRecordEntity.setHistoryAllergy(bodyDTO.getHistoryAllergy());
                        medicalRecordEntity.setHistoryDisease(bodyDTO.getHistoryDisease());
                        // Field names differ between request and entity here: historyIllness is
                        // stored as historyNow and outNumber as outNum.
                        medicalRecordEntity.setHistoryNow(bodyDTO.getHistoryIllness());
                        medicalRecordEntity.setOpinion(bodyDTO.getOpinion());
                        medicalRecordEntity.setOutNum(bodyDTO.getOutNumber());
                        medicalRecordEntity.setPhysicalCondition(bodyDTO.getPhysicalCondition());
                        medicalRecordEntity.setSuppleExam(bodyDTO.getSuppleExam());
                        medicalRecordEntity.setTreatment(bodyDTO.getTreatment());
                        medicalRecordEntity.setTreatPlan(bodyDTO.getTreatPlan());
                        // visitingTime uses the same date-time pattern as recipeTime.
                        medicalRecordEntity.setVisitingTime(DateTimeUtil.parseTime(bodyDTO.getVisitingTime(),"yyyy-MM-dd HH:mm:ss"));
                        medicalRecordEntity.setUrId(urId);
                        caMedicalRecordMapper.save(medicalRecordEntity);
                        break;
                    default:
                        throw new BusinessException(CommonConstants.PARAM_ERROR_MSG);
                }
                map.put("uniqueId",resultDTO.getData().getUniqueId());
                map.put("urId",urId);
                return BaseResponse.success(map);
            } else {
                return BaseResponse.error(resultDTO.getMessage());
            }

        }
        // Reached only when the remote call returned a blank body.
        return BaseResponse.error(CommonConstants.CA_FAIL_MSG);
    }


    /**
     * 获取_sxk AccessToken，缓存5分钟
     */
    private String getAccessTokenSxk(String clientId, String secret,String hospitalId) {
        String token = null;
        // The token endpoint lies on the globally configured gateway URL, not on the per-hospital
        // URL from ConfigDic.
        String url = sxkGatewayUrl + "/gateway/common/getToken";
        // Only null values are rejected here; empty clientId or secret strings go on to the cache
        // lookup and the remote call.
        if (clientId != null && secret != null) {
            // The cache key is a plain concatenation, for example clientId "abc" and hospital "12"
            // give key "abc12".
            token = jedisCluster.get(clientId+hospitalId);
            // A blank cached value is treated like a miss and triggers a new token request.
            if (token == null || "".equals(token.trim())) {
                Map<String, String> paramMap = new HashMap<>(16);
                paramMap.put("clientId", clientId);
                paramMap.put("appSecret", secret);

                String result = null;
                try {
                    log.info("获取access_token_sxk - 请求 - url:{}, clientId:{}",  url, clientId);
                    // The secret is sent as the appSecret query parameter of a GET request.
                    result = HttpClientUtil.doGet(url, paramMap);
                    log.info("获取access_token_sxk - 响应 - {}", result);
                } catch (Exception e) {
                    log.info("clientId：" + clientId);
                    throw new BusinessException("_sxk获取token的调用异常 网络错误或请求超时！" + e.getMessage());
                }
                if (StringUtils.isEmpty(result)) {
                    throw new BusinessException("_sxk获取token返回结果为空！" + clientId);
                }
                SxkAccessTokenDTO tokenDTO = JsonUtil.convertObject(result, SxkAccessTokenDTO.class);
                // The status must equal CA_SUCCESS. The parsed DTO, or null if parsing failed, is
                // put into the error message.
                if (tokenDTO == null || !CommonConstants.CA_SUCCESS.equals(tokenDTO.getStatus())) {
                    throw new BusinessException("_sxk获取token失败！" + tokenDTO);
                }
                String accessTokenData = tokenDTO.getData();
                if (accessTokenData == null) {
                    throw new BusinessException("_sxk获取token失败！" + tokenDTO);
                }
                token = accessTokenData;
                // The key is written first and then given a 300-second lifetime, so calls within
                // five minutes reuse this token.
                jedisCluster.set(clientId+hospitalId, token);
                //设置过期时间(5分钟)
                jedisCluster.expire(clientId+hospitalId, 300);
            }
        } else {
            throw new BusinessException("clientId或secret不能为空！");
        }
        return token;
    }


    /**
     * Maps templateId to the detail-table branch in syncRecipe: RECIPE 1, VIEWPORT 2, DIAGNOSIS 3,
     * MEDICALRECORD 4. A null, empty or unknown id gives 0, which hits the rejecting default
     * branch.
     */
    private int transform(String templateId){
        int temp = 0;
        if(StringUtils.isNotEmpty(templateId)){
            if (CommonConstants.RECIPE.equals(templateId)){
                temp  = 1;
            }else if (CommonConstants.VIEWPORT.equals(templateId)){
                temp = 2;
            }else if (CommonConstants.DIAGNOSIS.equals(templateId)){
                temp = 3;
            }else if (CommonConstants.MEDICALRECORD.equals(templateId)){
                temp = 4;
            }
        }
        return temp;
    }
}
