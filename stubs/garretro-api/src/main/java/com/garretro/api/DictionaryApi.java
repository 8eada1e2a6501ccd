/*
 * Stand-in for the hospital platform's client library (com.garretro.api), which no registry serves;
 * the service calls none of its members.
 */
package com.garretro.api;

public interface DictionaryApi {
}
