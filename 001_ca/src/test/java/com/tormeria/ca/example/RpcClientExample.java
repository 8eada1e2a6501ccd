/*
 * Runs a non-web Spring context that holds only the RpcClient Feign client. It sends one status
 * query and one certificate query for the same doctor and organ, then prints each reply through
 * its toString.
 */
package com.tormeria.ca.example;

import com.tormeria.ca.client.RpcClient;
import com.tormeria.ca.vo.UserCertInfoReqVO;
import com.tormeria.ca.vo.UserCertificationStatusQueryVO;
import com.tormeria.ca.vo.UserCertificationStatusReqVO;

import java.util.Collections;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Example: a business service asks the running CA service through RpcClient (Feign, service name BYH-CA-SERVICE,
 * found here through simple discovery) and prints both answers.
 * Arguments: doctorId organId [the service's base URL, default http://127.0.0.1:8085].
 */
@SpringBootApplication
@EnableFeignClients(clients = RpcClient.class)
public class RpcClientExample {

    public static void main(String[] args) {
        // With fewer than two arguments, args[0] or args[1] below throws
        // ArrayIndexOutOfBoundsException. A third argument replaces the local default address.
        String url = args.length > 2 ? args[2] : "http://127.0.0.1:8085";
        // Try-with-resources closes the context after both calls or on an exception. Eureka is
        // off, so simple discovery resolves BYH-CA-SERVICE to the one URL given.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(RpcClientExample.class)
                .web(WebApplicationType.NONE)
                .properties("spring.application.name=rpc-client-example", "eureka.client.enabled=false",
                        "spring.cloud.discovery.client.simple.instances.BYH-CA-SERVICE[0].uri=" + url)
                .run()) {
            RpcClient rpcClient = context.getBean(RpcClient.class);

            UserCertificationStatusQueryVO query = new UserCertificationStatusQueryVO();
            // A non-numeric id throws NumberFormatException here, before any request is sent.
            query.setDoctorId(Long.valueOf(args[0]));
            query.setOrganId(Long.valueOf(args[1]));
            UserCertificationStatusReqVO statusReqVO = new UserCertificationStatusReqVO();
            // The status call takes a list, so the one query is wrapped in an immutable singleton
            // list.
            statusReqVO.setUserCertificationStatusQueryVOList(Collections.singletonList(query));
            System.out.println("getUserCertificationStatusInfo: " + rpcClient.getUserCertificationStatusInfo(statusReqVO));

            UserCertInfoReqVO certInfoReqVO = new UserCertInfoReqVO();
            certInfoReqVO.setDoctorId(query.getDoctorId());
            certInfoReqVO.setOrganId(query.getOrganId());
            System.out.println("getUserCertInfo: " + rpcClient.getUserCertInfo(certInfoReqVO));
        }
    }
}
