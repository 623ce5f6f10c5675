// Part of the stand-in server for the app's hosts (StubServer): not the real service.
package com.hy.sfacer.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the server keeps between requests: each device's reports (newest last) with the history row
 * it lists for them, and how many reports each device made of each module today.
 */
class ReportStore {

    static class Entry {
        final JsonObject report;
        final JsonObject record;

        Entry(JsonObject report, JsonObject record) {
            this.report = report;
            this.record = record;
        }
    }

    private final Map<String, LinkedHashMap<String, Entry>> reports = new HashMap<>();
    private final Map<String, Integer> madeToday = new HashMap<>();
    private final Map<String, Integer> madeEver = new HashMap<>();
    private int next;

    synchronized String newId(String module) {
        return module.toLowerCase() + "-" + (++next);
    }

    synchronized int madeToday(String device, String module) {
        return madeToday.getOrDefault(LocalDate.now() + device + module, 0);
    }

    /** Keeps a report and its history row (img and attach_info) under the report's id. */
    synchronized void keep(String device, JsonObject report, String img, JsonObject attach) {
        String module = report.get("module").getAsString();
        JsonObject record = new JsonObject();
        record.addProperty("report_id", report.get("report_id").getAsString());
        record.addProperty("module", module);
        record.addProperty("img", img);
        record.addProperty("create_time", System.currentTimeMillis());
        record.add("attach_info", attach);
        reports.computeIfAbsent(device, d -> new LinkedHashMap<>()).put(report.get("report_id").getAsString(), new Entry(report, record));
        madeToday.merge(LocalDate.now() + device + module, 1, Integer::sum);
        madeEver.merge(module, 1, Integer::sum);
    }

    synchronized Entry find(String device, String id) {
        Map<String, Entry> mine = reports.get(device);
        return mine == null ? null : mine.get(id);
    }

    synchronized boolean remove(String device, String id) {
        Map<String, Entry> mine = reports.get(device);
        return mine != null && mine.remove(id) != null;
    }

    /** The device's history rows of the accepted modules, newest first. */
    synchronized List<JsonObject> records(String device, JsonArray accepted) {
        List<JsonObject> out = new ArrayList<>();
        Map<String, Entry> mine = reports.getOrDefault(device, new LinkedHashMap<>());
        for (Entry e : mine.values()) {
            if (accepted == null || accepted.contains(e.record.get("module"))) {
                out.add(0, e.record);
            }
        }
        return out;
    }

    /** Modules by how many reports were made of them, most first. */
    synchronized List<String> popular() {
        List<String> out = new ArrayList<>(madeEver.keySet());
        out.sort((a, b) -> madeEver.get(b) - madeEver.get(a));
        return out;
    }
}
