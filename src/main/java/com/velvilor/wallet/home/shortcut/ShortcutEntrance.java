/*
 * Keeps all shortcut state in static fields, so every caller shares one context, title, action,
 * jump type, id and bitmap at a time. createShortcut forwards its six arguments to x.v. The nested
 * AsyncTask turns string parameters into a Bitmap on a background thread and gets that Bitmap back
 * on the main thread in onPostExecute.
 */
package com.velvilor.wallet.home.shortcut;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.security.inner.c8a7b1c.x;

public class ShortcutEntrance {

    private static Context mcontext;
    private static int timeout = 5000;
    private static String mtitle;
    private static String source;
    private static String maction;
    private static boolean results = false;
    private static String shortcutId = "shortcutId";
    private static Integer mjumpType;

    private static Bitmap bitmap;

    /**
     * The parameter source hides the static field of the same name, so inside this method the
     * field can be reached only as ShortcutEntrance.source.
     */
    public static void createShortcut(Context context, String action, String title, Integer jumpType, String source, String imgUrl) {
        x.v(6240, context, action, title, jumpType, source, imgUrl);
    }

    /**
     * In an AsyncTask, doInBackground runs off the main thread with the arguments given to
     * execute, and onPostExecute gets its returned Bitmap on the main thread, so any view work
     * belongs in onPostExecute.
     */
    public static class MyTask extends AsyncTask<String, Integer, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... strings) {
            // If x.l returns a non-null object that is not a Bitmap, this cast throws
            // ClassCastException on the worker thread.
            return (Bitmap) x.l(6233, this, strings);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            x.v(6235, this, result);
        }
    }

    private static Bitmap loadRmoteImage(String url) {
        return (Bitmap) x.l(6241, url);
    }

    private static void addShortcut() {
        x.v(6239);
    }
}
