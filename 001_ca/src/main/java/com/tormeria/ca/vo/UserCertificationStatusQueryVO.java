/*
 * One doctor-and-hospital pair; status requests send a list of these.
 */
package com.tormeria.ca.vo;

import lombok.Data;

@Data
public class UserCertificationStatusQueryVO {

    /**
     * 系统医生ID
     */
    private Long doctorId;

    /**
     * 系统医院ID
     */
    private Long organId;





}
