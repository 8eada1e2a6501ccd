/*
 * Stand-in for the maker's framework error codes, which no registry serves: only the codes the service names.
 */
package com.tormeria.framework.response;

public enum IError {

    BUSINESS_ERROR("1", "业务异常"),
    PARAM_CHECK_FAILD("400", "参数校验失败"),
    SYSYTEM_UNKNOW("500", "系统未知错误");

    private final String code;
    private final String msg;

    IError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
