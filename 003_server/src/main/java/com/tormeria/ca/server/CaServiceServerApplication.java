package com.tormeria.ca.server;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * ca中间服务启动类
 */
@SpringBootApplication
@EnableEurekaClient
@EnableFeignClients
@EnableSwagger2
@ComponentScan(basePackages = "com.tormeria.*")
public class CaServiceServerApplication {

    /**
     * Boots the service; the component scan covers every package under com.tormeria, so beans
     * outside com.tormeria.ca.server are loaded too.
     */
    public static void main(String[] args) {
        SpringApplication.run(CaServiceServerApplication.class, args);
    }
}
