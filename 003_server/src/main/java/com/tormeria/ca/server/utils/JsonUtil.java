/*
 * Jackson helpers that read JSON into an object or a typed collection and write an object to JSON,
 * all through one shared static ObjectMapper. Every read method sets the mapper to ignore unknown
 * fields, a change that persists on the shared instance. Any exception is swallowed and turned
 * into a null result, so callers must null-check.
 */
package com.tormeria.ca.server.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.CollectionType;

import java.util.Collection;
import java.util.List;

public final class JsonUtil {

    /** 对象转换器 */
    private static ObjectMapper mapper = new ObjectMapper();

    /**
     * 将JSON串转换成指定对象(Class)的集合
     * @param json 待转换的JSON字符串
     * @param collection 返回的集合类型
     * @param clazz 集合元素对象类型
     * @return
     */
    public static <T> List<T> convertCollection(String json, Class<? extends Collection> collection, Class<T> clazz) {
        try {
            // 设置解析时的特性，忽略不识别的字段
            JsonUtil.mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // Builds the generic type from the two classes, for example ArrayList.class and
            // Foo.class give ArrayList<Foo>, so elements deserialize as Foo rather than maps.
            CollectionType javaType = JsonUtil.mapper.getTypeFactory().constructCollectionType(collection, clazz);
            return JsonUtil.mapper.readValue(json, javaType);
        } catch (Exception e) {
            // Malformed JSON, a null input or a type mismatch all end here as null.
            return null;
        }
    }

    /**
     * 将JSON串转换成指定对象(Class)
     * @param json 待转换的JSON字符串
     * @param clazz 对象类型
     * @return
     */
    public static <T> T convertObject(String json, Class<T> clazz) {
        try {
            // 设置解析时的特性，忽略不识别的字段
            JsonUtil.mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            return JsonUtil.mapper.readValue(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将Object转换成Json字符串
     * @param object
     * @return: String
     */
    public static String convertObject(Object object) {
        try {
            // Any serialization failure returns null instead of throwing.
            return mapper.writeValueAsString(object);
        } catch (Exception e) {
            return null;
        }
    }
}
