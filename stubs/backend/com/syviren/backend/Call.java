// Test-only stand-in for the canteen web service: one SOAP call, with its parameters, caller and reply.
package com.syviren.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Call {
    final Map<String, String> p;
    final State st;
    State.User user;
    List<Object> result = new ArrayList<>();
    String resultStr = "";

    Call(Map<String, String> p, State st) {
        this.p = p;
        this.st = st;
    }

    String s(String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    int i(String k) {
        return toInt(s(k));
    }

    JsonArray arr(String k) {
        JsonElement e = json(k);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonObject obj(String k) {
        JsonElement e = json(k);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private JsonElement json(String k) {
        try {
            JsonElement e = s(k).isEmpty() ? null : JsonParser.parseString(s(k));
            return e == null ? new JsonObject() : e;
        } catch (JsonParseException e) {
            throw fail(4, "参数格式错误：" + k);
        }
    }

    State.User merchant() {
        if (!user.merchant) throw fail(9, "无权限操作");
        return user;
    }

    Call db(int total, Object... kv) {
        result = new ArrayList<>(List.of(m("total", total, "DataBase", m(kv))));
        return this;
    }

    Call list(List<?> items) {
        result = new ArrayList<>(items);
        return this;
    }

    Call str(String s) {
        resultStr = s;
        return this;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static <T> List<T> page(List<T> all, int start, int limit) {
        if (limit <= 0) return all;
        int from = Math.min(all.size(), Math.max(0, start) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    static Fail fail(int code, String msg) {
        return new Fail(code, msg);
    }

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }
}
