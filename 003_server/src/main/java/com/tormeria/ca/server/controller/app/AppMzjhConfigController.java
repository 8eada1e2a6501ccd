/*
 * Exposes the super-administrator password held in MzCaConfig to the app. Its single GET endpoint
 * takes no parameters, does no checks of its own and returns the configured value unchanged as the
 * data of a success response.
 */
package com.tormeria.ca.server.controller.app;

import com.tormeria.ca.server.config.MzCaConfig;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 美中嘉和app端配置信息相关接口
 *
 */
@RestController
@RequestMapping("/app/mzjh/config")
@Api(tags = "美中嘉和app端配置信息相关接口")
public class AppMzjhConfigController {

    private static final Logger log = LoggerFactory.getLogger(AppMzjhConfigController.class);

    @Autowired
    private MzCaConfig mzCaConfig;

    @ApiOperation(value = "查询超级管理员密码（app端调用接口）", notes = "查询超级管理员密码（app端调用接口）")
    @GetMapping("/getSuperPwd")
    public BaseResponse<String> getSuperPwd() {
        return BaseResponse.success(mzCaConfig.getSuperPwd());
    }

}
