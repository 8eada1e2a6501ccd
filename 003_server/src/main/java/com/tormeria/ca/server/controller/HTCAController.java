/*
 * Serves the REST endpoints for a remote CA signing platform under /api/ht/. Identity and face
 * checks, signing jobs, and stamp and user id lookups go straight to HTCAService, while
 * auto-signing is handled here. Auto-signing keeps one Redis cluster key per doctor id. autoSign
 * reads that key; when it is missing, or the remote platform reports the task unsigned or
 * auto-sign expired, it starts a new session through HTCACossHelper, stores the returned
 * signDataId under the key for 35 minutes and answers with a QR code image. A successful remote
 * signature is saved as an HtSignRecord and the doctor's stamp is returned instead. endAutoSign
 * clears the key and closes the session remotely.
 */
package com.tormeria.ca.server.controller;

import com.tormeria.ca.server.common.enums.CASignSceneEnum;
import com.tormeria.ca.server.common.properties.HTProperties;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.pojo.entity.HtSignRecord;
import com.tormeria.ca.server.pojo.vo.ht.ActivationCodeVO;
import com.tormeria.ca.server.pojo.vo.ht.dto.AutoSignReqDTO;
import com.tormeria.ca.server.pojo.vo.ht.dto.AutoSignRespDTO;
import com.tormeria.ca.server.pojo.vo.ht.dto.EndAutoSignReqDTO;
import com.tormeria.ca.server.pojo.vo.ht.req.AddSignJobAndGetResultReqVO;
import com.tormeria.ca.server.pojo.vo.ht.req.AutoSignReqVO;
import com.tormeria.ca.server.pojo.vo.ht.req.CheckFaceIdReqVO;
import com.tormeria.ca.server.pojo.vo.ht.req.CheckUserIdentityReqVO;
import com.tormeria.ca.server.pojo.vo.ht.resp.AddSignJobAndGetResultRespVO;
import com.tormeria.ca.server.pojo.vo.ht.resp.AutoSignRespVO;
import com.tormeria.ca.server.pojo.vo.ht.resp.EndAutoSignRespVO;
import com.tormeria.ca.server.pojo.vo.ht.resp.StartAutoSignRespVO;
import com.tormeria.ca.server.service.HTCAService;
import com.tormeria.ca.server.service.HtSignRecordService;
import com.tormeria.ca.server.third.HTCACossHelper;
import com.tormeria.ca.server.utils.QRCodeUtil;
import com.tormeria.ca.server.utils.UUIDUtils;
import com.tormeria.framework.response.BaseResponse;
import com.ning.http.util.Base64;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import redis.clients.jedis.JedisCluster;

@RestController
@RequestMapping("/api/ht/")
@Api(tags = "航天CA-API")
public class HTCAController {
    private static final Logger log = LoggerFactory.getLogger(HTCAController.class);
    /**
     * A remote response counts as successful only when its message equals this text exactly,
     * compared with case-sensitive equals.
     */
    private static final String SUCCESS_IDENTIFICATION = "SUCCESS";
    /**
     * Both status codes are checked before the message, so either one sends the caller back to the
     * QR code flow even though the message is then not SUCCESS.
     */
    private static int UNAUTHORIZED_STATUS_UNSIGNED = 89004025;// 自动签Token对应签名任务未签署
    private static int UNAUTHORIZED_STATUS_EXPIRED = 89004071;// 自动签未开启或已过期(该用户未开启自动签或自动签已过期)

    @Autowired
    private HtSignRecordService htSignRecordService;
    /**
     * The value stored under each doctor id is the signDataId from the last started auto-sign
     * session; autoSign and endAutoSign both read and change that key.
     */
    @Autowired
    private JedisCluster jedisCluster;
    @Autowired
    private HTCACossHelper htcaCossHelper;
    @Autowired
    private HTProperties htProperties;
    @Autowired
    private HTCAService hTCAService;

