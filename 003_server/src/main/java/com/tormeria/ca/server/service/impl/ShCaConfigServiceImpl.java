/*
 * Implements the hospital configuration lookup by passing the identifier straight to
 * ShCaConfigMapper with no caching, validation or transformation, so null or unmatched identifiers
 * get whatever the mapper query returns.
 */
package com.tormeria.ca.server.service.impl;

import com.tormeria.ca.server.mapper.ShCaConfigMapper;
import com.tormeria.ca.server.pojo.entity.ShCaConfigEntity;
import com.tormeria.ca.server.service.ShCaConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ShCaConfigServiceImpl implements ShCaConfigService {
    @Autowired
    private ShCaConfigMapper shCaConfigMapper;

    @Override
    public ShCaConfigEntity getByHospitalId(String hospitalId) {
    	return shCaConfigMapper.getByHospitalId(hospitalId);
    }
}
