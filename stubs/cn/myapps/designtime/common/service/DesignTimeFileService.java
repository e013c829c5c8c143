/*
 * Stand-in for the cn.myapps design-time platform, a host that cannot be had here: only the
 * members that this service calls, read from the design-time JSON file (see DesignTimeFileService).
 */
package cn.myapps.designtime.common.service;

import cn.myapps.common.data.DataPackage;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Reads one array of the JSON file named by the system property myapps.designtime.file (default
 * stubs/designtime.json) at every query, so an edit of the file shows at the next one.
 */
public abstract class DesignTimeFileService<T> {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final String key;
    private final Class<T> type;

    protected DesignTimeFileService(String key, Class<T> type) {
        this.key = key;
        this.type = type;
    }

    /**
     * Pages start at 1; page 1 with Integer.MAX_VALUE lines is everything. The two leading filters
     * are left empty by the callers and ignored here.
     */
    public DataPackage<T> query(String first, String second, int page, int lines) throws IOException {
        JsonNode root = MAPPER.readTree(new File(System.getProperty("myapps.designtime.file", "stubs/designtime.json")));
        List<T> all = MAPPER.convertValue(root.path(this.key),
                MAPPER.getTypeFactory().constructCollectionType(List.class, this.type));
        return new DataPackage<>(all.stream().skip((long) (page - 1) * lines).limit(lines).toList());
    }
}
