/*
 * Persists a single sign record; no lookup is declared.
 */
package com.tormeria.ca.server.service;

import com.tormeria.ca.server.pojo.entity.MzjhSignRecords;

public interface MzjhSignRecordsService {

    /**
     * 保存
     * @param signRecords
     */
    void save(MzjhSignRecords signRecords);

}
