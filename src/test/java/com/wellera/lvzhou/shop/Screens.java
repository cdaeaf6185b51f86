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

    /**
     * Per test: ButterKnife's click filter (a static) starts open; a click of an earlier test whose
     * re-enabling never ran would block every @OnClick otherwise.
     */
    static void fresh() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** The row (the child of a list) holding this text. */
    static View row(View screen, String text) {
        View v = withText(screen, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(screen));
        }
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the row (the child of a list) holding this text. */
    static void clickRow(AppTestSupport app, View screen, String text) {
        row(screen, text).performClick();
        app.idle();
    }

    /** The texts of the views with this id in the rows of the lists under v, in order. */
    static List<String> column(View v, int id) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(column(((ViewGroup) v).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The view with this id that is not in a list row (the page's own, where rows reuse the id). */
    static View outsideLists(View v, int id) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = outsideLists(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the popup window shown last. */
    static View popup() {
        android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (w == null || !w.isShowing()) {
            throw new AssertionError("no popup shown");
        }
        return w.getContentView();
    }

    /** Clicks the shown TextView with this text. */
    static void clickText(AppTestSupport app, View screen, String text) {
        TextView t = withText(screen, text);
        if (t == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(screen));
        }
        t.performClick();
        app.idle();
    }
}
