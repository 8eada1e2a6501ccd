/*
 * Result of a gateway token request: a status and a message, with the token itself in data.
 */
package com.tormeria.ca.server.pojo.sxk;

import lombok.Data;

/**
 * SXK网关获取token结果
 */
@Data
public class SxkAccessTokenDTO {

    private String status;

    private String message;

    /**
     * token
     */
    private String data;
}
