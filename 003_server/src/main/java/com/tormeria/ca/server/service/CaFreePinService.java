package com.tormeria.ca.server.service;

import com.tormeria.ca.server.pojo.vo.ht.req.CaLoginTaskReqVo;
import com.tormeria.ca.server.pojo.vo.ht.req.CloseFreePinReqVo;
import com.tormeria.ca.server.pojo.vo.ht.req.SetupCaFreePinReqVo;
import com.tormeria.ca.server.pojo.vo.ht.resp.AddSignJobAndGetResultRespVO;
import com.tormeria.ca.server.pojo.vo.ht.resp.CaFreePinSignRespVo;
import com.tormeria.framework.response.BaseResponse;

/**
 * 功能描述：CA免密相关
 */
public interface CaFreePinService {

    /**
     * 功能描述：设置医生的CA免密签署信息开关
     * @param createCaFreePinSignReqVo
     * @return {@link BaseResponse}
     */
    BaseResponse setupCaFreePinSign(SetupCaFreePinReqVo createCaFreePinSignReqVo);

    /**
     * 功能描述：获取医生免密签署情况
     * @param hospitalId
     * @param doctorId
     * @return
     */
    BaseResponse<CaFreePinSignRespVo> getCaFreePinSign(Long hospitalId, Long doctorId);


    /**
     * 功能描述：创建任务签署
     * @param createCaFreePinSignReqVo
     * @return
     */
    BaseResponse<AddSignJobAndGetResultRespVO> createCaLoginTask(CaLoginTaskReqVo createCaFreePinSignReqVo);

    /**
     * 功能描述：关闭免密签署
     * @param closeFreePinReqVo
     * @return
     */
    BaseResponse closeCaFreePinSign(CloseFreePinReqVo closeFreePinReqVo);
}
