/*
 * Computes a page count by integer ceiling division.
 */
package com.tormeria.ca.server.utils;

public class PageUtil {

    public static int getTotalPage(int total,int pageSize){
        // Adding pageSize - 1 rounds up: total 21 with size 10 gives 30 / 10 = 3. A size of 0
        // throws ArithmeticException.
        return (total + pageSize - 1) / pageSize;
    }
}
