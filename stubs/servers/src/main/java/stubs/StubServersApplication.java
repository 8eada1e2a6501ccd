/*
 * Stand-in servers: one small program that plays every outside server BYH-CA-SERVICE talks to, each under its own
 * path prefix on one port (stubs.port, default 9900). State is kept in memory.
 */
package stubs;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class StubServersApplication {

    public static void main(String[] args) {
        SpringApplication.run(StubServersApplication.class, args);
    }
}
