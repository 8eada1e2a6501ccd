/*
 * Stand-in for the maker's operation-log action types, which no registry serves: only the type the service names.
 */
package com.tormeria.log.enums;

public enum LogActionType {
    SELECT
}
