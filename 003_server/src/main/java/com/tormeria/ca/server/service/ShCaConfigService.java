/*
 * Service contract for looking up the ShCaConfigEntity stored for a hospital identifier.
 */
package com.tormeria.ca.server.service;

import com.tormeria.ca.server.pojo.entity.ShCaConfigEntity;

public interface ShCaConfigService {
    ShCaConfigEntity getByHospitalId(String hospitalId);
}
