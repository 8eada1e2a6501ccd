/*
 * Response holding a free-PIN signing status and PIN code, with Lombok-generated accessors.
 */
package com.tormeria.ca.server.pojo.vo.ht.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 功能描述：免密签署方式资料pojo
 */
@Data
@ApiModel("免密签名状态信息")
public class CaFreePinSignRespVo {
    @ApiModelProperty("免密状态")
    private int freePinStatus;

    /**
     * Defaults to empty rather than null when never set.
     */
    @ApiModelProperty("pin码")
    private String pinCode="";


}
