package com.tormeria.ca.server.service;

import com.tormeria.ca.server.pojo.entity.ConfigDic;

public interface ConfigDicService {

    /**
     * Returns only the client id; getByClientId maps that id back to the full ConfigDic.
     */
    String getClientIdByHospitalId(Long hospitalId);

    /**
     * 根据机构ID查询
     * @param hospitalId
     * @return
     */
    ConfigDic getByHospitalId(Long hospitalId);

    /**
     * 根据第三方交互id查询
     * @param clientId
     * @return
     */
    ConfigDic getByClientId(String clientId);

}