    @ApiOperation(value = "校验用户身份信息", notes = "校验用户身份信息")
    @PostMapping("checkUserIdentity")
    public BaseResponse checkUserIdentity(@RequestBody @Valid CheckUserIdentityReqVO checkUserIdentityReqVO){
        hTCAService.checkUserIdentity(checkUserIdentityReqVO);
        return BaseResponse.success();
    }

    @ApiOperation(value = "两项实人校验（活体校验）以及激活码获取", notes = "两项实人校验（活体校验）以及激活码获取")
    @PostMapping("checkFaceIdAndGetActivationCode")
    public BaseResponse<ActivationCodeVO> checkFaceIdAndGetActivationCode(@RequestBody @Valid CheckFaceIdReqVO checkFaceIdReqVO){
        ActivationCodeVO activationCodeVO = hTCAService.checkFaceIdAndGetActivationCode(checkFaceIdReqVO);
        return BaseResponse.success(activationCodeVO);
    }

    @ApiOperation(value = "添加签名任务并获取结果", notes = "添加签名任务并获取结果")
    @PostMapping("addSignJobAndGetResult")
    public BaseResponse<AddSignJobAndGetResultRespVO> addSignJobAndGetResult(@RequestBody @Valid AddSignJobAndGetResultReqVO addSignJobAndGetResultReqVO){
        AddSignJobAndGetResultRespVO addSignJobAndGetResultRespVO = hTCAService.addSignJobAndGetResult(addSignJobAndGetResultReqVO);
        return BaseResponse.success(addSignJobAndGetResultRespVO);
    }

    @ApiOperation(value = "获取签章", notes = "获取签章")
    @GetMapping("getStamp")
    public BaseResponse<String> getStamp(@RequestParam("doctorId") String doctorId, @RequestParam("appCode") String appCode){
        String base64Stamp = hTCAService.getStamp(doctorId, appCode);
        return BaseResponse.success(base64Stamp);
    }

    @ApiOperation(value = "查询userId", notes = "查询userId")
    @GetMapping("getUserId")
    public BaseResponse<String> getUserId(@RequestParam("doctorId") String doctorId, @RequestParam("appCode") String appCode){
        String userId = hTCAService.getUserId(doctorId, appCode);
        return BaseResponse.success(userId);
    }

