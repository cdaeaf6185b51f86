package com.wellera.lvzhou.me;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.Utils;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.dialog.RightDialogFragment;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.fragment.MineFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The way into the Me tab's screens from the start, shared by the Me tab tests. */
class MeScreens {
    private final AppTestSupport app;
    MainActivity main;

    MeScreens(AppTestSupport app) {
        this.app = app;
        // blankj keeps the first test's Application otherwise, and ActivityUtils starts go nowhere
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** The main screen as after login, then the "我的" tab: the Me tab's view. */
    View openMineTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.idle();
        app.click(main.getWindow().getDecorView(), R.id.tv_tab_mine);
        return mine().getView();
    }

    MineFragment mine() {
        MineFragment f = find(main.getSupportFragmentManager(), MineFragment.class);
        if (f == null) {
            throw new AssertionError("no Me tab");
        }
        return f;
    }

    /** The settings panel (top right of the Me tab) and a tap on one of its rows; the screen shown then. */
    View settingsRow(int row) {
        app.click(mine().getView(), R.id.iv_setting);
        DialogFragment panel = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(RightDialogFragment.class.getSimpleName());
        app.click(panel.getView(), row);
        return top().getView();
    }

    /** The screen on top of the main stack. */
    Fragment top() {
        List<Fragment> fs = main.getSupportFragmentManager().getFragments();
        for (int i = fs.size() - 1; i >= 0; i--) {
            Fragment f = fs.get(i);
            if (f.isAdded() && !f.isHidden() && f.getView() != null && !(f instanceof DialogFragment)) {
                return f;
            }
        }
        return null;
    }

    void back() {
        main.onBackPressed();
        app.idle();
    }

    /** The app's confirm dialog (CurrencyDialog) last shown: its message. */
    static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    /** "确定" on the app's confirm dialog. */
    void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_yes).performClick();
        app.idle();
    }

    /** In the picker dialog last shown: the item at index, then "确定". */
    void pick(int index) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView choices = all(picker, ListView.class).get(0);
        choices.performItemClick(choices.getChildAt(index), index, index);
        confirmPicker();
    }

    /** "确定" of the picker dialog last shown. */
    void confirmPicker() {
        for (TextView t : all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)) {
            if ("确定".contentEquals(t.getText())) {
                t.performClick();
                break;
            }
        }
        app.idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Every view of a type under v, in layout order. */
    static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) v).getChildAt(i), type));
            }
        }
        return out;
    }
}
