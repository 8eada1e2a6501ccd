/*
 * Registers, looks up, renews and signs with doctors' certificates held by a remote certificate
 * authority, and keeps a local hbca_cert row and a doctor record in step with each reply. Each
 * remote call follows one path: the organ id selects the hospital config that gives the base URL,
 * form parameters are POSTed with a bearer token from TokenUtil for that organ, an empty body is
 * rejected, and the code/message/data envelope is parsed with fastjson, throwing BusinessException
 * on a non-zero code or null data. Signing needs an auth code first: getAuthCode checks the stored
 * certificate password, counting failures per certificate in Redis, and only then asks the
 * authority for the code that verifySign forwards.
 */
package com.tormeria.ca.server.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tormeria.ca.server.common.constant.CommonConstantUrlHB;
import com.tormeria.ca.server.common.database.JdbcTemplateDao;
import com.tormeria.ca.server.common.enums.StampStatusEnum;
import com.tormeria.ca.server.common.enums.UserStatusEnum;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.mapper.CaDoctorMapper;
import com.tormeria.ca.server.mapper.HbcaCertMapper;
import com.tormeria.ca.server.mapper.HbcaSignRecordsMapper;
import com.tormeria.ca.server.mapper.HbcaUserMapper;
import com.tormeria.ca.server.pojo.EmpowerReqVO;
import com.tormeria.ca.server.pojo.entity.CaDoctorEntity;
import com.tormeria.ca.server.pojo.entity.ConfigDic;
import com.tormeria.ca.server.pojo.entity.HbcaCert;
import com.tormeria.ca.server.pojo.entity.HbcaSignRecords;
import com.tormeria.ca.server.pojo.entity.HbcaUserVo;
import com.tormeria.ca.server.pojo.hbca.AccessTokenReqVo;
import com.tormeria.ca.server.pojo.hbca.AddCaCertResVo;
import com.tormeria.ca.server.pojo.hbca.BaseReponsVo;
import com.tormeria.ca.server.pojo.hbca.GetAuthCodeReq;
import com.tormeria.ca.server.pojo.hbca.SignReq;
import com.tormeria.ca.server.service.ConfigDicService;
import com.tormeria.ca.server.service.HbcaUserService;
import com.tormeria.ca.server.utils.BASE64DecodedMultipartFile;
import com.tormeria.ca.server.utils.HttpClientUtil;
import com.tormeria.ca.server.utils.ywx.TokenUtil;
import com.tormeria.framework.response.BaseResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

import redis.clients.jedis.JedisCluster;

/***
 * 河北省电子认证 service 服务
 */
@Service
public class HbcaUserServiceImpl implements HbcaUserService {
    private static final Logger log = LoggerFactory.getLogger(HbcaUserServiceImpl.class);
    @Autowired
    private HbcaUserMapper hbcaUserMapper;
    @Autowired
    private HbcaCertMapper hbcaCertMapper;
    @Autowired
    private HbcaSignRecordsMapper hbcaSignRecordsMapper;
    @Autowired
    private TokenUtil tokenUtil;
    @Autowired
    private JedisCluster jedisCluster;
    @Autowired
    private CaDoctorMapper caDoctorMapper;
    @Autowired
    private JdbcTemplateDao jdbcTemplateDao;
    @Autowired
    private ConfigDicService configDicService;

    private final String HBCA_AUTH_CODE  = "hbca_auth_code";

