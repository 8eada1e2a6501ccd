/*
 * Holds only a hospital id, kept as a String here while ConfigDic uses Long.
 */
package com.tormeria.ca.server.pojo.entity;

import lombok.Data;

/**
 * 上海CA配置(sh_ca_config)，按医院查询
 */
@Data
public class ShCaConfigEntity {

    private String hospitalId;
}
