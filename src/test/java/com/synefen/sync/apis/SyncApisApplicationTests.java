/*
 * Starts the real application on a random port with a file-based H2 database in a temp directory.
 * One test checks that file mode settings given as command-line arguments come back through
 * FileModeConfig's static getters. The other refreshes metas in one run, closes it, starts again
 * on the same directory, and expects the stored metas to be served.
 */
package com.synefen.sync.apis;

import com.synefen.sync.apis.configs.FileModeConfig;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.web.client.RestTemplate;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SyncApisApplicationTests {

    private static ConfigurableApplicationContext start(Path dir, String... args) {
        // The array holds the port and datasource arguments first, then every caller argument
        // after them.
        String[] all = new String[args.length + 2];
        // Port 0 asks for any free port; url reads the actual port back from local.server.port.
        all[0] = "--server.port=0";
        // A file URL under the per-test temp dir keeps the database across both starts within one
        // test while keeping tests apart.
        all[1] = "--spring.datasource.url=jdbc:h2:file:" + dir.resolve("metas");
        System.arraycopy(args, 0, all, 2, args.length);
        return SpringApplication.run(SyncApisApplication.class, all);
    }

    private static String url(ConfigurableApplicationContext context, String path) {
        return "http://localhost:" + context.getEnvironment().getProperty("local.server.port") + path;
    }

    @Test
    void fileModeSettingsAreReadThroughStaticGetters(@TempDir Path dir) {
        try (ConfigurableApplicationContext context = start(dir, "--file.mode.host=files.local",
                "--file.mode.port=2121", "--file.mode.use-ftp=true", "--file.mode.user-name=sync")) {
            assertEquals("files.local", FileModeConfig.getHost());
            assertEquals(2121, FileModeConfig.getPort());
            assertEquals(true, FileModeConfig.getUseFtp());
            assertEquals("sync", FileModeConfig.getUserName());
            // No file path argument was given, so this is the value used when none is set.
            assertEquals("./data/files", FileModeConfig.getFilePath());
        }
    }

    @Test
    void storedMetasAreServedAfterRestart(@TempDir Path dir) {
        try (ConfigurableApplicationContext context = start(dir)) {
            // The context closes when this try block ends, so the second start can find the metas
            // only on disk.
            new RestTemplate().postForObject(url(context, "/v2/sync/metas/refresh"), null, String.class);
        }
        try (ConfigurableApplicationContext context = start(dir)) {
            String metas = new RestTemplate().getForObject(url(context, "/v2/sync/metas"), String.class);
            // The whole response body is the assertion message, so a failure shows what was
            // actually served.
            assertTrue(metas.contains("\"name\":\"MyCRM\"") && metas.contains("\"tableName\":\"tlk_staff\""), metas);
        }
    }
}
