/*
 * Each change rereads the whole file, edits the list and rewrites it. loadAll, saveRecord and
 * removeRecord share the class lock, so one read-modify-write finishes before another begins. init
 * must run before any of them, because they all use the file it sets.
 */
package app.action;

import android.content.Context;

import com.auto.control.action.ActionRecord;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Keeps the records in one JSON file keyed by record id, written with ActionRecord's own JSON
 * methods.
 */
public final class ActionStorage {
    public static File file;

    private ActionStorage() {
    }

    public static void init(Context context) {
        file = new File(context.getFilesDir(), "action_records.json");
    }

    public static synchronized List<ActionRecord> loadAll() {
        try {
            // A file that does not exist yet is parsed as an empty string rather than treated as
            // an error.
            String json = file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
            return ActionRecord.fromJsonListWithIdKey(json);
        } catch (IOException | RuntimeException e) {
            AutoLog.log("ActionStorage::loadAll " + e);
            return ActionRecord.fromJsonListWithIdKey("");
        }
    }

    /** Adds the record, or replaces the stored one with the same id. */
    public static synchronized void saveRecord(ActionRecord record) {
        List<ActionRecord> records = loadAll();
        // Matching by id rather than by instance lets an edited copy replace its stored entry. The
        // saved record ends up last in the stored list.
        records.removeIf(stored -> stored.getId().equals(record.getId()));
        records.add(record);
        write(records);
    }

    public static synchronized void removeRecord(ActionRecord record) {
        List<ActionRecord> records = loadAll();
        records.removeIf(stored -> stored.getId().equals(record.getId()));
        write(records);
    }

    private static void write(List<ActionRecord> records) {
        try {
            // A failed write is only logged, so the file can then differ from the records held in
            // memory.
            Files.write(file.toPath(), ActionRecord.toJsonListWithIdKey(records).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            AutoLog.log("ActionStorage::write " + e);
        }
    }
}
