/*
 * Both methods wrap Jackson's checked JsonProcessingException in UncheckedIOException. Callers
 * therefore need no try block, but a bad payload surfaces as a runtime failure. The injected
 * ObjectMapper carries the service's Jackson settings.
 */
package com.synefen.saas.core.components;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.stereotype.Component;

import java.io.UncheckedIOException;

/**
 * Turns objects into JSON and back with the service's ObjectMapper; failures are unchecked.
 */
@Component
public class JsonProvider {
    private final ObjectMapper objectMapper;

    public JsonProvider(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public String getJson(Object data) {
        try {
            return this.objectMapper.writeValueAsString(data);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * type is a plain class, so nested values come back as Jackson's defaults. For Map.class, JSON
     * objects inside become maps and arrays become lists.
     */
    public <T> T getData(String json, Class<T> type) {
        try {
            return this.objectMapper.readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }
}
