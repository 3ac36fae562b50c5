/*
 * Starts the Spring Boot application, which scans this package and its subpackages for components,
 * entities and repositories.
 */
package cn.gallatec.reader;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ReaderApplication {

    public static void main(String[] args) {
        SpringApplication.run(ReaderApplication.class, args);
    }
}
