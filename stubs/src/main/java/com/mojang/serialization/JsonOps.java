// Stand-in for DataFixerUpper's JsonOps: DynamicOps over Gson's JSON tree.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }

    @Override
    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    @Override
    public JsonElement createNumeric(Number value) {
        return new JsonPrimitive(value);
    }

    @Override
    public JsonElement createBoolean(boolean value) {
        return new JsonPrimitive(value);
    }

    @Override
    public JsonElement createList(List<JsonElement> values) {
        final var array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    @Override
    public JsonElement createMap(Map<String, JsonElement> values) {
        final var object = new JsonObject();
        values.forEach(object::add);
        return object;
    }

    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        // Only a string primitive passes; DataFixerUpper's JsonOps also reads a number as its
        // text.
        if (input instanceof JsonPrimitive primitive && primitive.isString())
            return DataResult.success(primitive.getAsString());
        return DataResult.error("Not a string: " + input);
    }

    @Override
    public DataResult<Number> getNumberValue(JsonElement input) {
        // Only a number primitive passes; DataFixerUpper's JsonOps also reads a boolean as 1 or 0
        // and, in the other direction, a number as a boolean.
        if (input instanceof JsonPrimitive primitive && primitive.isNumber())
            return DataResult.success(primitive.getAsNumber());
        return DataResult.error("Not a number: " + input);
    }

    @Override
    public DataResult<Boolean> getBooleanValue(JsonElement input) {
        if (input instanceof JsonPrimitive primitive && primitive.isBoolean())
            return DataResult.success(primitive.getAsBoolean());
        return DataResult.error("Not a boolean: " + input);
    }

    @Override
    public DataResult<List<JsonElement>> getList(JsonElement input) {
        if (input instanceof JsonArray array)
            return DataResult.success(new ArrayList<>(array.asList()));
        return DataResult.error("Not a list: " + input);
    }

    @Override
    public DataResult<Map<String, JsonElement>> getMap(JsonElement input) {
        if (input instanceof JsonObject object)
            return DataResult.success(new LinkedHashMap<>(object.asMap()));
        return DataResult.error("Not a map: " + input);
    }
}
