/*
 * Stand-in for the hospital platform's client library (com.garretro.api), which no registry serves;
 * request paths chosen here and served by stubs/servers.
 */
package com.garretro.api;

import com.garretro.api.pojo.dto.organization.QueryOrganDetailDTO;
import com.garretro.api.pojo.vo.basedata.organization.QueryOrganDetailVO;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

public interface OrganizationApi {

    @PostMapping("/platform/organ/queryOrganDetail")
    BaseResponse<QueryOrganDetailVO> queryOrganDetail(@RequestBody QueryOrganDetailDTO queryOrganDetailDTO);
}
