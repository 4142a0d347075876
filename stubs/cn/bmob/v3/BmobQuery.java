// Stand-in for the Bmob backend SDK (no registry serves it): queries on the local store.
package cn.bmob.v3;

import cn.bmob.v3.listener.FindListener;

import com.google.gson.JsonElement;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BmobQuery<T> {
    private final Map<String, JsonElement> where = new LinkedHashMap<>();

    public void addWhereEqualTo(String key, Object value) {
        where.put(key, BmobStore.GSON.toJsonTree(value));
    }

    /**
     * The table is the listener's type argument, e.g. new FindListener&lt;BackupDbFile&gt;() {}.
     */
    public void findObjects(final FindListener<T> listener) {
        Type table = ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        final List<T> list = BmobStore.find(table, where);
        BmobStore.post(() -> listener.done(list, null));
    }
}
