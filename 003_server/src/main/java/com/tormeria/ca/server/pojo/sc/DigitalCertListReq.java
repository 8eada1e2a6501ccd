package com.tormeria.ca.server.pojo.sc;

/**
 * 数字证书列表查询入参：与医生签查询同样按机构、用户类型、证件号与机构代码查询
 */
public class DigitalCertListReq extends SealQuery {
}
