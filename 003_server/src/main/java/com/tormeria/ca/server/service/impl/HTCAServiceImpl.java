/*
 * Runs the HT CA workflow for doctors: it ties a doctor record to a CA user, checks a live face,
 * issues activation codes, submits signing jobs and fetches stamp images. checkUserIdentity
 * compares the caller's name and ID number with the doctor service, looks up the CA user by ID
 * number and stores a CaDoctorEntity whose openId is that CA userId. The other methods find that
 * row by doctorId, appCode and the HT_CA platform and rely on its openId, so a doctor must pass
 * checkUserIdentity first. Remote CA calls go through the two helper beans, and the standalone
 * face-check path also writes request and response log rows.
 */
package com.tormeria.ca.server.service.impl;

import com.garretro.api.pojo.dto.BaseDTO;
import com.garretro.api.pojo.vo.basedata.doctor.DoctorUserInfoVO;
import com.tormeria.ca.server.common.enums.PlatformEnum;
import com.tormeria.ca.server.common.enums.UserStatusEnum;
import com.tormeria.ca.server.config.SettingConfig;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.feign.IDoctorApiClient;
import com.tormeria.ca.server.feign.IOssApi;
import com.tormeria.ca.server.mapper.CaDoctorMapper;
import com.tormeria.ca.server.mapper.HtCheckFaceReqLogMapper;
import com.tormeria.ca.server.mapper.HtCheckFaceRespLogMapper;
import com.tormeria.ca.server.pojo.entity.CaDoctorEntity;
import com.tormeria.ca.server.pojo.entity.HtCheckFaceReqLog;
import com.tormeria.ca.server.pojo.entity.HtCheckFaceRespLog;
import com.tormeria.ca.server.pojo.vo.ht.ActivationCodeVO;
import com.tormeria.ca.server.pojo.vo.ht.req.AddSignJobAndGetResultReqVO;
import com.tormeria.ca.server.pojo.vo.ht.req.CardCheckFaceIdReqVO;
import com.tormeria.ca.server.pojo.vo.ht.req.CheckFaceIdReqVO;
import com.tormeria.ca.server.pojo.vo.ht.req.CheckFaceIdVO;
import com.tormeria.ca.server.pojo.vo.ht.req.CheckUserIdentityReqVO;
import com.tormeria.ca.server.pojo.vo.ht.resp.AddSignJobAndGetResultRespVO;
import com.tormeria.ca.server.pojo.vo.ht.resp.CheckFaceIdRespVO;
import com.tormeria.ca.server.pojo.vo.ht.resp.QueryUserInfoRespVO;
import com.tormeria.ca.server.service.HTCAService;
import com.tormeria.ca.server.third.HTCABiopsyHelper;
import com.tormeria.ca.server.third.HTCACossHelper;
import com.tormeria.ca.server.utils.UUIDUtils;
import com.tormeria.ca.server.utils.oss.OssClientUtil;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.DateTimeUtil;

import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * HTCA接口
 *
 */
@Service
public class HTCAServiceImpl implements HTCAService {
    private static final Logger log = LoggerFactory.getLogger(HTCAServiceImpl.class);

    @Autowired
    private CaDoctorMapper caDoctorMapper;

    /**
     * Stores one row per face-check response in checkFaceId, linked to its request row through
     * userTransId.
     */
    @Autowired
    private HtCheckFaceRespLogMapper htCheckFaceRespLogMapper;


    /**
     * Stores the request row that checkFaceId writes before the remote face check.
     */
    @Autowired
    private HtCheckFaceReqLogMapper htCheckFaceReqLogMapper;

    /**
     * Supplies the test-mode flag; when it is true, checkFaceIdAndGetActivationCode skips the live
     * face check.
     */
    @Autowired
    SettingConfig settingConfig;

    @Autowired
    private IDoctorApiClient doctorApiClient;

    @Autowired
    private IOssApi ossApi;