    /**
     * Field name inside the Redis hash keyed certSubjectId + "-num" that holds a certificate's
     * count of consecutive wrong passwords.
     */
    private final String PASS_ERRO_NUM  = "PASS_ERRO_NUM";
    /**
     * 证书注册
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void empower(HbcaUserVo hbcaUserVo) {

        // The organ id picks the hospital's CA config; a null result means the hospital has no CA
        // service, and the method stops before any remote call or insert.
        ConfigDic configDic = configDicService.getByHospitalId(hbcaUserVo.getOrganId());
        //没有开通注册
        if (configDic == null){
            throw new BusinessException("本院没有开通CA服务，请联系项目管理人员！");
        }

        String url = configDic.getUrl() + CommonConstantUrlHB.ADD_CA_CERT;
        // 组织请求参数
        Map<String, String> paramMap = new HashMap();
        // certType is always sent as "1", and the authority receives the ID number as userCode,
        // not the internal doctor id.
        paramMap.put("certType","1");
        paramMap.put("userName",hbcaUserVo.getUserName());
        paramMap.put("userCode",hbcaUserVo.getIdNo());
        log.info("证书授权请求url：{}",url );
        log.info("请求参数param:" + JSONObject.toJSONString(paramMap));
        // The bearer token is fetched per organ, using the organ id as a string, so each hospital
        // authenticates with its own token.
        String reponsData = HttpClientUtil.doPost(url, paramMap,"Bearer " + tokenUtil.getToken(String.valueOf(hbcaUserVo.getOrganId())));
        log.info("证书授权 - 响应 - {}", reponsData);
        // Both a null body and an empty body are treated as failure before parsing, so the JSON
        // parser only sees a non-empty response.
        if (reponsData == null || "".equals(reponsData)) {
            throw new BusinessException("证书注册返回为空");
        }
        //结果转对象
        BaseReponsVo<AddCaCertResVo> reponsVo = JSON.parseObject(reponsData, new TypeReference<BaseReponsVo<AddCaCertResVo>>() {
        });

        // Only code 0 counts as success; any other code raises the authority's own message, and
        // nothing has been written locally at this point.
        if(0!=reponsVo.getCode()){
            throw new BusinessException(reponsVo.getMessage());
        }

        if (ObjectUtil.isNull(reponsVo.getData())) {
            throw new BusinessException("注册ca信息返回实体为空");
        }
        AddCaCertResVo resVo = reponsVo.getData();

        HbcaCert hbcaCert = new HbcaCert();
        hbcaCert.setCertSubjectId(resVo.getCertSubjectId());
        // The signing certificate serial is stored in cert and the encryption serial in certSn;
        // certDelay maps the reply the same way, so both mappings must change together.
        hbcaCert.setCert(resVo.getSignCertSN());
        hbcaCert.setCertIssuer("HBCA");
        hbcaCert.setStartDate(resVo.getNotBefore());
        hbcaCert.setEndDate(resVo.getNotAfter());
        hbcaCert.setCertSn(resVo.getEncryptCertSN());
        hbcaCert.setDoctorId(String.valueOf(hbcaUserVo.getDoctorId()));
        hbcaCert.setOrganId(String.valueOf(hbcaUserVo.getOrganId()));
        hbcaCert.setDoctorName(hbcaUserVo.getUserName());
        hbcaCert.setAppCode(hbcaUserVo.getAppId());
        hbcaCert.setIdNo(hbcaUserVo.getIdNo());
        hbcaCert.setTelephone(hbcaUserVo.getTelephone());
        // Every new certificate starts with the same fixed local password; getAuthCode compares
        // against this value and updatePassWord sends it as the old password.
        hbcaCert.setPassWord("123456");

        // The certificate row and the doctor record are written in one transaction that rolls back
        // on any Exception, so a failure in addCaDoctorData also undoes this insert.
        hbcaCertMapper.insertSelective(hbcaCert);

        //保存到医生信息表
        addCaDoctorData(hbcaUserVo, hbcaCert);

    }

    /**
     * Upserts the doctor record keyed by doctor id and hospital id: all fields are built first,
     * then a lookup decides between insert and update, with status 0 and the current time as the
     * status time. Issue and valid times come from the certificate dates just returned by the
     * authority.
     */
    public void addCaDoctorData(HbcaUserVo hbcaUserVo,HbcaCert hbcaCert) {
        CaDoctorEntity caDoctorEntity = new CaDoctorEntity();
        caDoctorEntity.setDoctorId(String.valueOf(hbcaUserVo.getDoctorId()));
        caDoctorEntity.setUserStatus(0);
        caDoctorEntity.setStatusTime(new Date());
        caDoctorEntity.setDoctorName(hbcaUserVo.getUserName());
        caDoctorEntity.setDepartment(hbcaUserVo.getDeptName());
        caDoctorEntity.setOrgName(hbcaUserVo.getOrganName());
        caDoctorEntity.setUid(hbcaUserVo.getIdNo());
        caDoctorEntity.setUidCardType("SF");
        caDoctorEntity.setPhone(hbcaUserVo.getTelephone());
        caDoctorEntity.setDoctorType("QT");
        caDoctorEntity.setTitle(hbcaUserVo.getProfession());
        caDoctorEntity.setIssueOrg(CommonConstantUrlHB.ISSUE_ORG);
        caDoctorEntity.setOrganCode(hbcaUserVo.getAppId());
        caDoctorEntity.setHospitalId(hbcaUserVo.getOrganId());
        caDoctorEntity.setIssueTime(hbcaCert.getStartDate());
        caDoctorEntity.setValidTime(hbcaCert.getEndDate());
        CaDoctorEntity doctorEntity = caDoctorMapper.getByDoctorIdAndHospitalId(hbcaUserVo.getDoctorId(), hbcaUserVo.getOrganId());
        //新增
        if (ObjectUtil.isNull(doctorEntity)) {
            caDoctorMapper.save(caDoctorEntity);
        } else {
            //修改
            caDoctorEntity.setId(doctorEntity.getId());
            caDoctorMapper.updateByPrimaryKeySelective(caDoctorEntity);
        }
    }

