/*
 * Answers /check_health for any HTTP method, since no method is set. It runs a database query
 * through the sign-record mapper, so the endpoint reports success only when that query completes.
 */
package com.tormeria.ca.server.controller;

import com.tormeria.ca.server.mapper.HtSignRecordMapper;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 健康检查相关
 *
 */
@RestController
@Api(tags = "健康检查Controller")
public class CheckHealthController {

    @Autowired
    private HtSignRecordMapper htSignRecordMapper;

    @ApiOperation(value = "健康检查接口", notes = "健康检查接口")
    @RequestMapping("/check_health")
    public BaseResponse checkHealth() {
        // The null-key lookup exists only to hit the database and its result is discarded. If the
        // query throws, GlobalExceptionHandler returns the unknown-system error body instead of
        // success.
        htSignRecordMapper.selectByPrimaryKey(null);
        return BaseResponse.success();
    }
}
