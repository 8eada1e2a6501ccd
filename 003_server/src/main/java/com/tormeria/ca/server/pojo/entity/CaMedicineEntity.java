package com.tormeria.ca.server.pojo.entity;

import lombok.Data;

/**
 * 处方药品(ca_medicine)：CaMedicineMapper.save 的入参，无人调用
 */
@Data
public class CaMedicineEntity {
}
