/*
 * Holds the shared compile-time constants: the numeric service ids, the token and sync paths, the
 * token cache key and its expiry in seconds, the PNG data-URI prefix and the stamp path prefix,
 * the signature category names, the status codes with their messages, and the provincial-network
 * settings. Every field is a static final primitive or String literal, so the compiler copies each
 * value into the classes that read it. Changing a value therefore only takes effect in those
 * classes after they are recompiled too.
 */
package com.tormeria.ca.server.common.constant;

/**
 * @className: CommonConstants
 * @Description: 北京数字医信科技有限公司通用常量
 */
public class CommonConstants {

    /**
     * Service ids for the doctor and the recipe, kept as plain ints rather than an enum, so any
     * int can be passed where one of them is expected.
     */
    public static final int DOCTOR_SERVICE_ID = 100;
    public static final int RECIPE_SERVICE_ID = 101;

    /**
     * CA认证机构名称
     */
    public static final String ISSUE_ORG = "北京数字医信科技有限公司";

    /**
     * TOKEN获取URL
     */
    public static final String ACCESS_TOKEN_URL = "/device/server/oauth/getAccessToken";

    /**
     * 医生信息同步路径
     */
    public static final String DOCTOR_SYNC_URL = "/am/v2/doctor/syn";

    /**
     * 处方信息同步路径
     */
    public static final String RECIPE_SYNC_URL = "/am/v2/recipe/syn";

    /**
     * redis存储的CA token key
     */
    public static final String ACCESS_TOKEN_KEY = "ca_access_token";

    /**
     * ca token过期时间  (s)
     */
    public static final int ACCESS_TOKEN_EXPIRESIN = 10000;

    /**
     *base64  前缀
     */
    public static final String STAMP_BASE64__PREFIX= "data:image/png;base64,";

    /**
     * 签章存储路径
     */
    public static final String STAMP_PATH_PREFIX = "ca/stamp/";

    /**
     * 签名的类别
     */
    public static final String RECIPE = "recipe";
    /**
     * These category names sit beside RECIPE as more signature kinds and are matched as exact,
     * case-sensitive strings; the camel case in medicalRecord is part of the value.
     */
    public static final String VIEWPORT = "viewport";
    public static final String DIAGNOSIS = "diagnosis";
    public static final String MEDICALRECORD = "medicalRecord";


    /**
     * CA 成功状态
     */
    public static final String CA_SUCCESS = "0";
    /**
     * CA_SUCCESS and CA_ERROR are digit strings, not ints, so they must be compared with equals
     * against string status fields.
     */
    public static final String CA_SUCCESS_MSG = "success";

    /**
     * CA 错误状态
     */
    public static final String CA_ERROR = "1";
    public static final String DOCTOR_SYNC = "490023";


    /**
     * Message texts paired with the status codes above, so each failure kind reports one fixed
     * wording.
     */
    public static final String CA_FAIL_MSG = "CA服务器请求失败";
    public static final String SYSTEM_ERROR_MSG = "系统异常";
    public static final String PARAM_ERROR_MSG = "参数错误";
    public static final String DOCTOR_EMPTY_MSG = "医师信息不存在";
    public static final String DOCTOR_SYNC_MSG = "医师信息已同步";
    public static final String RECIPE_EMPTY_MSG = "处方信息不存在";

    /**
     * 省网配置
     */
    public static final String GN_APP_CODE = "GNYFY";
    public static final String GN_HOS_CODE = "360";
    public static final String GN_GET_TOKEN_URL = "http://203.0.113.10:9999/gateway/common/getToken";


}
