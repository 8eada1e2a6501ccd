package com.tormeria.ca.server.pojo.szvo;

import lombok.Data;

@Data
public class VerifySignRequestVo {
    /**
     *
     * 示例代码使用 websocket 证书控件启用， 签名端返回的hash值, 需要二次hash，再交给服务端.
     * 请将服务方提供的签名原件的哈希值填到这里（哈希算法，请询问服务方工作人员）
     */
    private String hshCode;

    /**
     * authInfo	JSON Object	鉴权信息
     */
    private AuthInfo authInfo;

    /**
     * applyId	String	申请id
     */
    private String applyId;

    /** keyType	String	使用证书有效的时段，必须和你的申请的时段一样，否则不能成功
     *  1：为长期证书（包括1年 ， 3年 ，5年，8年 ，10年 ，103年）
     *  0：为临时证书（包括 1天 ， 7天 ， 14天 ， 30天 ， 40天 ， 45天）
     */
    private String keyType;

    /**
     * supType	String	证书来源，请填2。2：使用自己提供证书
     */
    private String supType;

    /**
     * Static nested class, so it can be created without an outer instance and then set on
     * authInfo.
     */
    @Data
    public static class AuthInfo {
        /**
         * 机构的projectId，服务方提供
         */
        private String projectId;
        /**
         * 机构的locationId，服务方提供
         */
        private String locationId;
        /**
         * 签名请求的ip
         */
        private String ip;
        /**
         * 用户证书的sn号，orderno不为空时，sn必须填写，orderno为空时，请留空, 订单号
         */
        private String certsn;
        /**
         * 终端安全码，根据服务方提供的规则动态生成
         */
        private String authCode;
    }
}
