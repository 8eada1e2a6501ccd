/*
 * Logs one face check response by inheriting the fields of CheckFaceIdRespVO and adding id,
 * viewId, status and time. equals and hashCode cover the inherited fields too.
 */
package com.tormeria.ca.server.pojo.entity;

import com.tormeria.ca.server.pojo.vo.ht.resp.CheckFaceIdRespVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 活体校验响应日志(ht_check_face_resp_log)：人脸认证结果加上日志标识
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class HtCheckFaceRespLog extends CheckFaceIdRespVO {

    private Long id;

    private String viewId;

    private Integer status;

    private Date createTime;
}
