package com.tormeria.ca.server.service;

import com.tormeria.ca.common.dto.CaDTO;
import com.tormeria.ca.common.dto.DoctorNotifyRequestDTO;
import com.tormeria.ca.common.dto.DoctorPageListResDTO;
import com.tormeria.ca.common.dto.DoctorPageListResultDTO;
import com.tormeria.ca.common.dto.DoctorStatusRequestDTO;
import com.tormeria.ca.common.dto.RecipeNotifyRequestDTO;
import com.tormeria.ca.common.dto.RecipeStatusRequestDTO;
import com.tormeria.ca.common.dto.RecipeSyncRequestDTO;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;

/**
 * Ca接口类
 */
public interface CaService {

    /**
     * ca医生同步
     * @param doctorNotifyRequestDTO
     * @return
     */
    CaDTO notifyDoctor(DoctorNotifyRequestDTO doctorNotifyRequestDTO);

    /**
     * 发起处方签名
     * @param recipeSyncRequestDTO
     * @return
     */
    BaseResponse<Object> syncRecipe(RecipeSyncRequestDTO recipeSyncRequestDTO);

    /**
     * 查询处方签名结果
     * @param recipeStatusRequestDTO
     * @return
     */
    BaseResponse<Object> getRecStatus(RecipeStatusRequestDTO recipeStatusRequestDTO);

    /**
     * 医生的状态查询
     * @param doctorStatusRequestDTO
     * @return
     */
    BaseResponse<Object> getDocStatus(DoctorStatusRequestDTO doctorStatusRequestDTO);

    /**
     * 处方的CA认证结果通知接口
     * @param recipeNotifyRequestDTO
     */
    CaDTO notifyRecipe(RecipeNotifyRequestDTO recipeNotifyRequestDTO);
    /**
     * 查询处方未通过签名
     * @param doctorStatusRequestDTO
     * @return
     */
    BaseResponse<Object> getUnsignRecipe(DoctorStatusRequestDTO doctorStatusRequestDTO);

    /**
     * 医生是否已开通CA分页列表
     * @param reqVO
     * @return
     */
    BaseResponse<PageResult<DoctorPageListResultDTO>> pagingList(DoctorPageListResDTO reqVO);
}
