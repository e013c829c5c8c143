package com.synefen.sync.apis;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.AutoConfigurationPackage;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Starts the service. Scans com.synefen so the domain's services, repositories and entities and
 * the saas core components become beans beside the API layer.
 */
@SpringBootApplication(scanBasePackages = "com.synefen")
@AutoConfigurationPackage(basePackages = "com.synefen")
public class SyncApisApplication {
    public static void main(String[] args) {
        SpringApplication.run(SyncApisApplication.class, args);
    }
}
