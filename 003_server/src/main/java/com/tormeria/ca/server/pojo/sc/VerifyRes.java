/*
 * Carries a verification outcome as a string, with Lombok-generated accessors.
 */
package com.tormeria.ca.server.pojo.sc;

import lombok.Data;

@Data
public class VerifyRes {

    private String isVerify;
}