    /**查询用户证书
     * @param empowerReqVO
     * @return
     */
    @Override
    public HbcaCert getCaCert(EmpowerReqVO empowerReqVO) {

        // The certificate is looked up by doctor id and organ id; a missing row is an error, not
        // an empty result.
        HbcaCert certByDoctorIdAndOrganId = hbcaCertMapper.getCertByDoctorIdAndOrganId(empowerReqVO.getDoctorId(),empowerReqVO.getOrganId());
        if (ObjectUtil.isNull(certByDoctorIdAndOrganId)){
            throw new BusinessException("没有查到用户证书");
        }
        // cerFlag is "0" for valid and switches to "1" once the current time is after the end
        // date, which is parsed in yyyy-MM-dd HH:mm:ss form; for example, an end date one second
        // in the past gives "1".
        certByDoctorIdAndOrganId.setCerFlag("0");
        String endDate = certByDoctorIdAndOrganId.getEndDate();
        DateTime parse = DateUtil.parse(endDate, "yyyy-MM-dd HH:mm:ss");
        if(new Date().after(parse)){
            certByDoctorIdAndOrganId.setCerFlag("1");
        }
        return certByDoctorIdAndOrganId;
    }

    /**签名
     * @param verifySignReqVo
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseReponsVo<String> verifySign(SignReq verifySignReqVo) {
        // The local certificate supplies the subject id for the signature call and the serials for
        // the record, so signing fails early when none exists.
        HbcaCert certByDoctorIdAndOrganId = hbcaCertMapper.getCertByDoctorIdAndOrganId(verifySignReqVo.getDoctorId(), verifySignReqVo.getOrganId());
        if (ObjectUtil.isNull(certByDoctorIdAndOrganId)){
            throw new BusinessException("证书不存在，请添加证书");
        }
        //调取数字签名
        BaseReponsVo<String> reponsVo = invoSign(verifySignReqVo, certByDoctorIdAndOrganId);
        //调取签发时间戳
        BaseReponsVo<String> baseReponsVo = invoTimeSign(verifySignReqVo);

        //保存签章的记录
        HbcaSignRecords hbcaSignRecords = new HbcaSignRecords();
        // The record is written only after both the signature and the timestamp calls succeed,
        // because either call throws on failure, so a partial signing leaves no row.
        hbcaSignRecords.setHbcaUserId(certByDoctorIdAndOrganId.getId());
        hbcaSignRecords.setCertSn(certByDoctorIdAndOrganId.getCertSn());
        hbcaSignRecords.setCert(certByDoctorIdAndOrganId.getCert());
        // The raw certData is stored as the message, while the remote calls receive its Base64
        // form.
        hbcaSignRecords.setMsg(verifySignReqVo.getCertData());
        hbcaSignRecords.setSignValue(reponsVo.getData());
        hbcaSignRecords.setValidTimestamp(baseReponsVo.getData());
        hbcaSignRecordsMapper.insertSelective(hbcaSignRecords);
        return reponsVo;
    }

    /**
     * Checks the caller's certificate password against the local copy, enforcing a lockout after
     * three consecutive failures, and only on a match asks the authority for an auth code.
     */
    @Override
    public BaseResponse<String> getAuthCode(GetAuthCodeReq getAuthCodeReq) {

        // The certificate is found by subject id alone; the organ id in the request is used later
        // only for the remote config and token.
        HbcaCert hbcaCert = hbcaCertMapper.selectByCertSubId(getAuthCodeReq.getCertSubjectId());
        if (ObjectUtil.isNull(hbcaCert)){
            throw new BusinessException("找不到该证书，请核对");
        }

        //每个证书的密码错误次数
        String hkey = getAuthCodeReq.getCertSubjectId()+"-num";


        // Lockout triggers only when the stored count is exactly "3"; for example, failures store
        // "1", "2", then "3", and the next attempt returns code "0" with data "3" without checking
        // the password, so callers tell lockout apart by the data.
        String count = jedisCluster.hget(hkey, PASS_ERRO_NUM);
        //已经3次了，10分钟之后再试
        if ("3".equals(count)) {
            BaseResponse<String> response = new BaseResponse<>();
            response.setData("3");
            response.setMsg("密码连续错误三次，十分钟后再试");
            response.setCode("0");
            return response;
        }

        //验证CA密码是否正确
        if (!getAuthCodeReq.getData().trim().equals(hbcaCert.getPassWord())) {
            // Only the submitted value is trimmed before comparing; the stored password is
            // compared as is.
            Boolean hexists = jedisCluster.hexists(hkey, PASS_ERRO_NUM);

            // An existing count is read, incremented and written back as separate cluster calls,
            // then the key's lifetime is reset, so the ten-minute window restarts at each failure.
            if (hexists) {
                String num = jedisCluster.hget(hkey, PASS_ERRO_NUM);
                int iNum = Integer.valueOf(num) + 1;
                jedisCluster.hset(hkey, PASS_ERRO_NUM, String.valueOf(iNum));
                // After 600 seconds with no new failure the whole hash expires, which both ends a
                // lockout and resets the count to zero.
                jedisCluster.expire(hkey, 600);
                return BaseResponse.error("密码连续错误" + iNum + "次");
            } else {
                // The first failure creates the counter at 1 with the same 600-second expiry.
                jedisCluster.hset(hkey, PASS_ERRO_NUM, "1");
                jedisCluster.expire(hkey, 600);
                return BaseResponse.error("密码错误");
            }
        }

        //密码正确，连续错误次数清零
        jedisCluster.del(hkey);
        //请求CA获取authcode
        BaseReponsVo<String> baseReponsVo = invoGetAuthCode(getAuthCodeReq);
        // The counter is deleted before the remote call, so a failed remote request does not count
        // against the password; exceptions from invoGetAuthCode reach the caller.
        return BaseResponse.success(baseReponsVo.getData());
    }


