package com.tormeria.ca.server.pojo.mzjh.vo;

import com.tormeria.ca.server.third.mzjh.MzSignUtil;

/**
 * Builds the signed request string for registering or updating a user. The private key is fixed
 * at construction; the user fields must be set before use.
 */
public class UserRegisterAndUpdateReqVO {

    private final String privateKey;
    private String appId; //APPID标识
    private String id; //用户标识
    private String userName; //用户姓名
    private Integer idNoType; //证件类型
    private String idNo; //证件号
    private String telephone; //手机号
    private String email; //邮箱

    public UserRegisterAndUpdateReqVO(String privateKey) {
        this.privateKey = privateKey;
    }

    /**
     * 组装所有的请求参数
     */
    public String getReqStr() {
        return "appId=" + appId + "&id=" + id + "&userName=" + userName + "&idNoType=" + idNoType + "&idNo=" + idNo
                + "&telephone=" + telephone + "&email=" + email + "&sign=" + getSign();
    }

    /**
     * 签名原文：appId##id##userName##idNoType##idNo##telephone##email
     */
    public String getSign() {
        String signData = appId + "##" + id + "##" + userName + "##" + idNoType + "##" + idNo + "##" + telephone + "##" + email;
        return MzSignUtil.signature(privateKey, signData.getBytes());
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIdNoType(Integer idNoType) {
        this.idNoType = idNoType;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
