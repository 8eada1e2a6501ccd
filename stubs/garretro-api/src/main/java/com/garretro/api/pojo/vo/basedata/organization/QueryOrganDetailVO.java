/*
 * Stand-in for the hospital platform's client library (com.garretro.api), which no registry serves;
 * only the fields the service reads or sets.
 */
package com.garretro.api.pojo.vo.basedata.organization;

import lombok.Data;

@Data
public class QueryOrganDetailVO {

    private String organId;

    private String organName;

    private String appCode;
}