    /**证书延期
     * @param certSubjectId
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void certDelay(String certSubjectId,String organId) {

        // organId must be numeric, because Long.valueOf throws NumberFormatException for any other
        // text.
        ConfigDic configDic = configDicService.getByHospitalId(Long.valueOf(organId));
        //没有开通注册
        if (configDic == null){
            throw new BusinessException("本院没有开通CA服务，请联系项目管理人员！");
        }

        // The certificate is found by subject id only; organId serves only to pick the config and
        // the token.
        HbcaCert hbcaCert = hbcaCertMapper.selectByCertSubId(certSubjectId);

        if (ObjectUtil.isNull(hbcaCert)){
            throw new BusinessException("找不到该证书，请核对");
        }
        String url = configDic.getUrl() + CommonConstantUrlHB.CERT_DELAY;
        //组织请求参数
        Map<String, String> paramMap = new HashMap();
        paramMap.put("certSubjectId",hbcaCert.getCertSubjectId());
        log.info("证书延期url：" + url );
        log.info("请求参数param:" + JSONObject.toJSONString(paramMap));
        String reponsData = HttpClientUtil.doPost(url, paramMap, "Bearer " + tokenUtil.getToken(organId));
        log.info("证书延期 - 响应 - {}", reponsData);
        if (reponsData == null || "".equals(reponsData)) {
            throw new BusinessException("证书延期返回为空");
        }
        //结果转对象
        BaseReponsVo<AddCaCertResVo> reponsVo = JSON.parseObject(reponsData, new TypeReference<BaseReponsVo<AddCaCertResVo>>() {
        });
        if(0!=reponsVo.getCode()){
            throw new BusinessException(reponsVo.getMessage());
        }
        if (ObjectUtil.isNull(reponsVo.getData())) {
            throw new BusinessException("证书延期返回实体为空");
        }
        AddCaCertResVo resVo = reponsVo.getData();

        // The reply overwrites the existing row in place and keeps its doctor, organ and password;
        // the subject id is replaced by whatever the authority returns.
        hbcaCert.setCertSubjectId(resVo.getCertSubjectId());
        hbcaCert.setCert(resVo.getSignCertSN());
        hbcaCert.setCertIssuer("HBCA");
        hbcaCert.setStartDate(resVo.getNotBefore());
        hbcaCert.setEndDate(resVo.getNotAfter());
        hbcaCert.setCertSn(resVo.getEncryptCertSN());
        // Only the certificate row is updated here; the doctor record's issue and valid times set
        // at registration are left unchanged.
        hbcaCertMapper.updateByPrimaryKeySelective(hbcaCert);
    }

    /**保存签章
     * @param doctorId
     * @param signUrl
     */
    @Override
    public void saveSign(String doctorId, String signUrl) {
        // The query filters by doctor id alone, so the hospital for the doctor record update is
        // taken from the found certificate's organ id.
        String sql = "select * from hbca_cert where doctor_id = ?";

        HbcaCert hbcaCert = jdbcTemplateDao.get(sql, new Object[]{doctorId}, HbcaCert.class);

        if (ObjectUtil.isNull(hbcaCert)){
            throw new BusinessException("该医生没有查到证书");
        }
        // The stamp URL is saved on the certificate first, then copied to the doctor record
        // together with approved stamp status and the stamp-set user status.
        hbcaCert.setSignUrl(signUrl);
        hbcaCertMapper.updateByPrimaryKeySelective(hbcaCert);
        //更新医生信息表
        CaDoctorEntity caDoctorEntity = caDoctorMapper.getByDoctorIdAndHospitalId(Long.parseLong(doctorId), Long.parseLong(hbcaCert.getOrganId()));
        // When no doctor record exists, only the certificate is updated and no error is raised.
        if (ObjectUtil.isNotNull(caDoctorEntity)){
            caDoctorEntity.setStampStatus(StampStatusEnum.AUDITED_PASS.getValue());
            caDoctorEntity.setUserStatus(UserStatusEnum.SET_STAMP.getValue());
            caDoctorEntity.setStamp(signUrl);
            caDoctorEntity.setStatusTime(new Date());
            caDoctorMapper.updateByPrimaryKeySelective(caDoctorEntity);
        }

    }

