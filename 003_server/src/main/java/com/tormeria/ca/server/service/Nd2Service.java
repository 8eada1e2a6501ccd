package com.tormeria.ca.server.service;

/**
 * Takes the same String userId and organId pair as HTCAService.getStamp.
 */
public interface Nd2Service {
    /**
     * 获取Nd2签章
     * @param userId
     * @param organId
     * @return
     */
    String getNd2Stamp(String userId, String organId);
}
