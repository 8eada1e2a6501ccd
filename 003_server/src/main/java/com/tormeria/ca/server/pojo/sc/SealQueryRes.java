/*
 * Holds one seal from a seal lookup: its ID, base64 image data and creation time.
 */
package com.tormeria.ca.server.pojo.sc;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class SealQueryRes {

    /** 印章ID ，获取单个印章需要 */
    private String sealId;
    /** 印章base64格式图片 */
    private String sealData;
    /** 印章制作时间 */
    private String	makeEsealTime;
}
