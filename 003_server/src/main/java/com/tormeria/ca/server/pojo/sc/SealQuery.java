package com.tormeria.ca.server.pojo.sc;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Seal lookup by organization; userType, personCard and orgCode may be left null.
 */
@Data
@EqualsAndHashCode
@ToString
public class SealQuery {

    /** 机构Id */
    private Integer orgId ;
    /** 用户类型  Individual/Corporation/Employee  非必填 */
    private String	userType;
    /** 个人证件号（身份证)  非必填 */
    private String	personCard;
    /** 机构统一社会信用码（用户为医院时才有）  非必填 */
    private String	orgCode;


}