    /**
     * Remote CA calls: user lookup by ID number, activation codes, signing jobs and stamp images.
     */
    @Autowired
    private HTCACossHelper htcaCossHelper;

    /**
     * Remote live face check, used by both face-check paths in this class.
     */
    @Autowired
    private HTCABiopsyHelper htcaBiopsyHelper;

    /**
     * Issues an activation code only after three gates pass in order: the CA user exists, the
     * stored doctor row points to that same CA user, and, outside test mode, the live face check
     * succeeds. Any failed gate throws BusinessException and no code is requested.
     */
    @Override
    public ActivationCodeVO checkFaceIdAndGetActivationCode(CheckFaceIdReqVO checkFaceIdReqVO) {
        if (checkFaceIdReqVO == null) {
            throw new BusinessException("请求参数不能为空！");
        }

//        1.根据身份证查询用户信息
        QueryUserInfoRespVO userInfoRespVO = htcaCossHelper.queryUserInfoByIdNumber(checkFaceIdReqVO.getIdNumber());
        if (userInfoRespVO == null || null == userInfoRespVO.getUserId()) {
            throw new BusinessException("用户信息不存在，请联系院方管理员注册信息！");
        }

//        2.根据appCode和doctorId查询数据库中的医生信息，CA用户须是该医生本人
        CaDoctorEntity tbDoctorEntity = caDoctorMapper.getByDoctorIdAndAppCode(checkFaceIdReqVO.getDoctorId().toString(), checkFaceIdReqVO.getAppCode(), PlatformEnum.HT_CA.getValue());
        // openId was set to the CA userId by checkUserIdentity, so a doctor who never passed that
        // step, or whose ID number resolves to a different CA user, is rejected here.
        if (tbDoctorEntity == null || !userInfoRespVO.getUserId().equals(tbDoctorEntity.getOpenId())) {
            throw new BusinessException("用户信息错误");
        }

//        3.活体校验
        if (!settingConfig.getTestMode()) {
            log.info("=======调用活体校验=======");
            CheckFaceIdVO checkFaceIdVO = new CheckFaceIdVO();
            BeanUtils.copyProperties(checkFaceIdReqVO, checkFaceIdVO);
            // A fresh UUID on each call gives every remote check its own transaction id.
            checkFaceIdVO.setUserTransId(UUIDUtils.getUUID());
            CheckFaceIdRespVO checkFaceIdRespVO = htcaBiopsyHelper.checkFaceId(checkFaceIdVO);

            // Only identity results 2, 3 and 4 throw; any other value, null included, moves on to
            // the face result checks.
            String identityResult = checkFaceIdRespVO.getIdentityResult();
            if ("2".equals(identityResult)) {
                throw new BusinessException("活体校验失败-姓名验证不一致");
            } else if ("3".equals(identityResult)) {
                throw new BusinessException("活体校验失败-姓名验证库中无此号");
            } else if ("4".equals(identityResult)) {
                throw new BusinessException("活体校验失败-姓名验证其他错误");
            }

            String faceResult = checkFaceIdRespVO.getFaceResult();
            // Unlike identityResult, a missing faceResult counts as a failure, as do 0 and 2 to 5;
            // any other value lets the flow continue.
            if ("0".equals(faceResult)||null==faceResult) {
                throw new BusinessException("活体校验失败-身份证验证校验失败");
            } else if ("2".equals(faceResult)) {
                throw new BusinessException("活体校验失败-身份证验证系统判断为不同人");
            } else if ("3".equals(faceResult)) {
                throw new BusinessException("活体校验失败-身份证验证库中无照片");
            } else if ("4".equals(faceResult)) {
                throw new BusinessException("活体校验失败-身份证验证其他错误");
            } else if ("5".equals(faceResult)) {
                throw new BusinessException("活体校验失败-身份证验证用户照片质量不佳");
            }
        }
//        4.获取激活码
        ActivationCodeVO activationCodeVO = htcaCossHelper.getActivationCode(userInfoRespVO.getUserId());
        // The CA userId is copied onto the returned object so the caller gets both the code and
        // the user it belongs to.
        activationCodeVO.setUserId(userInfoRespVO.getUserId());
        return activationCodeVO;
    }

