/*
 * Generic reply wrapper, where T is the type of data chosen by each call.
 */
package com.tormeria.ca.server.pojo.hbca;

import lombok.Data;

/**
 * 河北CA接口返回：code 0 成功
 */
@Data
public class BaseReponsVo<T> {

    private int code;

    private String message;

    private T data;
}
