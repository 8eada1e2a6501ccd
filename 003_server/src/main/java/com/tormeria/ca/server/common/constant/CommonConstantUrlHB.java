package com.tormeria.ca.server.common.constant;

/**
 * @className: CommonConstantUrlHB
 * @Description: 河北省电子认证有限公司通用常量-接口路径
 */
public class CommonConstantUrlHB {

    /**
     * CA认证机构名称
     */
    public static final String ISSUE_ORG = "河北省电子认证有限公司";

    /**
     * CA HOST
     */
    public static final String HOST_URL = "https://cloud.tecshield.com";

    /**
     * TOKEN获取URL
     */
    public static final String ACCESS_TOKEN_URL = "/auth/oauth/token";

    /**
     * CA证书注册
     */
    public static final String ADD_CA_CERT = "/cert/api/add";

    /**
     * CA授权方法
     */
    public static final String GET_AUTH_CODE = "/cert/api/authcode";

    /**
     * 医生签章
     */
    public static final String DOCTOR_CA_SIGN = "/cert/api/sign";

    /***
     * 电子保全时间戳签名
     */
    public static final String TIME_CA_SIGN = "/timestamp/api/sign";


    /***
     * 证书延期
     */
    public static final String CERT_DELAY = "/cert/api/delay";

    /***
     * 证书修改密码
     */
    public static final String UPDATE_CERT_PASS = "/cert/api/changepassword";

}
