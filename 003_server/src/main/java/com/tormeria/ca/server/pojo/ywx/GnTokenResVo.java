/*
 * Result of a gateway token request: a status, a message, and the token in data.
 */
package com.tormeria.ca.server.pojo.ywx;

import lombok.Data;

/**
 * 网关获取token结果
 */
@Data
public class GnTokenResVo {

    private String status;

    private String message;

    /**
     * token
     */
    private String data;
}
