package com.wellera.lvzhou.group;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.util.SPUtils;
import com.wellera.lvzhou.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.User;

import static org.robolectric.Shadows.shadowOf;

/** The ways into the group screens from the start, shared by the group tests. */
class GroupScreens {
    private final AppTestSupport app;
    MainActivity main;

    GroupScreens(AppTestSupport app) {
        this.app = app;
    }

    /** The main screen as after login: the Home tab (the first) is shown. */
    View openHomeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.idle();
        return main.getWindow().getDecorView();
    }

    /** An activity the last one started (by its intent), created and shown. */
    <T extends Activity> T startedActivity(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("did not start " + type.getSimpleName() + ": " + next);
        }
        T act = Robolectric.buildActivity(type, next).setup().get();
        app.idle();
        return act;
    }

    /** The screen on top of the main stack (MainFragment's start() target). */
    Fragment top(FragmentActivity act) {
        List<Fragment> fs = act.getSupportFragmentManager().getFragments();
        for (int i = fs.size() - 1; i >= 0; i--) {
            Fragment f = fs.get(i);
            if (f.isAdded() && !f.isHidden() && f.getView() != null && !(f instanceof DialogFragment)) {
                return f;
            }
        }
        return null;
    }

    /** The list row showing text (the RecyclerView child holding it). */
    static View row(View root, String text) {
        for (RecyclerView list : all(root, RecyclerView.class)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(root));
    }

    /** Types into a search field and presses Enter, as the keyboard's search key does. */
    void search(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        app.idle();
    }

    /** The content of the pop-up menu last shown. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The dialog last shown, its window's views. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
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

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts shown under v, in layout order. */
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

    /** Leaves the app signed in as u (an account that exists), as a login would. */
    void signInAs(User u) {
        String token = app.server.issueToken(u);
        Application c = RuntimeEnvironment.getApplication();
        SPUtils.setSharePre(c, "token", token);
        SPUtils.setSharePre(c, "userId", u.imIdentifier);
        MyApplication.setToken(token);
        MyApplication.setAccessToken("Bearer " + token);
        MyApplication.setUserInfo(null);
    }

    /** A tap on the tab (of a tab strip) with this title. */
    void tab(View screen, String title) {
        for (TextView t : all(screen, TextView.class)) {
            if (title.contentEquals(t.getText()) && t.isShown()) {
                View tab = t;
                while (!tab.isClickable()) {
                    tab = (View) tab.getParent();
                }
                tab.performClick();
                app.idle();
                // the pager's page scroll runs on drawn frames: let it finish as a frame would
                for (ViewPager pager : all(screen, ViewPager.class)) {
                    pager.computeScroll();
                }
                app.idle();
                return;
            }
        }
        throw new AssertionError("no tab " + title + " in " + texts(screen));
    }

    /** A tap on the (shown) text, or on the nearest clickable view around it. */
    void tapText(View screen, String text) {
        for (TextView t : all(screen, TextView.class)) {
            if (text.contentEquals(t.getText()) && t.isShown()) {
                View v = t;
                while (!v.isClickable()) {
                    v = (View) v.getParent();
                }
                v.performClick();
                app.idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(screen));
    }

    /** The messages of an IM conversation, newest first. */
    List<TIMMessage> groupMessages(TIMConversationType type, String peer) {
        List<TIMMessage> out = new ArrayList<>();
        TIMManager.getInstance().getConversation(type, peer).getMessage(50, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                out.addAll(messages);
            }
        });
        app.idle();
        return out;
    }

    /** The list page of the category shown on the Home tab (the pager keeps its neighbours too). */
    static View homePage(View home) {
        ViewPager pager = home.findViewById(R.id.vp_home_groups);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The tab of the home category list with this name. */
    void homeCategory(View home, String name) {
        for (TextView t : all(home.findViewById(R.id.tl_home_groups), TextView.class)) {
            if (name.contentEquals(t.getText())) {
                View tab = t;
                while (!tab.isClickable()) {
                    tab = (View) tab.getParent();
                }
                tab.performClick();
                app.idle();
                return;
            }
        }
        throw new AssertionError("no category tab " + name);
    }
}
