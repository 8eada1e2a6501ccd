/*
 * Builds the single JedisCluster bean from the node list, and Spring closes it on shutdown.
 */
package com.tormeria.ca.server.config;

import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.JedisCluster;

/**
 * Redis 集群连接，节点取自 spring.redis.cluster.nodes（host:port，逗号分隔）。
 */
@Configuration
public class JedisClusterConfig {

    @Value("${spring.redis.cluster.nodes}")
    private String nodes;

    @Bean(destroyMethod = "close")
    public JedisCluster jedisCluster() {
        Set<HostAndPort> hostAndPorts = new HashSet<>();
        for (String node : nodes.split(",")) {
            String[] hostPort = node.trim().split(":");
            // For "hostA:7000, hostB:7001" this adds two entries. A node without a port, or with a
            // non-numeric one, throws and stops startup, and repeated pairs collapse in the set.
            hostAndPorts.add(new HostAndPort(hostPort[0], Integer.parseInt(hostPort[1])));
        }
        return new JedisCluster(hostAndPorts);
    }
}
