/*
 * Extends MzjhUser, so it carries all user columns, and equals and hashCode include the parent's
 * fields.
 */
package com.tormeria.ca.server.pojo.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 河北CA授权用户：CA用户信息加上机构、科室与职称
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class HbcaUserVo extends MzjhUser {

    private String organName;

    private String deptName;

    private String profession;
}
