package com.wellera.lvzhou.moment;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.model.me.UserInfoModel;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.User;

import static org.robolectric.Shadows.shadowOf;

/** Ways through the moment screens shared by the moment tests. */
class MomentScreens {
    private final AppTestSupport app;

    MomentScreens(AppTestSupport app) {
        this.app = app;
        // ActivityUtils (which the app starts its screens with) keeps the first test's application
        // and activity list otherwise
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Starts an activity as the app starts it (by intent) and shows it. */
    <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, parceled(intent)).setup().get();
        app.idle();
        return a;
    }

    /** Hands caller the result done finished with, for the request it started done with. */
    void answer(Activity caller, Intent request, Activity done) {
        shadowOf(caller).receiveResult(request, shadowOf(done).getResultCode(), parceled(shadowOf(done).getResultIntent()));
        app.idle();
    }

    /** The activity the app started last (the intent it started), created and shown. */
    <T extends Activity> T started(Class<T> type) {
        Intent next = startedIntent();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("did not start " + type.getSimpleName() + ": " + next);
        }
        return open(type, next);
    }

    /** The intent of the activity the app started last (ActivityUtils starts from the top activity). */
    Intent startedIntent() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity top = ActivityUtils.getTopActivity();
        return next != null || top == null ? next : shadowOf(top).getNextStartedActivity();
    }

    /** Another person's request to the server, as their phone sends it (form fields). */
    String post(User as, String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request r = new Request.Builder().url(app.server.baseUrl() + path)
                .header("Authorization", "Bearer " + app.server.issueToken(as)).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(r).execute()) {
            return response.body().string();
        }
    }

    /** The data of another person's GET request, as JSON. */
    String get(User as, String path) throws IOException {
        Request r = new Request.Builder().url(app.server.baseUrl() + path)
                .header("Authorization", "Bearer " + app.server.issueToken(as)).build();
        try (Response response = new OkHttpClient().newCall(r).execute()) {
            return new JSONObject(response.body().string()).get("data").toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** A file as the picture picker hands it back. */
    LocalMedia media(File file, String mimeType) {
        LocalMedia m = new LocalMedia();
        m.setPath(file.getPath());
        m.setFileName(file.getName());
        m.setMimeType(mimeType);
        return m;
    }

    /** The picture picker's answer with these files picked. */
    Intent picked(LocalMedia... media) {
        ArrayList<LocalMedia> list = new ArrayList<>(Arrays.asList(media));
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
    }

    /**
     * The intent as the other screen gets it: the system hands extras over as copies (parcelled),
     * which Robolectric does not do by itself.
     */
    static Intent parceled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    /** The content of the popup shown last. */
    View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The user's profile in the app, as MainActivity fetches it at start (UserApi.getUserInfo). */
    void loadProfile(User u) throws IOException {
        MyApplication.setUserInfo(GsonUtils.fromJson(get(u, "v1/users/userinfo"), UserInfoModel.class));
    }

    /** The page a ViewPager under root shows now. */
    static View page(View root) {
        ViewPager pager = all(root, ViewPager.class).get(all(root, ViewPager.class).size() - 1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** A tap on v as a finger makes it: the first clickable view from v up takes it. */
    void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        app.idle();
    }

    /** The first view showing text under root. */
    static View text(View root, String text) {
        for (TextView t : all(root, TextView.class)) {
            if (t.isShown() && text.contentEquals(t.getText())) {
                return t;
            }
        }
        throw new AssertionError("no \"" + text + "\" in " + texts(root));
    }

    /** Selects the tab titled title (a TabLayout under root). */
    void tab(View root, String title) {
        for (TabLayout tabs : all(root, TabLayout.class)) {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (title.contentEquals(tabs.getTabAt(i).getText())) {
                    tabs.getTabAt(i).select();
                    app.idle();
                    return;
                }
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The list row (a RecyclerView child) that shows text. */
    static View row(View root, String text) {
        for (RecyclerView list : all(root, RecyclerView.class)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (texts(child).contains(text)) {
                    return child;
                }
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + texts(root));
    }

    /** The texts shown under root. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : all(root, TextView.class)) {
            if (t.isShown() && t.getText().length() > 0) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    static <V extends View> List<V> all(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }
}
