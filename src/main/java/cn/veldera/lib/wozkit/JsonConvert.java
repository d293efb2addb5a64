/*
 * Parses a JSON object string into a Map using a new ObjectMapper on each call. Nested objects
 * become maps and arrays become lists.
 */
package cn.veldera.lib.wozkit;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;

/**
 * JSON helpers over Jackson.
 */
public class JsonConvert {

    public static Map<String, Object> toMap(String json) throws IOException {
        return new ObjectMapper().readValue(json, new TypeReference<Map<String, Object>>() {
        });
    }
}
