/*
 * Passes each call to Spring's JdbcTemplate, and all list reads go through queryList. Overloads
 * without arguments pass an empty parameter array. The named-parameter template is only handed out
 * to callers.
 */
package com.tormeria.ca.server.common.database;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.SingleColumnRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * JdbcTemplateDao 的实现：行按 snake_case 列名映射到同名驼峰字段，简单类型取第一列。
 */
@Repository
public class JdbcTemplateDaoImpl implements JdbcTemplateDao {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private NamedParameterJdbcTemplate namedParameterJdbcTemplate;

    @Override
    public <T> T get(String sql, Object[] args, Class<T> clazz) {
        List<T> list = queryList(sql, args, clazz);
        // Returns null for no rows, and otherwise the first row. Extra rows are read and dropped,
        // so the SQL's ORDER BY decides which row wins.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public <T> List<T> queryList(String sql, Object[] args, Class<T> clazz) {
        // Primitives and any class whose name starts with java. count as simple. Long.class or
        // String.class read column one, while CaDoctorEntity.class is filled by property name.
        boolean simple = clazz.isPrimitive() || clazz.getName().startsWith("java.");
        return jdbcTemplate.query(sql, simple ? SingleColumnRowMapper.newInstance(clazz) : BeanPropertyRowMapper.newInstance(clazz), args);
    }

    @Override
    public <T> List<T> queryList(String sql, Class<T> clazz) {
        return queryList(sql, new Object[0], clazz);
    }

    @Override
    public int count(String sql, Object[] args) {
        Integer count = jdbcTemplate.queryForObject(sql, Integer.class, args);
        // queryForObject throws when the query yields no row or more than one, so this null check
        // only turns a SQL NULL value into 0.
        return count == null ? 0 : count;
    }

    @Override
    public int count(String sql) {
        return count(sql, new Object[0]);
    }

    @Override
    public Map<String, Object> queryForMap(String sql) {
        return jdbcTemplate.queryForMap(sql);
    }

    @Override
    public Map<String, Object> queryForMap(String sql, Object[] args) {
        return jdbcTemplate.queryForMap(sql, args);
    }

    @Override
    public int update(String sql, Object[] args) {
        return jdbcTemplate.update(sql, args);
    }

    @Override
    public int[] updateBatch(String... sqls) {
        // Sends the statements as one JDBC batch without parameters. The result holds one update
        // count per statement, in order.
        return jdbcTemplate.batchUpdate(sqls);
    }

    @Override
    public JdbcTemplate getSpringJdbcTemplate() {
        return jdbcTemplate;
    }

    @Override
    public NamedParameterJdbcTemplate getSpringNamedParameterJdbcTemplate() {
        return namedParameterJdbcTemplate;
    }
}
