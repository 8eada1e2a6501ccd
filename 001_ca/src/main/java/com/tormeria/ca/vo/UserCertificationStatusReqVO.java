/*
 * Wraps doctor-and-hospital pairs so one remote call can query several at once.
 */
package com.tormeria.ca.vo;

import lombok.Data;

import java.util.List;

@Data
public class UserCertificationStatusReqVO {

    /**
     * 用户证书状态查询列表
     */
    private List<UserCertificationStatusQueryVO> userCertificationStatusQueryVOList;



}
