/*
 * Plain automatic-signing holder with no validation constraints; Lombok generates accessors.
 */
package com.tormeria.ca.server.pojo.vo.ht.req;

import lombok.Data;

@Data
public class AutoSignReqVO  {

    private String userId;

    private String signToken;

    private String toBeSignedData;
}
