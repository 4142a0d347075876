// Stand-in for the Bmob backend SDK (no registry serves it): a small local store doing the real work.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.JsonObject;

/**
 * A row of the table named after the subclass. Its fields are the columns.
 */
public class BmobObject {
    private String objectId;
    private String createdAt;
    private String updatedAt;

    public String getObjectId() {
        return objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Inserts this object as a new row and answers its objectId.
     */
    public void save(final SaveListener<? super String> listener) {
        String now = BmobStore.now();
        objectId = BmobStore.newObjectId();
        createdAt = now;
        updatedAt = now;
        BmobStore.insert(getClass(), BmobStore.GSON.toJsonTree(this).getAsJsonObject());
        final String id = objectId;
        BmobStore.post(() -> listener.done(id, null));
    }

    /**
     * Writes this object's fields into the row with the given objectId.
     */
    public void update(String objectId, final UpdateListener listener) {
        String now = BmobStore.now();
        JsonObject row = BmobStore.update(getClass(), objectId, BmobStore.GSON.toJsonTree(this).getAsJsonObject(), now);
        final BmobException error;
        if (row == null) {
            error = new BmobException("object not found for objectId " + objectId);
        } else {
            this.objectId = objectId;
            createdAt = row.get("createdAt").getAsString();
            updatedAt = now;
            error = null;
        }
        BmobStore.post(() -> listener.done(error));
    }

    public void update(UpdateListener listener) {
        update(objectId, listener);
    }
}