    /**修改密码
     * @param doctorId
     * @param passWord
     */
    @Override
    public void updatePassWord(String organId,String doctorId, String passWord) {

        // organId must be numeric for Long.valueOf, and a missing config stops the change before
        // the certificate is read.
        ConfigDic configDic = configDicService.getByHospitalId(Long.valueOf(organId));
        //没有开通注册
        if (configDic == null){
            throw new BusinessException("本院没有开通CA服务，请联系项目管理人员！");
        }

        // Unlike saveSign, this lookup matches both doctor id and organ id, so it targets the
        // certificate for that one hospital.
        String sql = "select * from hbca_cert where doctor_id = ? and organ_id = ?";
        HbcaCert hbcaCert = jdbcTemplateDao.get(sql, new Object[]{doctorId, organId}, HbcaCert.class);
        if (ObjectUtil.isNull(hbcaCert)){
            throw new BusinessException("该医生没有查到证书");
        }
        String url = configDic.getUrl() + CommonConstantUrlHB.UPDATE_CERT_PASS;
        //组织请求参数
        Map<String, String> paramMap = new HashMap();

        // The old password is taken from the stored copy, not from the caller, so the local value
        // must match the authority's for the change to succeed.
        paramMap.put("oldPassword",hbcaCert.getPassWord());
        paramMap.put("certSubjectId",hbcaCert.getCertSubjectId());

        paramMap.put("newPassword",passWord);
        log.info("修改密码请求url：" + url );
        // Only the subject id is logged here, whereas the other remote calls log the whole
        // parameter map.
        log.info("请求参数certSubjectId:" + hbcaCert.getCertSubjectId());
        String reponsData = HttpClientUtil.doPost(url, paramMap, "Bearer " + tokenUtil.getToken(organId));
        log.info("修改密码 - 响应 - {}", reponsData);
        if (reponsData == null || "".equals(reponsData)) {
            throw new BusinessException("修改密码返回为空");
        }
        //结果转对象
        BaseReponsVo<String> reponsVo = JSON.parseObject(reponsData, BaseReponsVo.class);

        // Success is judged by the code alone; no data is required in this reply.
        if(0!=reponsVo.getCode()){
            throw new BusinessException(reponsVo.getMessage());
        }
        // The local password changes only after the authority accepts, so the stored copy is still
        // the right old password for the next change.
        hbcaCert.setPassWord(passWord);
        hbcaCertMapper.updateByPrimaryKeySelective(hbcaCert);
    }

