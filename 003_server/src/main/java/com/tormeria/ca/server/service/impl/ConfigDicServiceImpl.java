/*
 * Serves hospital configuration lookups by passing each call straight to ConfigDicMapper: a client
 * id by hospital id, or the full ConfigDic row by hospital id or by client id. No caching or null
 * handling is added, so whatever the mapper returns, including null, reaches the caller unchanged.
 */
package com.tormeria.ca.server.service.impl;

import com.tormeria.ca.server.mapper.ConfigDicMapper;
import com.tormeria.ca.server.pojo.entity.ConfigDic;
import com.tormeria.ca.server.service.ConfigDicService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ConfigDicServiceImpl implements ConfigDicService {
    @Autowired
    private ConfigDicMapper configDicMapper;

    @Override
    public String getClientIdByHospitalId(Long hospitalId) {
        return configDicMapper.getClientIdByHospitalId(hospitalId);
    }

    @Override
    public ConfigDic getByHospitalId(Long hospitalId) {
        return configDicMapper.getByHospitalId(hospitalId);
    }

    @Override
    public ConfigDic getByClientId(String clientId) {
        return configDicMapper.getByClientId(clientId);
    }
}
