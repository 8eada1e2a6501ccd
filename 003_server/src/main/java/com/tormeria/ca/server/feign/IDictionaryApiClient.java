/*
 * Feign client for the CLOUD-DOCTOR-BASEDATA service through the DictionaryApi contract, with its
 * own contextId.
 */
package com.tormeria.ca.server.feign;

import com.garretro.api.DictionaryApi;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "CLOUD-DOCTOR-BASEDATA", contextId = "dictionaryApiClient")
public interface IDictionaryApiClient extends DictionaryApi {
}
