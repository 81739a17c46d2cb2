// Stand-in for the Bmob cloud SDK (the server can't be had here): rows are JSON files in a local folder.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.Writer;
import java.util.UUID;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

public class BmobObject implements Serializable {
    String objectId;

    public String getObjectId() {
        return objectId;
    }

    static File store() {
        return new File(System.getProperty("bmob.store", "bmob-store"));
    }

    public void save(final SaveListener<String> listener) {
        File dir = new File(store(), getClass().getSimpleName());
        // The id is made on the device here, and no createdAt or updatedAt is set; in the Bmob SDK
        // the server assigns these on save.
        objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        BmobException error = null;
        dir.mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new File(dir, objectId + ".json")), "UTF-8")) {
            new Gson().toJson(this, w);
        } catch (IOException e) {
            objectId = null;
            error = new BmobException(9015, "save failed: " + e.getMessage());
        }
        final String id = objectId;
        final BmobException e = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.done(id, e);
            }
        });
    }
}