    /**
     * 自动签名
     */
    @ApiOperation(value = "web端自动签名", notes = "web端自动签名")
    @PostMapping("autoSign")
    public BaseResponse<AutoSignRespDTO> autoSign(@RequestBody @Valid AutoSignReqDTO autoSignReqDTO){
        String appCode = autoSignReqDTO.getAppCode();
        String doctorId = autoSignReqDTO.getDoctorId();
        Integer signSceneCode = autoSignReqDTO.getSignSceneCode();
        String toBeSignedData = autoSignReqDTO.getToBeSignedData();
        // msspId is the remote platform's user id for this doctor and app. It is looked up before
        // the Redis check because every branch below, including the QR code path, needs it.
        String msspId = hTCAService.getUserId(doctorId, appCode);

        // 校验token是否存在
        String signToken = jedisCluster.get(doctorId);
        // A missing or empty value means no session is open, so the caller gets a QR code (type
        // "10") to authorize auto-signing instead of a signature.
        if(signToken == null || "".equals(signToken)){
            // 调用航天open平台自动签名，获取二维码（正常返回结构）
            AutoSignRespDTO autoSignRespDTO = getAutoSignRespDTO(doctorId, msspId);
            return BaseResponse.success(autoSignRespDTO);
        }

        // 存在signToken，向云签平台发起签名请求
        AutoSignReqVO autoSignReqVO = new AutoSignReqVO();
        autoSignReqVO.setUserId(msspId);
        autoSignReqVO.setSignToken(signToken);
        autoSignReqVO.setToBeSignedData(toBeSignedData);
        AutoSignRespVO autoSignRespVO = htcaCossHelper.autoSign(autoSignReqVO);

        String message = autoSignRespVO.getMessage();
        int status = autoSignRespVO.getStatus();
        // These status checks come before the message check, so these expected cases do not reach
        // the BusinessException below. Each one starts a fresh session, which overwrites the Redis
        // key with a new signDataId and restarts its 35 minute expiry.
        if (UNAUTHORIZED_STATUS_UNSIGNED == status) {
            // 自动签Token对应签名任务未签署
            // 重新调用航天open平台自动签名，获取二维码（正常返回结构）
            AutoSignRespDTO autoSignRespDTO = getAutoSignRespDTO(doctorId, msspId);
            log.info("自动签token对应签名任务未签署，msspId 为：{}", msspId);
            return BaseResponse.success(autoSignRespDTO);
        }

        if (UNAUTHORIZED_STATUS_EXPIRED == status) {
            // 自动签未开启或已过期(该用户未开启自动签或自动签已过期)
            // 重新调用航天open平台自动签名，获取二维码（正常返回结构）
            AutoSignRespDTO autoSignRespDTO = getAutoSignRespDTO(doctorId, msspId);
            log.info("自动签未开启或已过期(该用户未开启自动签或自动签已过期)，msspId 为：{}", msspId);
            return BaseResponse.success(autoSignRespDTO);
        }

        // Any other failure ends the request with a BusinessException carrying the remote message,
        // and nothing is saved.
        if (!SUCCESS_IDENTIFICATION.equals(message)){
            throw new BusinessException("自动签名调用异常，请联系开发人员！" + message);
        }

        // 签名成功
        AutoSignRespVO.DataBean signRespVOData = autoSignRespVO.getData();
        String signCert = signRespVOData.getSignCert();
        String signResult = signRespVOData.getSignResult();
        String signDataId = signRespVOData.getSignDataId();
        HtSignRecord htSignRecord = new HtSignRecord();
        htSignRecord.setStatus(1);
        htSignRecord.setViewId(UUIDUtils.getUUID());
        htSignRecord.setUserId(msspId);
        htSignRecord.setSignDataId(signDataId);
        htSignRecord.setSignData(toBeSignedData);
        htSignRecord.setSignature(signResult);
        htSignRecord.setCert(signCert);
        htSignRecord.setSignId(signDataId);
        // The scene code must match one of four CASignSceneEnum values, which supply the stored
        // scene name. A null or unknown code throws here, after the remote signature has already
        // succeeded, so no record is saved for it.
        if(CASignSceneEnum.CA_PRESCRIPT.getValue().equals(signSceneCode)){
            htSignRecord.setSignSceneName(CASignSceneEnum.CA_PRESCRIPT.getDesc());
        }else if(CASignSceneEnum.CA_CHECK_PRESCRIPT.getValue().equals(signSceneCode)){
            htSignRecord.setSignSceneName(CASignSceneEnum.CA_CHECK_PRESCRIPT.getDesc());
        }else if(CASignSceneEnum.CA_REFERRAL.getValue().equals(signSceneCode)){
            htSignRecord.setSignSceneName(CASignSceneEnum.CA_REFERRAL.getDesc());
        }else if(CASignSceneEnum.CA_CHECK_PRESCRIPT_REFUSE.getValue().equals(signSceneCode)){
            htSignRecord.setSignSceneName(CASignSceneEnum.CA_CHECK_PRESCRIPT_REFUSE.getDesc());
        }else{
            throw new BusinessException("业务场景code错误！");
        }
        htSignRecord.setSignSceneCode(signSceneCode);
        htSignRecordService.save(htSignRecord);

        // Type "20" marks a completed signature whose data comes from getStamp, as opposed to type
        // "10", which carries a QR code image.
        AutoSignRespDTO autoSignRespDTO = new AutoSignRespDTO();
        autoSignRespDTO.setType("20");
        String stampUrl = hTCAService.getStamp(doctorId,appCode);
        autoSignRespDTO.setData(stampUrl);

        return BaseResponse.success(autoSignRespDTO);
    }