    /**
     * Binds a doctor to a CA user. The whole method runs in one transaction, though its only write
     * is the final insert.
     */
    @Override
    @Transactional
    public void checkUserIdentity(CheckUserIdentityReqVO checkUserIdentityReqVO) {
        log.info(checkUserIdentityReqVO.toString());
        //1.从医生服务中查询该医生的姓名和证件号
        BaseDTO baseDTO = new BaseDTO();
        Integer doctorId = checkUserIdentityReqVO.getDoctorId();
        baseDTO.setId(doctorId);
        // The doctor service is the reference for name and credential number; a null response and
        // a response without data are reported as separate errors.
        BaseResponse<DoctorUserInfoVO> doctorUserInfoVOBaseResponse = doctorApiClient.queryDoctorUserInfo(baseDTO);
        if(doctorUserInfoVOBaseResponse==null){
            throw new BusinessException("医生服务查询异常！");
        }
        DoctorUserInfoVO doctorUserInfoVO = doctorUserInfoVOBaseResponse.getData();
        if(doctorUserInfoVO==null){
            throw new BusinessException("医生服务查不到医生信息！");
        }
//        校验传过来的的身份证和姓名和 数据库中是否一致
        if (!checkUserIdentityReqVO.getName().equals(doctorUserInfoVO.getName()) && checkUserIdentityReqVO.getIdNumber().equals(doctorUserInfoVO.getCredNo())) {
            log.info("传过来的doctorId：" + doctorId);
            log.info("系统中的姓名：" + doctorUserInfoVO.getName());
            log.info("系统中的证件号" + doctorUserInfoVO.getCredNo());
            throw new BusinessException("用户信息和系统信息不匹配，请输入正确的个人信息！");
        }
        if (!checkUserIdentityReqVO.getIdNumber().equals(doctorUserInfoVO.getCredNo())) {
            log.info("传过来的doctorId：" + doctorId);
            log.info("系统中的姓名：" + doctorUserInfoVO.getName());
            log.info("系统中的证件号：" + doctorUserInfoVO.getCredNo());
            throw new BusinessException("用户信息和系统信息不匹配，请输入正确的个人信息！");
        }
        //2.根据身份证号码获取到用户在CA系统中的id
        QueryUserInfoRespVO userInfoRespVO = htcaCossHelper.queryUserInfoByIdNumber(checkUserIdentityReqVO.getIdNumber());
        if (userInfoRespVO == null || null == userInfoRespVO.getUserId()) {
            throw new BusinessException("用户信息不存在，请联系院方管理员注册信息！");
        }

        //3.根据doctorId和organCode，platform查询数据库中是否已经存储该医生信息，不存在则存储
        CaDoctorEntity tbDoctorEntity =caDoctorMapper.getByDoctorIdAndAppCode(doctorId.toString(),checkUserIdentityReqVO.getAppCode(),PlatformEnum.HT_CA.getValue());
        // Existing rows are left untouched, so calling this again for an already registered doctor
        // changes nothing, even if the CA userId found above differs.
        if(tbDoctorEntity ==null){
//         如果没有则需要将该医生的信息进行存储以备后用
            CaDoctorEntity caDoctorEntity=new CaDoctorEntity();
            caDoctorEntity.setDoctorId(doctorId.toString());
            caDoctorEntity.setDoctorName(checkUserIdentityReqVO.getName());
            caDoctorEntity.setOpenId(userInfoRespVO.getUserId());
            caDoctorEntity.setUserStatus(UserStatusEnum.AUDITED_PASS.getValue());
            // The request's appCode is stored in the organCode column.
            caDoctorEntity.setOrganCode(checkUserIdentityReqVO.getAppCode());
            caDoctorEntity.setPlatform(PlatformEnum.HT_CA.getValue());
            caDoctorEntity.setStatus(1);
            caDoctorMapper.insert(caDoctorEntity);
        }
    }

