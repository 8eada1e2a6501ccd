package com.tormeria.ca.server.service;

import com.tormeria.ca.common.dto.RecipeSyncRequestDTO;
import com.tormeria.framework.response.BaseResponse;

/**
 * 陕西人社一体机接口
 */
public interface SxkCaService {
    /**
     * 同步处方数据
     * @param recipeSyncRequestDTO
     * @return
     */
    BaseResponse<Object> syncRecipe(RecipeSyncRequestDTO recipeSyncRequestDTO);
}
