/*
 * Declares data access through Spring's JdbcTemplate: typed single and list queries with
 * positional arguments, row counts, single-row maps, updates and batched statements. The two
 * getters expose the underlying templates for anything these methods do not cover.
 */
package com.tormeria.ca.server.common.database;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * 基于Spring JdbcTemplate的通用数据访问接口
 */
public interface JdbcTemplateDao {
    <T> T get(String sql, Object[] args, Class<T> clazz);


    <T> List<T> queryList(String sql, Object[] args, Class<T> clazz);

    <T> List<T> queryList(String sql, Class<T> clazz);

    /**
     * Both overloads return an int count; the second takes no argument array, so its SQL must
     * carry no placeholders.
     */
    int count(String sql, Object[] args);

    int count(String sql);

    Map<String, Object> queryForMap(String sql);

    Map<String, Object> queryForMap(String sql, Object[] args);



    int update(String sql, Object[] args);



    /**
     * Each statement is a complete SQL string with no argument array, so any values must already
     * be written into the text; the result has one int per statement.
     */
    int[] updateBatch(String... sqls);

    JdbcTemplate getSpringJdbcTemplate();

    NamedParameterJdbcTemplate getSpringNamedParameterJdbcTemplate();

}
