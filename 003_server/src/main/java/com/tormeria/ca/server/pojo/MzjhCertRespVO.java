package com.tormeria.ca.server.pojo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * Response view of one certificate row. Every field may be null and can be changed through its
 * setter. equals, hashCode and toString all read the same eleven fields through the getters.
 */
@Data
public class MzjhCertRespVO {

    @ApiModelProperty(value = "证书表主键")
    private Long id;

    @ApiModelProperty(value = "用户表主键")
    private Long mzjhUserId;

    @ApiModelProperty(value = "证书所属主体")
    private String certSubject;

    @ApiModelProperty(value = "证书")
    private String cert;

    @ApiModelProperty(value = "证书颁发机构")
    private String certIssuer;

    /**
     * Kept as text, not as a Date, so equals compares the exact string. The same instant written
     * in two formats counts as different, and nothing in this class parses or orders it.
     */
    @ApiModelProperty(value = "证书颁发时间")
    private String startDate;

    /**
     * Same rule as startDate: compared only as text, never checked against startDate.
     */
    @ApiModelProperty(value = "证书到期时间")
    private String endDate;

    @ApiModelProperty(value = "证书编号或序列号")
    private String certSn;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * Stored as given. Nothing in this class derives it from startDate and endDate or keeps the
     * three consistent.
     */
    @ApiModelProperty(value = "有效天数")
    private Long effectiveDays;
}