    /**
     * Starts an auto-sign session for msspId with the configured time region, turns the returned
     * signDataId into a base64 PNG QR code and records the signDataId under the doctor id. Any
     * message other than SUCCESS throws before Redis is touched.
     */
    private AutoSignRespDTO getAutoSignRespDTO(String doctorId, String msspId) {
        StartAutoSignRespVO startAutoSignRespVO = htcaCossHelper.startAutoSign(msspId, htProperties.getTimeRegion());
        String message = startAutoSignRespVO.getMessage();
        if(!SUCCESS_IDENTIFICATION.equals(message)){
            throw new BusinessException("开启自动签名调用异常，请联系开发人员！"+ message);
        }
        StartAutoSignRespVO.DataBean data = startAutoSignRespVO.getData();
        String signDataId = data.getSignDataId();

        // 生成二维码图片（base64格式）
        String base64Image = getBase64QrCode(signDataId);

        // 将 signDataId 存储到Redis中，过期时间设置为35分钟
        jedisCluster.set(doctorId, signDataId);
        // 35 * 60 = 2100 seconds. set and expire are separate calls, so the expiry is applied
        // right after the value is written.
        jedisCluster.expire(doctorId,35 * 60);

        AutoSignRespDTO autoSignRespDTO = new AutoSignRespDTO();
        autoSignRespDTO.setType("10");
        autoSignRespDTO.setData(base64Image);
        return autoSignRespDTO;
    }

    /**
     * Encodes signDataId as a QR code and returns the PNG bytes as a plain base64 string, with no
     * prefix added here. Both failure points log the cause and throw a BusinessException asking
     * the user to refresh.
     */
    private String getBase64QrCode(String signDataId) {
        // 以 signDataId 为内容生成二维码
        BufferedImage bufferedImage = null;
        try {
            bufferedImage = QRCodeUtil.encode(signDataId, null,"",true);
        }catch (Exception e){
            log.error("授权二维码生成异常",e);
            throw new BusinessException("授权二维码生成异常，请刷新后再次操作！");
        }

        // 将BufferedImage转换成base64图片
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(bufferedImage, "png", out);
        } catch (IOException e) {
            log.error("授权二维码转base64位图片异常",e);
            throw new BusinessException("授权二维码转base64位图片异常，请刷新后再次操作！");
        }
        return Base64.encode(out.toByteArray());
    }

    /**
     * web端关闭自动签名
     */
    @ApiOperation(value = "web端关闭自动签名", notes = "web端关闭自动签名")
    @PostMapping("endAutoSign")
    public BaseResponse endAutoSign(@RequestBody @Valid EndAutoSignReqDTO endAutoSignReqDTO){
        // Without a stored key there is no session to close, so the request succeeds without
        // calling the remote platform.
        String appCode = endAutoSignReqDTO.getAppCode();
        String doctorId = endAutoSignReqDTO.getDoctorId();

        // 校验token是否存在
        String signToken = jedisCluster.get(doctorId);
        if(signToken == null || "".equals(signToken)){
            return BaseResponse.success();
        }
        // 删除redis中的signToken
        jedisCluster.del(doctorId);

        // The Redis key is already deleted at this point, so whatever the remote result, the next
        // autoSign for this doctor starts with a QR code.
        String msspId = hTCAService.getUserId(doctorId, appCode);
        EndAutoSignRespVO endAutoSignRespVO = htcaCossHelper.endAutoSign(msspId);
        String message = endAutoSignRespVO.getMessage();
        if(SUCCESS_IDENTIFICATION.equals(message)){
            return BaseResponse.success();
        }else{
            // A remote failure is returned as an error response carrying the remote message rather
            // than thrown, unlike the auto-sign path.
            return BaseResponse.error(message);
        }
    }

}
