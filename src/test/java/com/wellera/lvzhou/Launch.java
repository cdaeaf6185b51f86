package com.wellera.lvzhou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellera.lvzhou.ui.activity.LoginActivity;
import com.wellera.lvzhou.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test (surefire's default pattern skips it):
 * {@code mvn test -Dtest=Launch}. Starts the stub server, launches SplashActivity with MyApplication,
 * follows the activities it opens (signing in a user registered on the server at the login screen),
 * prints the texts of each screen shown (and of a dialog over it) and saves the last one as
 * target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void launch() throws Exception {
        System.out.println("stub server: " + app.server.baseUrl());
        // the server starts empty: a registered user signs in on the login screen, as a person would
        app.server.createUser("13800000000", "123456");
        Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
        app.idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            app.idle();
            if (shown instanceof LoginActivity) {
                printScreen(shown);
                Dialog privacy = ShadowDialog.getLatestDialog();
                if (privacy != null && privacy.isShowing()) {
                    privacy.findViewById(R.id.dialog_btn_agree).performClick();
                    app.idle();
                }
                System.out.println("signing in as 13800000000 / 123456");
                app.type(app.screen(shown), R.id.et_phone, "13800000000");
                app.type(app.screen(shown), R.id.et_pwd, "123456");
                app.click(app.screen(shown), R.id.tv_login);
            }
        }
        View root = printScreen(shown);
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // a dialog has its own window: drawn dimmed over the screen, centred
            View d = dialog.getWindow().getDecorView();
            if (d.getWidth() == 0) {
                d.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
                d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
            }
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File png = new File("target/launch.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /** Prints the activity's name and texts, and those of a dialog over it; returns its root view. */
    private static View printScreen(Activity shown) {
        View root = shown.getWindow().getDecorView();
        System.out.println("screen: " + shown.getClass().getName());
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView());
        }
        return root;
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) {
                System.out.println("  " + s);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
