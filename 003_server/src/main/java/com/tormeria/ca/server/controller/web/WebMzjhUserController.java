/*
 * Lets the web side switch a doctor's user status on or off at one organ. Both endpoints load the
 * MzjhUser by doctor ID and organ ID. They throw BusinessException when the user is missing or
 * already has the target status. They then build a UserStatusReqVO from MzCaConfig's private key
 * and app ID plus the user's telephone, and pass the entity and the request to MzjhUserService.
 * The two handlers differ only in the target status and the service method they call.
 */
package com.tormeria.ca.server.controller.web;

import com.tormeria.ca.server.config.MzCaConfig;
import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.pojo.DisableReqVO;
import com.tormeria.ca.server.pojo.EnableReqVO;
import com.tormeria.ca.server.pojo.entity.MzjhUser;
import com.tormeria.ca.server.pojo.mzjh.vo.UserStatusReqVO;
import com.tormeria.ca.server.service.MzjhUserService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 美中嘉和和web端相关接口
 */

@RestController
@RequestMapping("/web/mzjh")
@Api(tags = "美中嘉和和web端相关接口")
public class WebMzjhUserController {


    @Autowired
    private MzCaConfig mzCaConfig;


    @Autowired
    private MzjhUserService mzjhUserService;

    /**
     * 启用（改用户状态）
     * @param enableReqVO
     * @return
     */
    @ApiOperation(value = "启用（改用户状态）", notes = "启用（改用户状态）")
    @PostMapping("/enable")
    public BaseResponse enable(@Validated @RequestBody EnableReqVO enableReqVO){
        Long doctorId = enableReqVO.getDoctorId();
        Long organId = enableReqVO.getOrganId();
        //查询美中嘉和用户表
        MzjhUser tbMzjhUser = mzjhUserService.getUserInfoByDoctorIdAndOrganId(doctorId, organId);

        /**
         * 判断当前用户是否能启用<br/>
         * 1.用户不存在，不能启用<br/>
         * 2.用户存在而且已经是启用状态，不能启用
         */
        if (tbMzjhUser == null){
            throw new BusinessException("用户不存在！");
        }
        // The enum constant's code is compared with the stored status code, so any stored code
        // other than the enable code lets the request go on.
        if (UserStatusReqVO.UserStatus.enable.getCode().equals(tbMzjhUser.getUserStatusCode())){
            throw new BusinessException("用户已启用，请刷新后操作！");
        }

        // The app ID and key come from configuration rather than the request body, so a caller
        // chooses only which doctor and organ are affected.
        UserStatusReqVO userStatusReqVO = new UserStatusReqVO(mzCaConfig.getPrivateKey());
        userStatusReqVO.setAppId(mzCaConfig.getAppId());
        userStatusReqVO.setId(tbMzjhUser.getTelephone());
        userStatusReqVO.setStatus(UserStatusReqVO.UserStatus.enable);
        // The success response is returned only if the service call finishes without throwing.
        mzjhUserService.enable(tbMzjhUser,userStatusReqVO);
        return BaseResponse.success();
    }
    /**
     * 停用（改用户状态）
     * @param disableReqVO
     * @return
     */
    @ApiOperation(value = "停用（改用户状态）", notes = "停用（改用户状态）")
    @PostMapping("/disable")
    public BaseResponse disable(@Validated @RequestBody DisableReqVO disableReqVO){
        Long doctorId = disableReqVO.getDoctorId();
        Long organId = disableReqVO.getOrganId();
        //查询美中嘉和用户表
        MzjhUser tbMzjhUser = mzjhUserService.getUserInfoByDoctorIdAndOrganId(doctorId, organId);
        /**
         * 判断当前用户是否能停用<br/>
         * 1.用户不存在，不能停用<br/>
         * 2.用户存在而且已经是停用状态，不能停用
         */
        if (tbMzjhUser == null){
            throw new BusinessException("用户不存在！");
        }
        // This mirrors the enable check, and any stored code other than the disable code lets the
        // request go on.
        if (UserStatusReqVO.UserStatus.disable.getCode().equals(tbMzjhUser.getUserStatusCode())){
            throw new BusinessException("用户已停用，请刷新后操作！");
        }

        UserStatusReqVO userStatusReqVO = new UserStatusReqVO(mzCaConfig.getPrivateKey());
        userStatusReqVO.setAppId(mzCaConfig.getAppId());
        userStatusReqVO.setId(tbMzjhUser.getTelephone());
        userStatusReqVO.setStatus(UserStatusReqVO.UserStatus.disable);
        mzjhUserService.disable(tbMzjhUser,userStatusReqVO);
        return BaseResponse.success();
    }
}
