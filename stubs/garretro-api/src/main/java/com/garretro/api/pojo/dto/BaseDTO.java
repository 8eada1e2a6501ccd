/*
 * Stand-in for the hospital platform's client library (com.garretro.api), which no registry serves;
 * only the fields the service reads or sets.
 */
package com.garretro.api.pojo.dto;

import lombok.Data;

@Data
public class BaseDTO {

    private Integer id;
}
