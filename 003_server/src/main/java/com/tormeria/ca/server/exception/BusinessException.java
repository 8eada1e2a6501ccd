/*
 * Unchecked, so methods throw it without declaring it, and it carries only a message.
 */
package com.tormeria.ca.server.exception;

/**
 * 业务异常：消息原样返回给调用方（见 GlobalExceptionHandler），抛出时回滚事务。
 */
public class BusinessException extends RuntimeException {

    public BusinessException(String message) {
        super(message);
    }
}