    /**
     * Fetches an auth code and returns a new envelope that holds only that code; its code and
     * message are left at their defaults.
     */
    public BaseReponsVo<String> invoGetAuthCode(GetAuthCodeReq getAuthCodeReq) {

        BaseReponsVo<String> baseReponsVo = new BaseReponsVo<>();

        ConfigDic configDic = configDicService.getByHospitalId(getAuthCodeReq.getOrganId());
        //没有开通注册
        if (configDic == null){
            throw new BusinessException("本院没有开通CA服务，请联系项目管理人员！");
        }

        String url = configDic.getUrl() + CommonConstantUrlHB.GET_AUTH_CODE;
        //组织请求参数
        Map<String, String> paramMap = new HashMap();
        // type and data pass through unchanged; data is the password value getAuthCode has just
        // checked.
        paramMap.put("type",getAuthCodeReq.getType());
        paramMap.put("data",getAuthCodeReq.getData());
        paramMap.put("certSubjectId",getAuthCodeReq.getCertSubjectId());
        log.info("获取证书授权码url：" + url );
        log.info("请求参数type:" + getAuthCodeReq.getType() + ", certSubjectId:" + getAuthCodeReq.getCertSubjectId());
        String reponsData = HttpClientUtil.doPost(url, paramMap, "Bearer " + tokenUtil.getToken(String.valueOf(getAuthCodeReq.getOrganId())));
        log.info("获取证书授权码 - 响应 - {}", reponsData);
        if (reponsData == null || "".equals(reponsData)) {
            throw new BusinessException("获取证书授权码返回为空");
        }
        //结果转对象
        BaseReponsVo<AccessTokenReqVo> reponsVo = JSON.parseObject(reponsData, new TypeReference<BaseReponsVo<AccessTokenReqVo>>() {
        });
        if(0!=reponsVo.getCode()){
            throw new BusinessException(reponsVo.getMessage());
        }
        if (ObjectUtil.isNull(reponsVo.getData())) {
            throw new BusinessException("获取证书授权码返回实体为空");
        }
        // The code sits inside the data object of the reply, and a null or empty value is rejected
        // even when the envelope reports success.
        String authcode = reponsVo.getData().getAuthcode();
        if(StringUtils.isEmpty(authcode)){
            throw new BusinessException("authcode授权码获取为空");
        }
        baseReponsVo.setData(authcode);
        return baseReponsVo;
    }

