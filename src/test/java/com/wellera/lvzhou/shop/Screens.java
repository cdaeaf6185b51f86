package com.wellera.lvzhou.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the shop tests read off the screens: the top fragment, visible texts, a row by its text. */
final class Screens {
    private Screens() {
    }

    /** The main screen with the shop tab shown. */
    static MainActivity shopTab(AppTestSupport app) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.idle();
        app.click(main.getWindow().getDecorView(), R.id.tv_tab_shopping);
        return main;
    }

    /** Starts the activity the app asked for last (its intent), as the system would. */
    static <T extends Activity> T follow(AppTestSupport app, Class<T> type) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null || !i.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + i);
        }
        T a = Robolectric.buildActivity(type, i).setup().get();
        app.idle();
        return a;
    }

    /** The fragment on top of the activity's stack (a started fragment, else the root). */
    static Fragment top(Activity a) {
        List<Fragment> fs = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
        for (int i = fs.size() - 1; i >= 0; i--) {
            Fragment f = fs.get(i);
            if (f.isAdded() && !f.isHidden() && f.getView() != null) {
                return f;
            }
        }
        throw new AssertionError("no fragment shown");
    }

    /** Texts of the shown TextViews under v, depth first. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The shown TextView under v with exactly this text. */
    static TextView withText(View v, String text) {
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return (TextView) v;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    TextView t = withText(((ViewGroup) v).getChildAt(i), text);
                    if (t != null) {
                        return t;
                    }
                }
            }
        }
        return null;
    }

    /** Clicks the row (the RecyclerView child) holding this text. */
    static void clickRow(AppTestSupport app, View screen, String text) {
        View v = withText(screen, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(screen));
        }
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        app.idle();
    }
}
