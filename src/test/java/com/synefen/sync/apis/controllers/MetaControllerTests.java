/*
 * Drives the meta endpoints over HTTP against an in-memory H2 database. Each test feeds them a
 * design-time file built from stubs/designtime.json with text replacements. The tests cover full
 * refresh, refresh by application name, failure on a changed form type code, and task refresh,
 * checking both the JSON responses and the stored TaskMetaEntity rows. All tests in this context
 * share one database, so each assertion has to hold whatever rows earlier tests left behind.
 */
package com.synefen.sync.apis.controllers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.synefen.runtime.domain.metas.entities.TaskMetaEntity;
import com.synefen.runtime.domain.metas.entities.enums.StartupType;
import com.synefen.runtime.domain.metas.repositories.TaskMetaRepository;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:h2:mem:metas")
class MetaControllerTests {
    /**
     * A temp file whose path is published as the myapps.designtime.file system property. Each test
     * rewrites it before calling an endpoint.
     */
    private static Path designTime;

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private TaskMetaRepository taskMetaRepository;

    @BeforeAll
    static void useOwnDesignTimeFile() throws Exception {
        designTime = Files.createTempFile("designtime", ".json");
        // Set once in @BeforeAll, so the property is in place before any test writes the file or
        // calls the endpoints.
        System.setProperty("myapps.designtime.file", designTime.toString());
    }

    @AfterAll
    static void restoreDesignTimeFile() {
        // Cleared so later test classes in the same JVM do not read this temp file.
        System.clearProperty("myapps.designtime.file");
    }

    /** Writes the sample design-time file with each pair of texts replaced. */
    private static void designTime(String... replacements) throws Exception {
        // A relative path, so the tests must run with the project root as the working directory.
        String json = Files.readString(Path.of("stubs/designtime.json"));
        // Arguments come in (from, to) pairs: designTime("a","b","c","d") replaces every a with b,
        // then every c with d. With no arguments the sample is written unchanged.
        for (int i = 0; i < replacements.length; i += 2) {
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        Files.writeString(designTime, json);
    }

    private JsonNode post(String path) throws Exception {
        // A fresh ObjectMapper parses the body, so the assertions see the raw JSON field names.
        return new ObjectMapper().readTree(this.rest.postForObject("/v2/sync/metas" + path, null, String.class));
    }

    /**
     * Linear search by appId that returns null when no application matches.
     */
    private static JsonNode app(JsonNode apps, String appId) {
        for (JsonNode app : apps) {
            if (app.get("appId").asText().equals(appId)) return app;
        }
        return null;
    }

    @Test
    void refreshStoresEveryApplicationWithItsFormsAndDataSources() throws Exception {
        designTime();
        JsonNode apps = post("/refresh");
        // The sample file holds two applications.
        assertEquals(2, apps.size());
        JsonNode crm = app(apps, "app-crm");
        assertEquals("tlk_customer", crm.at("/formMetaResponses/0/tableName").asText());
        assertTrue(crm.at("/dataSourceMetaResponses/0/selected").asBoolean());
        // config comes back as a JSON string, so it is parsed a second time to read poolsize.
        assertEquals(10, new ObjectMapper().readTree(crm.at("/dataSourceMetaResponses/0/config").asText()).get("poolsize").asInt());
        // HR's form and data source belong to it by parentId.
        JsonNode hr = app(apps, "app-hr");
        assertEquals("form-staff", hr.at("/formMetaResponses/0/formId").asText());
        assertEquals("ds-hr", hr.at("/dataSourceMetaResponses/0/dataSourceId").asText());

        // The second refresh renames the CRM form's table and points HR's datasourceId away from
        // ds-hr. After that, HR's data source is expected to be unselected.
        designTime("tlk_customer", "tlk_client", "\"datasourceId\": \"ds-hr\"", "\"datasourceId\": \"ds-other\"");
        apps = post("/refresh");
        // There are still two applications: refresh updates by appId and adds no duplicates.
        assertEquals(2, apps.size());
        assertEquals("tlk_client", app(apps, "app-crm").at("/formMetaResponses/0/tableName").asText());
        // HR still has exactly one data source, so the rebuild replaced the old children rather
        // than appending to them.
        assertEquals(1, app(apps, "app-hr").get("dataSourceMetaResponses").size());
        assertFalse(app(apps, "app-hr").at("/dataSourceMetaResponses/0/selected").asBoolean());
    }

    @Test
    void refreshByNameMatchesInAnyCase() throws Exception {
        // Both applications get the note "by name" in the file, so only an application that was
        // actually refreshed shows that note.
        designTime("Customer relations", "by name", "Staff records", "by name");
        // The path names the application rather than its id, here CRM in upper case.
        JsonNode apps = post("/apps/CRM/refresh");
        assertEquals("by name", app(apps, "app-crm").get("note").asText());
        JsonNode hr = app(apps, "app-hr");
        // HR may be missing from the response or present with its old note, but it must not have
        // been refreshed.
        assertTrue(hr == null || !hr.get("note").asText().equals("by name"));
    }

    @Test
    void unknownFormTypeFailsTheRefresh() throws Exception {
        // Swaps the sample's type code 16 for 3, and the refresh must then end in a server error.
        designTime("\"type\": 16", "\"type\": 3");
        assertTrue(this.rest.postForEntity("/v2/sync/metas/refresh", null, String.class).getStatusCode().is5xxServerError());
    }

    @Test
    void refreshTasksUpdatesOneMetaPerTask() throws Exception {
        designTime();
        ResponseEntity<String> done = this.rest.postForEntity("/v2/sync/metas/tasks/refresh", null, String.class);
        // The task endpoint answers with a fixed text rather than JSON.
        assertEquals("完成任务的刷新", done.getBody());
        TaskMetaEntity task = this.taskMetaRepository.findByTaskId("task-sync-customers").orElseThrow();
        assertEquals("app-crm", task.getAppId());
        assertEquals("/crm/sync", task.getPath());
        assertEquals(StartupType.AUTO, task.getStartupType());
        // The period is stored exactly as the design-time config gives it.
        assertEquals(1440, task.getPeriod());
        assertEquals("syncCustomers();", task.getTaskScript());

        // A second refresh with a changed script must update the same row.
        designTime("syncCustomers();", "syncAll();");
        this.rest.postForEntity("/v2/sync/metas/tasks/refresh", null, String.class);
        List<TaskMetaEntity> tasks = this.taskMetaRepository.findAll();
        // Still two rows, so the second refresh updated the existing rows and inserted none.
        assertEquals(2, tasks.size());
        assertEquals("syncAll();", this.taskMetaRepository.findByTaskId("task-sync-customers").orElseThrow().getTaskScript());
    }
}
