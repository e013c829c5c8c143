/*
 * Tests the request classes' JSON binding and their conversion to domain commands, using a
 * JsonProvider built on a plain Jackson mapper outside Spring. A shared DATA_SETS payload feeds
 * both the direct-DB and the FTP requests, and assertDataSet checks the one data set wherever it
 * lands. Validation messages and the FTP callback's JSON shape are compared word for word.
 */
package com.synefen.sync.apis.requests;

import com.synefen.runtime.domain.metas.commands.CreateFormSyncMetaCommand;
import com.synefen.runtime.domain.syncs.commands.CreateDataSyncCommand;
import com.synefen.runtime.domain.syncs.commands.CreateDataSyncMapCommand;
import com.synefen.runtime.domain.syncs.commands.CreateFtpDataSyncCommand;
import com.synefen.saas.core.components.JsonProvider;
import com.synefen.sync.apis.responses.SyncViaFtpCallbackResponse;
import org.junit.jupiter.api.Test;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RequestsTests {
    /**
     * Built directly, so no application context is needed. The builder applies Spring's default
     * Jackson settings, such as ignoring unknown properties.
     */
    private final JsonProvider json = new JsonProvider(Jackson2ObjectMapperBuilder.json().build());

    /**
     * One data set s1 under map key customers, with record r1 named Ann and deleted id r0. It also
     * carries file paths payload.csv and one URL mapping from u to payload.csv.
     */
    private static final String DATA_SETS = "{\"dataSets\":[{\"id\":\"s1\",\"mapKey\":\"customers\","
            + "\"dataRecords\":[{\"id\":\"r1\",\"name\":\"Ann\"}],\"deletedIds\":[\"r0\"]}],"
            + "\"filePaths\":\"payload.csv\",\"urlFilePathMappings\":{\"u\":\"payload.csv\"}}";

    private static void assertDataSet(CreateDataSyncCommand.DataSet dataSet) {
        assertEquals("s1", dataSet.getId());
        assertEquals("customers", dataSet.getMapKey());
        // Records bind as ordered maps, so a column is read by its name.
        assertEquals("Ann", dataSet.getDataRecords().iterator().next().get("name"));
        // List.of equals any List with the same elements in the same order, whatever List type the
        // binding produced.
        assertEquals(List.of("r0"), dataSet.getDeletedIds());
    }

    @Test
    void dataMapRequestCarriesMapKeyAndJdbcMap() {
        // DataMapRequest binds the JSON, and getCommand turns it into the domain command.
        CreateDataSyncMapCommand command = json.getData(
                "{\"mapKey\":\"customers\",\"jdbcMap\":{\"table\":\"tlk_customer\",\"columns\":{\"a\":\"b\"}}}",
                DataMapRequest.class).getCommand();
        assertEquals("customers", command.getMapKey());
        assertEquals("tlk_customer", command.getJdbcMap().get("table"));
        // A nested object inside the JDBC map stays a map, and Map.of equals any map with the same
        // entries.
        assertEquals(Map.of("a", "b"), command.getJdbcMap().get("columns"));
    }

    @Test
    void formSyncRequestKeepsEachFormSyncInOrder() {
        // List.copyOf gives an indexable copy, so the assertions can show that the JSON order was
        // kept.
        List<CreateFormSyncMetaCommand.FormSync> syncs = List.copyOf(json.getData("{\"formSyncs\":["
                + "{\"appId\":\"a\",\"formId\":\"f1\",\"online\":true,\"targetId\":\"t1\",\"config\":{\"mode\":\"full\"}},"
                + "{\"appId\":\"a\",\"formId\":\"f2\",\"online\":false,\"note\":\"n\"}]}",
                FormSyncRequest.class).getCommand().getFormSyncs());
        assertEquals("f1", syncs.get(0).getFormId());
        // isOnline is the Lombok getter for the boolean field.
        assertTrue(syncs.get(0).isOnline());
        assertEquals("t1", syncs.get(0).getTargetId());
        assertEquals("full", syncs.get(0).getConfig().get("mode"));
        assertEquals("f2", syncs.get(1).getFormId());
        assertFalse(syncs.get(1).isOnline());
        // The second entry has no target id or config; only its note is checked.
        assertEquals("n", syncs.get(1).getNote());
    }

    @Test
    void directlyDbRequestCarriesDataSetsAndFiles() {
        SyncViaDirectlyDbDataImportRequest request = json.getData(DATA_SETS, SyncViaDirectlyDbDataImportRequest.class);
        // With one data set present, validate passes before getCommand runs.
        request.validate();
        CreateDataSyncCommand command = request.getCommand();
        assertDataSet(command.getDataSets().iterator().next());
        assertEquals("payload.csv", command.getFilePaths());
        assertEquals(Map.of("u", "payload.csv"), command.getUrlFilePathMappings());

        // An empty list fails validation with exactly this message.
        request.setDataSets(List.of());
        assertEquals("数据源不能为空", assertThrows(IllegalArgumentException.class, request::validate).getMessage());
    }

    @Test
    void ftpRequestTakesFilesFromPayloadUnlessItHasItsOwn() {
        SyncViaFtpDataImportRequest request = new SyncViaFtpDataImportRequest();
        // Here every quote in the payload is backslash-escaped. getCommand must still yield the
        // same data set that the plain payload gives later.
        request.setData(DATA_SETS.replace("\"", "\\\""));
        request.setBusinessType("crm");
        // Own mappings are set, but with no own file paths the payload's paths and mappings are
        // used, as the next assertions show.
        request.setUrlFilePathMappings(Map.of("v", "own.csv"));
        CreateFtpDataSyncCommand command = request.getCommand(json);
        assertDataSet(command.getDataSets().iterator().next());
        assertEquals("crm", command.getBusinessType());
        assertEquals("payload.csv", command.getFilePaths());
        assertEquals(Map.of("u", "payload.csv"), command.getUrlFilePathMappings());

        // This time the payload is plain and the request has its own file paths.
        request.setData(DATA_SETS);
        request.setFilePaths("own.csv");
        command = request.getCommand(json);
        assertDataSet(command.getDataSets().iterator().next());
        // With own file paths set, the request's own paths and mappings replace the payload's.
        assertEquals("own.csv", command.getFilePaths());
        assertEquals(Map.of("v", "own.csv"), command.getUrlFilePathMappings());
    }

    @Test
    void ftpCallbackCarriesDataAndMessage() {
        // Serializes the response and reads it back as a Map, so the JSON field names and values
        // are checked rather than the getters.
        Map<?, ?> sent = json.getData(json.getJson(SyncViaFtpCallbackResponse.create(true, List.of("r1"), "完成")), Map.class);
        assertEquals(List.of("r1"), sent.get("data"));
        assertEquals("完成", sent.get("msg"));
        // With true as the first argument, the JSON carries retType as the string "0".
        assertEquals("0", sent.get("retType"));
    }

    @Test
    void ftpRequestRefusesEmptyDataOrBusinessType() {
        SyncViaFtpDataImportRequest request = new SyncViaFtpDataImportRequest();
        request.setBusinessType("crm");
        // No data has been set yet, so validate rejects the missing data first.
        assertEquals("data不能为空!", assertThrows(IllegalArgumentException.class, request::validate).getMessage());
        request.setData(DATA_SETS);
        request.setBusinessType("");
        // An empty business type is refused as well, with its own message.
        assertEquals("businessType不能为空!", assertThrows(IllegalArgumentException.class, request::validate).getMessage());
    }
}