    /**
     * Submits a signing job only for a doctor with a non-empty openId; the JSON payload goes to
     * the CA helper unchanged and the returned signDataId is paired with that openId in the
     * response.
     */
    @Override
    public AddSignJobAndGetResultRespVO addSignJobAndGetResult(AddSignJobAndGetResultReqVO addSignJobAndGetResultReqVO) {
        CaDoctorEntity doctorEntity = caDoctorMapper.getByDoctorIdAndAppCode(addSignJobAndGetResultReqVO.getDoctorId(), addSignJobAndGetResultReqVO.getAppCode(), PlatformEnum.HT_CA.getValue());
        if (doctorEntity == null || doctorEntity.getOpenId() == null || "".equals(doctorEntity.getOpenId())) {
            throw new BusinessException("用户没有通过CA认证，不能进行CA签名！");
        }
        String signDataId = htcaCossHelper.addSignJobAndGetSignResult(addSignJobAndGetResultReqVO.getJsonData());
        // A null or empty signDataId is treated as a failed submission rather than returned.
        if (signDataId == null || "".equals(signDataId)) {
            throw new BusinessException("院方返回的signDataId为空，添加签名任务失败！");
        }
        AddSignJobAndGetResultRespVO addSignJobAndGetResultRespVO = new AddSignJobAndGetResultRespVO();
        addSignJobAndGetResultRespVO.setUserId(doctorEntity.getOpenId());
        addSignJobAndGetResultRespVO.setSignDataId(signDataId);

        return addSignJobAndGetResultRespVO;
    }

    /**
     * Returns the doctor's stamp image URL, fetching it from CA only once: the first call
     * downloads the Base64 image for the openId, uploads it to object storage, saves the URL on
     * the doctor row and returns it; later calls return the saved URL with no remote call.
     */
    @Override
    public String getStamp(String doctorId, String appCode) {
        CaDoctorEntity doctorEntity = caDoctorMapper.getByDoctorIdAndAppCode(doctorId, appCode, PlatformEnum.HT_CA.getValue());
        if (doctorEntity == null || doctorEntity.getOpenId() == null || "".equals(doctorEntity.getOpenId())) {
            throw new BusinessException("该用户没有通过CA认证，无法查询CA签章！");
        }
        //查询该用户的信息中是否拥有签名照片的URL,有则返回，没有则去CA获取
        if (doctorEntity.getStamp() != null && !"".equals(doctorEntity.getStamp())) {
            return doctorEntity.getStamp();
        }
        String base64Image = htcaCossHelper.getBase64ImageByUserId(doctorEntity.getOpenId());

        // The upload folder is year, month and day joined by slashes, so images are grouped by
        // upload date.
        String rootDir = DateTimeUtil.getYear(new Date()) + "/" + DateTimeUtil.getMonth(new Date()) + "/" + DateTimeUtil.getDayOfMonth(new Date());

        Map<String, Object> map = OssClientUtil.uploadBase64Image(rootDir, base64Image);
        //图片上传成功
        String picUrl = map.get("urlpath").toString();
//        根据获取到的url进行更新，并返回
        doctorEntity.setStamp(picUrl);
        // Persisting the URL is what lets the next getStamp call return it from the database.
        caDoctorMapper.updateByPrimaryKeySelective(doctorEntity);
        return picUrl;
    }

    /**
     * Returns null when no HT_CA row exists for the doctor and appCode; otherwise returns the
     * stored openId as is, which may itself be null or empty.
     */
    @Override
    public String getUserId(String doctorId, String appCode) {
        CaDoctorEntity doctorEntity = caDoctorMapper.getByDoctorIdAndAppCode(doctorId, appCode, PlatformEnum.HT_CA.getValue());
        if (doctorEntity == null) {
            return null;
        }
        return doctorEntity.getOpenId();
    }

