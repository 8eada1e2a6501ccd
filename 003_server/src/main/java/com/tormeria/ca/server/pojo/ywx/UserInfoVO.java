/*
 * User status, open ID and stamp image ID, with Lombok accessors.
 */
package com.tormeria.ca.server.pojo.ywx;

import lombok.Data;

@Data
public class UserInfoVO {
    //用户状态
    private Integer userStatus;

    private String openId;

    //签章图片ID
    private String stamp;

}
