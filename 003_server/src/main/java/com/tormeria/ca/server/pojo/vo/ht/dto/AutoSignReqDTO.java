/*
 * Holds an automatic-signing request; Lombok @Data generates accessors, and the constraints apply
 * only when a validator checks the object.
 */
package com.tormeria.ca.server.pojo.vo.ht.dto;

import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class AutoSignReqDTO {

    @NotBlank(message = "appCode 不能为空")
    private String appCode;

    @NotBlank(message = "doctorId 不能为空")
    private String doctorId;

    @NotBlank(message = "toBeSignedData 不能为空")
    private String toBeSignedData;

    /**
     * Uses NotNull here because NotBlank cannot check an Integer.
     */
    @NotNull(message = "signSceneCode 不能为空")
    private Integer signSceneCode;


}
