/*
 * Face-verification request; name, ID number and base64 photo must be non-empty, while userTransId
 * is unconstrained.
 */
package com.tormeria.ca.server.pojo.vo.ht.req;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotEmpty;

@Data
public class CheckFaceIdVO {

    private String userTransId;
    @ApiModelProperty(value = "用户名")
    @NotEmpty(message = "name不能为空")
    private String name;
    @ApiModelProperty(value = "证件号")
    @NotEmpty(message = "idNumber不能为空")
    private String idNumber;
    /**
     * Only emptiness is checked here; no annotation enforces the documented 100K size or jpg/png
     * format.
     */
    @ApiModelProperty(value = "人脸照片，源图片（base64 编码），图片大小需小于 100K，图片格式 为：jpg，png")
    @NotEmpty(message = "userPhoto不能为空")
    private String userPhoto;

}
