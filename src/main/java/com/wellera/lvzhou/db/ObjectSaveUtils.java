/*
 * Caches serializable objects with Java serialization, one file per key, named "object_" plus the
 * key, in the app's private files directory. Saving overwrites the previous file for that key.
 */
package com.wellera.lvzhou.db;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 以文件缓存可序列化对象（如省市区列表），一个 key 一个文件
 */
public class ObjectSaveUtils {

    private ObjectSaveUtils() {
    }

    private static File file(Context context, String key) {
        return new File(context.getFilesDir(), "object_" + key);
    }

    /**
     * 保存对象；对象须可序列化，失败时不保存
     */
    public static void saveObject(Context context, String key, Object object) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(context, key)))) {
            out.writeObject(object);
        } catch (Exception e) {
            // Deleting the partly written file means getObject later returns null instead of
            // reading a broken stream.
            file(context, key).delete();
        }
    }

    /**
     * 读取对象；没有保存过或读取失败时返回 null
     */
    public static Object getObject(Context context, String key) {
        File f = file(context, key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            // The caller must cast the result; a class changed incompatibly since saving fails to
            // read and gives null.
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
