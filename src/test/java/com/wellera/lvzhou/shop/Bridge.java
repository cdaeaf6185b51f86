/*
 * Invokes, by reflection, a named @JavascriptInterface method on the object a screen's WebView
 * registered as "android", passing only String arguments, as the page's script would.
 */
package com.wellera.lvzhou.shop;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.wellera.lvzhou.R;

import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

/** Calls a method of the JavaScript interface a screen's WebView exposes as "android", as its page would. */
final class Bridge {
    private Bridge() {
    }

    static void call(Fragment screen, String method, String... args) {
        WebView web = screen.getView().findViewById(R.id.web_view);
        // Robolectric's WebView shadow returns the object that was registered under that name.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        try {
            // Only the class's own declared methods are searched, not inherited ones; the first
            // one that matches by name, argument count and annotation is called, and then the
            // search stops.
            for (Method m : bridge.getClass().getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length
                        && m.isAnnotationPresent(JavascriptInterface.class)) {
                    // Lets the call through even when the method or its class isn't public.
                    m.setAccessible(true);
                    m.invoke(bridge, (Object[]) args);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, including an exception thrown by the
            // bridge method itself, which arrives wrapped as InvocationTargetException.
            throw new IllegalStateException(e);
        }
        throw new AssertionError("no @JavascriptInterface " + method);
    }
}
