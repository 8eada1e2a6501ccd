package com.tormeria.ca.server.pojo.mzjh.vo;

import lombok.Data;

/**
 * 美中嘉和用户接口返回：ret 为 success 时成功
 */
@Data
public class CommonRespVO {

    private String ret;

    private String msg;
}
