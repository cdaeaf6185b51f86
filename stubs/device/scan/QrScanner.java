// Stand-in for the phone camera with its QR-code decoder (a device): no camera runs here. What is in
// front of the lens is set with show(text) (test code, or whoever drives the app); a started scanner
// reports it as decoded on the main looper, and reports nothing while nothing is shown.
package device.scan;

import android.os.Handler;
import android.os.Looper;

public final class QrScanner {

    public interface Listener {
        void onDecoded(String text);
    }

    private static String inView;
    private static Listener listener;

    private QrScanner() {
    }

    /** Puts a code in front of the lens (null takes it away); a running scanner decodes it. */
    public static synchronized void show(String text) {
        inView = text;
        deliver();
    }

    /** Starts decoding for listener; a code already in view is reported at once. */
    public static synchronized void start(Listener l) {
        listener = l;
        deliver();
    }

    public static synchronized void stop() {
        listener = null;
    }

    private static void deliver() {
        if (listener == null || inView == null) {
            return;
        }
        final Listener l = listener;
        final String text = inView;
        inView = null;
        new Handler(Looper.getMainLooper()).post(() -> l.onDecoded(text));
    }
}
