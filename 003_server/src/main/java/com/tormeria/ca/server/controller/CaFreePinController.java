/*
 * Endpoints under /ca_free_pin manage a doctor's password-free CA signing: set it up, look it up
 * by organization and doctor, create a login task, and close it. Each handler passes its argument
 * unchanged to CaFreePinService and returns that service's BaseResponse as is. The controller
 * keeps no state and runs no checks of its own. The request bodies carry no @Valid, so
 * GlobalExceptionHandler's validation branch never fires for these endpoints.
 */
package com.tormeria.ca.server.controller;

import com.tormeria.ca.server.pojo.vo.ht.req.CaLoginTaskReqVo;
import com.tormeria.ca.server.pojo.vo.ht.req.CloseFreePinReqVo;
import com.tormeria.ca.server.pojo.vo.ht.req.SetupCaFreePinReqVo;
import com.tormeria.ca.server.pojo.vo.ht.resp.AddSignJobAndGetResultRespVO;
import com.tormeria.ca.server.pojo.vo.ht.resp.CaFreePinSignRespVo;
import com.tormeria.ca.server.service.CaFreePinService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * ca免密
 *
 */
@RestController
@Api(tags = "免密签名相关Api")
@RequestMapping("/ca_free_pin")
public class CaFreePinController {
    /**
     * This is the single collaborator, and all four endpoints depend on it.
     */
    @Autowired
    private CaFreePinService caFreePinService;

    /**
     * 设置免密签名
     *
     * @param setupCaFreePinReqVo 设置CA免密请求VO
     * @return 返回设置结果
     */
    @PostMapping("/setup_free_pin")
    @ApiOperation("设置免密签名")
    public BaseResponse setupCaFreePinSign(@RequestBody SetupCaFreePinReqVo setupCaFreePinReqVo) {
        // Whether setup succeeded, and what message is returned, is decided entirely inside the
        // service.
        return caFreePinService.setupCaFreePinSign(setupCaFreePinReqVo);
    }

    /**
     * 查询医师是否设置免密
     *
     * @param organId  机构id
     * @param doctorId 医师id
     * @return 查询结果
     */
    @GetMapping("/get_free_pin_sign")
    @ApiOperation("查询免密签名信息")
    public BaseResponse<CaFreePinSignRespVo> getCaFreePinSign(@RequestParam("organId") Long organId,
                                                              @RequestParam("doctorId") Long doctorId) {
        // Both parameters are required by default, so a missing or non-numeric organId or doctorId
        // is rejected by Spring with a 400 before the service is called.
        return caFreePinService.getCaFreePinSign(organId, doctorId);
    }

    /**
     * 输入密码创建登录任务id
     *
     * @param caLoginTaskReqVo ca登录任务请求json
     * @return 任务单id
     */
    @PostMapping("/get_login_task_id")
    @ApiOperation("获取ca登录任务id")
    public BaseResponse<AddSignJobAndGetResultRespVO> createCaLoginTask(@RequestBody CaLoginTaskReqVo caLoginTaskReqVo) {
        // The request names the doctor and carries no password. The task id comes back inside the
        // service's response.
        return caFreePinService.createCaLoginTask(caLoginTaskReqVo);
    }

    /**
     * 关闭ca免密
     *
     * @param closeFreePinReqVo 关闭免密请求VO
     * @return 关闭结果
     */
    @PostMapping("/close_ca_free_pin")
    @ApiOperation("关闭ca免密签名")
    public BaseResponse closeCaFreePinSign(@RequestBody CloseFreePinReqVo closeFreePinReqVo) {
        // The response shape is the service's, with no wrapping or mapping here.
        return caFreePinService.closeCaFreePinSign(closeFreePinReqVo);
    }
}
