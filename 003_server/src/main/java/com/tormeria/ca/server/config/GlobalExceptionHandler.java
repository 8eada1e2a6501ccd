/*
 * Turns exceptions thrown from the web controllers into BaseResponse bodies. Bean-validation
 * failures on request bodies go through the overridden Spring hook and keep the headers and status
 * Spring supplies. Any other exception is logged, then answered with its own message if it is a
 * BusinessException, or with a generic unknown-system error code otherwise.
 */
package com.tormeria.ca.server.config;

import com.tormeria.ca.server.exception.BusinessException;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

/**
 * 异常处理
 *
 */
@ControllerAdvice
public class GlobalExceptionHandler extends ResponseEntityExceptionHandler {

    private static final Logger logger = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    @Override
    protected ResponseEntity<Object> handleMethodArgumentNotValid(MethodArgumentNotValidException ex,
                                                                  HttpHeaders headers,
                                                                  HttpStatus status, WebRequest request) {
        // Starts from the parameter-check-failed error code, and the message is replaced below
        // when there are binding errors.
        BaseResponse response = BaseResponse.error(IError.PARAM_CHECK_FAILD);
        BindingResult result = ex.getBindingResult();
        if (result.hasErrors()) {
            // Only the first field error's default message reaches the caller, so a body with
            // several invalid fields reports just one of them.
            response.setMsg(result.getFieldError().getDefaultMessage());
        }
        // The status comes from Spring's handler chain rather than from the body's error code.
        return new ResponseEntity(response, headers, status);
    }

    @ResponseBody
    @ExceptionHandler(value = Exception.class)
    public BaseResponse errorHandler(Exception exception) {
        // Logging happens before the branch, so business exceptions are logged with their stack
        // trace too.
        logger.error(exception.getMessage(), exception);
        if (exception instanceof BusinessException) {
            // A BusinessException's message is shown to the caller as is, while every other
            // exception type hides its message behind the generic code below.
            return BaseResponse.error(exception.getMessage());
        }
        return BaseResponse.error(IError.SYSYTEM_UNKNOW);
    }
}
