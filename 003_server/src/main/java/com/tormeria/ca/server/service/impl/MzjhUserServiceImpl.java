/*
 * Manages local user rows keyed by doctor and organ and keeps a remote platform in step through
 * MzRequestHelper. Plain reads and writes go straight to MzjhUserMapper. empower, enable, disable
 * and logOffUser each write the local row first and then call the remote service. When the reply's
 * ret is not "success" they throw BusinessException, and their transactional settings roll back
 * the local write.
 */
package com.tormeria.ca.server.service.impl;

import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.ca.server.mapper.MzjhUserMapper;
import com.tormeria.ca.server.pojo.entity.MzjhUser;
import com.tormeria.ca.server.pojo.mzjh.vo.CommonRespVO;
import com.tormeria.ca.server.pojo.mzjh.vo.UserRegisterAndUpdateReqVO;
import com.tormeria.ca.server.pojo.mzjh.vo.UserStatusReqVO;
import com.tormeria.ca.server.service.MzjhUserService;
import com.tormeria.ca.server.third.mzjh.MzRequestHelper;
import com.tormeria.ca.vo.UserCertificationStatusRespVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MzjhUserServiceImpl implements MzjhUserService {

    @Autowired
    private MzRequestHelper mzRequestHelper;

    @Autowired
    private MzjhUserMapper mzjhUserMapper;


    @Override
    public MzjhUser getUserInfoByDoctorIdAndOrganId(Long doctorId, Long organId) {
        return mzjhUserMapper.getUserInfoByDoctorIdAndOrganId(doctorId, organId);
    }

    @Override
    public void addUser(MzjhUser mzjhUser) {
        // empower calls this as its first step, so the insert joins empower's transaction.
        mzjhUserMapper.insertSelective(mzjhUser);
    }

    @Override
    public void updateUser(MzjhUser mzjhUser) {
        // enable, disable and logOffUser all call this after setting the status fields, so a
        // change here affects all three.
        mzjhUserMapper.updateByPrimaryKeySelective(mzjhUser);
    }

    /**
     * The insert runs before registration so that a failed registration rolls it back. A
     * registration that succeeded remotely is never undone by this code. Spring applies the
     * transaction only when the method is called through the bean proxy.
     */
    @Transactional(rollbackFor = BusinessException.class)
    @Override
    public void empower(MzjhUser mzjhUser, UserRegisterAndUpdateReqVO userRegisterAndUpdateReqVO) {

        // 添加用户
        addUser(mzjhUser);
        // 调第三方平台注册用户
        CommonRespVO commonRespVO = mzRequestHelper.userRegister(userRegisterAndUpdateReqVO);
        // 解析返回
        String ret = commonRespVO.getRet();
        // A null ret also fails this check, so a reply without ret counts as failure and its msg
        // becomes the exception message.
        if (!("success".equals(ret))) {
            String msg = commonRespVO.getMsg();
            throw new BusinessException(msg);
        }

    }


    /**
     * 启用
     *
     * @param tbMzjhUser
     * @param userStatusReqVO
     */
    @Transactional(rollbackFor = BusinessException.class)
    @Override
    public void enable(MzjhUser tbMzjhUser, UserStatusReqVO userStatusReqVO) {
        // 更新用户信息
        tbMzjhUser.setUserStatusCode(UserStatusReqVO.UserStatus.enable.getCode());
        tbMzjhUser.setUserStatusName(UserStatusReqVO.UserStatus.enable.getName());
        // The status is set on the caller's object, so after a rollback that object still holds
        // the enable values even though the row does not.
        updateUser(tbMzjhUser);
        // 调第三方平台更新用户状态
        CommonRespVO commonRespVO = mzRequestHelper.updateUserStatus(userStatusReqVO);
        // 解析返回
        String ret = commonRespVO.getRet();
        // Throwing here rolls back the status update written just above.
        if (!("success".equals(ret))) {
            String msg = commonRespVO.getMsg();
            throw new BusinessException(msg);
        }

    }


    /**
     * 禁用
     *
     * @param tbMzjhUser
     * @param userStatusReqVO
     */
    @Transactional(rollbackFor = BusinessException.class)
    @Override
    public void disable(MzjhUser tbMzjhUser, UserStatusReqVO userStatusReqVO) {
        // 更新用户信息
        tbMzjhUser.setUserStatusCode(UserStatusReqVO.UserStatus.disable.getCode());
        tbMzjhUser.setUserStatusName(UserStatusReqVO.UserStatus.disable.getName());
        // This follows the same sequence as enable, using the disable code and name.
        updateUser(tbMzjhUser);
        // 调第三方平台更新用户状态
        CommonRespVO commonRespVO = mzRequestHelper.updateUserStatus(userStatusReqVO);
        // 解析返回
        String ret = commonRespVO.getRet();
        if (!("success".equals(ret))) {
            String msg = commonRespVO.getMsg();
            throw new BusinessException(msg);
        }

    }

    /**
     * 注销
     *
     * @param tbMzjhUser
     * @param userStatusReqVO
     */
    @Transactional(rollbackFor = BusinessException.class)
    @Override
    public void logOffUser(MzjhUser tbMzjhUser, UserStatusReqVO userStatusReqVO) {
        // 更新用户信息
        tbMzjhUser.setUserStatusCode(UserStatusReqVO.UserStatus.logoff.getCode());
        tbMzjhUser.setUserStatusName(UserStatusReqVO.UserStatus.logoff.getName());
        // Logoff only changes the status fields; the row is updated, not deleted.
        updateUser(tbMzjhUser);
        // 调第三方平台更新用户状态
        CommonRespVO commonRespVO = mzRequestHelper.updateUserStatus(userStatusReqVO);
        // 解析返回
        String ret = commonRespVO.getRet();
        if (!("success".equals(ret))) {
            String msg = commonRespVO.getMsg();
            throw new BusinessException(msg);
        }
    }

    /**
     * 获取用户证书认证和授权情况
     *
     * @param doctorId
     * @param organId
     * @return
     */
    @Override
    public UserCertificationStatusRespVO getUserCertificationStatus(Long doctorId, Long organId) {
        // The status is read from the local database, not from the remote platform.
        return mzjhUserMapper.getUserCertificationStatus(doctorId, organId);

    }
}
