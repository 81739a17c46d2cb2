// Stand-in for the Bmob cloud SDK (the server can't be had here): reads a row from the local JSON store.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

public class BmobQuery<T> {

    public void getObject(String objectId, final QueryListener<T> listener) {
        Type type = ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // The row comes from a local JSON file named by objectId in a folder named after the
        // listener's type argument, not from the Bmob cloud server.
        File file = new File(new File(BmobObject.store(), ((Class<?>) type).getSimpleName()), objectId + ".json");
        T row = null;
        try (Reader r = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            row = new Gson().fromJson(r, type);
            if (row instanceof BmobObject) {
                ((BmobObject) row).objectId = objectId;
            }
        } catch (Exception ignored) {
            row = null;
        }
        final T result = row;
        final BmobException e = row == null ? new BmobException(101, "object not found for the objectId: " + objectId) : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.done(result, e);
            }
        });
    }
}
