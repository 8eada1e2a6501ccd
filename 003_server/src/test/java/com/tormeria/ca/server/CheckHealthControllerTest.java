/*
 * Boots the whole application on its configured port and checks two endpoints over HTTP: the
 * health check answers code "0", and the Swagger description lists the health controller's tag.
 */
package com.tormeria.ca.server;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * DEFINED_PORT uses the configured port rather than a random one, so that port must be free while
 * the tests run.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CheckHealthControllerTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void checkHealthAnswersSuccessWhenTheDatabaseIsUp() {
        // Parses the raw reply, so the test checks only the code field, not the HTTP status.
        JSONObject body = JSONObject.parseObject(rest.getForObject("/check_health", String.class));
        assertThat(body.getString("code")).isEqualTo("0");
    }

    @Test
    void swaggerDescriptionListsTheControllers() {
        // Springfox publishes the Swagger 2 description at /v2/api-docs, with each controller
        // listed as a tag.
        JSONObject docs = JSONObject.parseObject(rest.getForObject("/v2/api-docs", String.class));
        assertThat(docs.getJSONArray("tags").toJavaList(JSONObject.class))
                .extracting(tag -> tag.getString("name")).contains("健康检查Controller");
    }
}