    /**
     * Runs a standalone live face check with logging: a request row is inserted before the remote
     * call and a response row after it, then the same result rules as in
     * checkFaceIdAndGetActivationCode decide whether to throw. Unlike that method it never
     * consults test mode or the doctor table.
     */
    @Override
    public void checkFaceId(CardCheckFaceIdReqVO cardCheckFaceIdReqVO) {
        log.info("=======调用活体校验=======");
        CheckFaceIdVO checkFaceIdVO = new CheckFaceIdVO();
        BeanUtils.copyProperties(cardCheckFaceIdReqVO, checkFaceIdVO);
        checkFaceIdVO.setUserTransId(UUIDUtils.getUUID());

//        1.请求日志入库
        HtCheckFaceReqLog checkFaceReqLog=new HtCheckFaceReqLog();
        checkFaceReqLog.setViewId(UUIDUtils.getUUID());
        checkFaceReqLog.setStatus(1);
        // The request row keeps the generated userTransId, which links it to the response row.
        checkFaceReqLog.setUserTransId(checkFaceIdVO.getUserTransId());
        checkFaceReqLog.setName(checkFaceIdVO.getName());
        checkFaceReqLog.setIdNumber(checkFaceIdVO.getIdNumber());
        htCheckFaceReqLogMapper.insert(checkFaceReqLog);

//        2.远程调用活体校验
        CheckFaceIdRespVO checkFaceIdRespVO = htcaBiopsyHelper.checkFaceId(checkFaceIdVO);

//        3.响应日志入库
        HtCheckFaceRespLog checkFaceRespLog=new HtCheckFaceRespLog();
        checkFaceRespLog.setViewId(UUIDUtils.getUUID());
        checkFaceRespLog.setStatus(1);
        checkFaceRespLog.setResultCode(checkFaceIdRespVO.getResultCode());
        checkFaceRespLog.setResultMessage(checkFaceIdRespVO.getResultMessage());
        checkFaceRespLog.setIdentityResult(checkFaceIdRespVO.getIdentityResult());
        checkFaceRespLog.setFaceResult(checkFaceIdRespVO.getFaceResult());
        // userTransId and transId here come from the remote response, not from the request object.
        checkFaceRespLog.setUserTransId(checkFaceIdRespVO.getUserTransId());
        checkFaceRespLog.setTransId(checkFaceIdRespVO.getTransId());
        // The response is logged before its results are checked, so failed checks are recorded
        // too.
        htCheckFaceRespLogMapper.insert(checkFaceRespLog);

//        4.返回结果
        String identityResult = checkFaceIdRespVO.getIdentityResult();
        if ("2".equals(identityResult)) {
            throw new BusinessException("活体校验失败-姓名验证不一致");
        } else if ("3".equals(identityResult)) {
            throw new BusinessException("活体校验失败-姓名验证库中无此号");
        } else if ("4".equals(identityResult)) {
            throw new BusinessException("活体校验失败-姓名验证其他错误");
        }

        String faceResult = checkFaceIdRespVO.getFaceResult();
        if ("0".equals(faceResult)||null==faceResult) {
            throw new BusinessException("活体校验失败-身份证验证校验失败");
        } else if ("2".equals(faceResult)) {
            throw new BusinessException("活体校验失败-身份证验证系统判断为不同人");
        } else if ("3".equals(faceResult)) {
            throw new BusinessException("活体校验失败-身份证验证库中无照片");
        } else if ("4".equals(faceResult)) {
            throw new BusinessException("活体校验失败-身份证验证其他错误");
        } else if ("5".equals(faceResult)) {
            throw new BusinessException("活体校验失败-身份证验证用户照片质量不佳");
        }
    }
}
