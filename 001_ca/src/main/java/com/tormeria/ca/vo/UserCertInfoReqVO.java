/*
 * Request body that picks one doctor's certificate within one hospital.
 */
package com.tormeria.ca.vo;

import lombok.Data;

@Data
public class UserCertInfoReqVO {


    /**
     * 系统医生ID
     */
    private Long doctorId;

    /**
     * 系统医院ID
     */
    private Long organId;




}