    /**调取数字签名接口
     * @param verifySignReqVo
     * @param hbcaCert
     * @return
     */
    public BaseReponsVo<String> invoSign(SignReq verifySignReqVo, HbcaCert hbcaCert) {

        // The hospital config is read again here from the request's organ id, independently of the
        // caller's lookups.
        ConfigDic configDic = configDicService.getByHospitalId(verifySignReqVo.getOrganId());
        //没有开通注册
        if (configDic == null){
            throw new BusinessException("本院没有开通CA服务，请联系项目管理人员！");
        }

        String url = configDic.getUrl() + CommonConstantUrlHB.DOCTOR_CA_SIGN;
        //组织请求参数
        Map<String, String> paramMap = new HashMap();
        // The signed content is the request's certData converted to Base64 by the helper and sent
        // as dataB64, together with the subject id from the local certificate and the caller's
        // auth code.
        paramMap.put("dataB64", BASE64DecodedMultipartFile.stringToBase64(verifySignReqVo.getCertData()));
        paramMap.put("certSubjectId",hbcaCert.getCertSubjectId());
        paramMap.put("authCode",verifySignReqVo.getAuthCode());
        log.info("数字签名请求url：" + url );
        log.info("请求参数param:" + JSONObject.toJSONString(paramMap));
        String reponsData = HttpClientUtil.doPost(url, paramMap, "Bearer " + tokenUtil.getToken(String.valueOf(verifySignReqVo.getOrganId())));
        log.info("数字签名 - 响应 - {}", reponsData);
        if (reponsData == null || "".equals(reponsData)) {
            throw new BusinessException("数字签名返回为空");
        }
        //结果转对象
        BaseReponsVo<String> reponsVo = JSON.parseObject(reponsData, new TypeReference<BaseReponsVo<String>>() {
        });
        if(0!=reponsVo.getCode()){
            throw new BusinessException(reponsVo.getMessage());
        }
        if (ObjectUtil.isNull(reponsVo.getData())) {
            throw new BusinessException("数字签名返回实体为空");
        }
        // The authority's envelope is returned as is; verifySign stores its data as the signature
        // value and also returns it to the caller.
        return reponsVo;
    }


    /**调取签发时间戳
     * @param verifySignReqVo
     * @return
     */
    public BaseReponsVo<String> invoTimeSign(SignReq verifySignReqVo) {
        ConfigDic configDic = configDicService.getByHospitalId(verifySignReqVo.getOrganId());
        //没有开通注册
        if (configDic == null){
            throw new BusinessException("本院没有开通CA服务，请联系项目管理人员！");
        }

        String url = configDic.getUrl() + CommonConstantUrlHB.TIME_CA_SIGN;
        //组织请求参数
        Map<String, String> paramMap = new HashMap();
        // The timestamp request carries the same Base64 content under the key data, with no
        // subject id or auth code.
        paramMap.put("data",BASE64DecodedMultipartFile.stringToBase64(verifySignReqVo.getCertData()));
        log.info("签发时间戳请求url：{}", url);
        log.info("请求参数param:" + JSONObject.toJSONString(paramMap));
        String reponsData = HttpClientUtil.doPost(url, paramMap, "Bearer " + tokenUtil.getToken(String.valueOf(verifySignReqVo.getOrganId())));
        log.info("签发时间戳 - 响应 - {}", reponsData);
        if (reponsData == null || "".equals(reponsData)) {
            throw new BusinessException("签发时间戳返回为空");
        }
        BaseReponsVo<String> reponsVo = JSON.parseObject(reponsData, new TypeReference<BaseReponsVo<String>>() {
        });
        if(0!=reponsVo.getCode()){
            throw new BusinessException(reponsVo.getMessage());
        }
        if (ObjectUtil.isNull(reponsVo.getData())) {
            throw new BusinessException("数字签名返回实体为空");
        }
        // The returned data is the timestamp value that verifySign stores as validTimestamp.
        return reponsVo;
    }

}
