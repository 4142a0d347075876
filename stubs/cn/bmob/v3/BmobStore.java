// Stand-in for the Bmob backend SDK (no registry serves it): the in-memory store behind the stand-in.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One table per object class, rows kept as JSON in insertion order. It lives as long as the process.
 */
final class BmobStore {

    static final Gson GSON = new Gson();

    private static final Map<Type, List<JsonObject>> tables = new HashMap<>();

    private BmobStore() {
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String newObjectId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    }

    static synchronized void insert(Type table, JsonObject row) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(table, rows);
        }
        rows.add(row);
    }

    /**
     * Writes the given fields into the row with that objectId and stamps updatedAt.
     *
     * @return the updated row, or null if the table has no such row
     */
    static synchronized JsonObject update(Type table, String objectId, JsonObject fields, String updatedAt) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null || objectId == null) {
            return null;
        }
        for (JsonObject row : rows) {
            if (objectId.equals(row.get("objectId").getAsString())) {
                for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
                    String key = entry.getKey();
                    if (!key.equals("objectId") && !key.equals("createdAt") && !key.equals("updatedAt")) {
                        row.add(key, entry.getValue());
                    }
                }
                row.addProperty("updatedAt", updatedAt);
                return row.deepCopy();
            }
        }
        return null;
    }

    /**
     * Answers fresh objects for the rows whose fields equal every given value.
     */
    static synchronized <T> List<T> find(Type table, Map<String, JsonElement> where) {
        List<T> result = new ArrayList<>();
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            return result;
        }
        for (JsonObject row : rows) {
            boolean matches = true;
            for (Map.Entry<String, JsonElement> condition : where.entrySet()) {
                JsonElement value = row.has(condition.getKey()) ? row.get(condition.getKey()) : JsonNull.INSTANCE;
                if (!value.equals(condition.getValue())) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                T item = GSON.fromJson(row, table);
                result.add(item);
            }
        }
        return result;
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
