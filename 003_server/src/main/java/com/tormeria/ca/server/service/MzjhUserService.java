/*
 * User lifecycle operations: lookup and certification status by doctor and organization IDs, plus
 * add, update, empower, enable, disable and log off.
 */
package com.tormeria.ca.server.service;

import com.tormeria.ca.server.pojo.entity.MzjhUser;
import com.tormeria.ca.server.pojo.mzjh.vo.UserRegisterAndUpdateReqVO;
import com.tormeria.ca.server.pojo.mzjh.vo.UserStatusReqVO;
import com.tormeria.ca.vo.UserCertificationStatusRespVO;

public interface MzjhUserService {
    MzjhUser getUserInfoByDoctorIdAndOrganId(Long doctorId, Long organId);
    void addUser(MzjhUser mzjhUser);
    void updateUser(MzjhUser mzjhUser);
    void empower(MzjhUser user, UserRegisterAndUpdateReqVO reqVO);
    /**
     * Enable, disable and log-off all take the same request type, UserStatusReqVO.
     */
    void enable(MzjhUser user, UserStatusReqVO reqVO);
    void disable(MzjhUser user, UserStatusReqVO reqVO);
    void logOffUser(MzjhUser user, UserStatusReqVO reqVO);
    UserCertificationStatusRespVO getUserCertificationStatus(Long doctorId, Long organId);
}
