/*
 * Stand-in for the hospital platform's client library (com.garretro.api), which no registry serves;
 * only the fields the service reads or sets.
 */
package com.garretro.api.pojo.vo.basedata.doctor;

import lombok.Data;

@Data
public class DoctorUserInfoVO {

    private String name;

    private String credNo;
}
