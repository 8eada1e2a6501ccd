/*
 * Stores signature records sent by clients and passes signature checks to HtSignRecordService.
 * Saving copies the request onto a new HtSignRecord, fixes its status and view id, and derives the
 * scene name from the scene code in the same way as the auto-sign path in HTCAController.
 */
package com.tormeria.ca.server.controller;

import com.tormeria.ca.server.common.enums.CASignSceneEnum;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.pojo.entity.HtSignRecord;
import com.tormeria.ca.server.pojo.vo.ht.req.SaveHtSignRecordReqVO;
import com.tormeria.ca.server.pojo.vo.ht.req.VerifySignReqVO;
import com.tormeria.ca.server.service.HtSignRecordService;
import com.tormeria.ca.server.utils.UUIDUtils;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/ht/record/")
@Api(tags = "航天CA-API（签名记录表）")
public class HtSignRecordController {

    @Autowired
    private HtSignRecordService htSignRecordService;

    @ApiOperation(value = "报错签名记录", notes = "保存签名记录")
    @PostMapping("saveHtSignRecord")
    public BaseResponse saveHtSignRecord (@RequestBody @Valid SaveHtSignRecordReqVO saveHtSignRecordReqVO){
        HtSignRecord htSignRecord = new HtSignRecord();
        // copyProperties copies the same-named properties from the request. status and viewId are
        // set afterwards, so these values override anything copied.
        BeanUtils.copyProperties(saveHtSignRecordReqVO, htSignRecord);
        htSignRecord.setStatus(1);
        htSignRecord.setViewId(UUIDUtils.getUUID());
        Integer signSceneCode = saveHtSignRecordReqVO.getSignSceneCode();
        // Only four CASignSceneEnum codes are accepted. For example, the code of CA_REFERRAL
        // stores that constant's description as the scene name, while a null or any other code
        // throws and nothing is saved.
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
        return BaseResponse.success();
    }

    /**
     * 校验签名
     */
    @ApiOperation(value = "校验签名记录", notes = "校验签名记录")
    @PostMapping("verifySign")
    public BaseResponse verifySign (@RequestBody @Valid VerifySignReqVO verifySignReqVO){
        // Verification is done entirely by the service; this method returns a plain success when
        // that call returns without throwing.
        htSignRecordService.verifySign(verifySignReqVO);
        return BaseResponse.success();
    }
}
