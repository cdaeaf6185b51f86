package com.wellera.lvzhou;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.allen.library.RxHttpUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.imsdk.LocalIMStore;
import com.tencent.qcloud.tim.uikit.TUIKit;
import io.rong.imkit.RongIM;
import com.wellera.lvzhou.api.ApiConfig;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.util.SPUtils;
import com.wellera.lvzhou.wallet.Configs;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubserver.StubServer;
import stubserver.User;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by all the tests: {@code @Rule public AppTestSupport app = new AppTestSupport();}
 * starts a fresh stub server (app.server) and points the app at it, runs RxJava synchronously, and
 * afterwards stops the server and clears what outlives a test in static state.
 */
public class AppTestSupport extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setSingleSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // utilcode keeps the first test's Application and activities (ActivityUtils starts from its top activity)
        Utils.init(RuntimeEnvironment.getApplication());
        // a click whose debounce ended with the last test's looper would leave ButterKnife's clicks off
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // nor may the picture picker's, which drops an opening within 800 ms of real time of the last test's
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
        server = StubServer.start();
        ApiConfig.BASE_URL = Configs.BASE_URL = ApiConfig.BASE_VIDEO_URL = server.baseUrl();
        ShadowUploadManager.server = server;
        RxHttpUtils.getInstance().config().setBaseUrl(ApiConfig.BASE_URL);
    }

    @Override
    protected void after() {
        // a window left open is laid out again when a late post changes one of its views (VerifyTextView's
        // Timer ticks for 60 s); in the next test's set-up, before its Application exists, that throws
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            windows.removeViewImmediate(v);
        }
        // the IM kits are emptied here, not in before(): MyApplication.onCreate, which runs before
        // each test's before(), registers the app's message types and providers into them
        LocalIMStore.reset();
        RongIM.reset();
        // image loads still running would post their result to the main looper during the next test's set-up
        Glide.tearDown();
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        MyApplication.setToken(null);
        MyApplication.setAccessToken(null);
        MyApplication.setUserInfo(null);
        // screens of this test stay registered on the default bus otherwise
        setStatic(EventBus.class, "defaultInstance", null);
    }

    private static void setStatic(Class<?> c, String name, Object value) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new user signed in as LoginFragment leaves it: prefs, MyApplication tokens, IM login. */
    public User signIn(String phone, String password) {
        User u = server.createUser(phone, password);
        String token = server.issueToken(u);
        Application c = RuntimeEnvironment.getApplication();
        SPUtils.setSharePre(c, "token", token);
        SPUtils.setSharePre(c, "userId", u.imIdentifier);
        SPUtils.setSharePre(c, "userSig", u.userSig);
        SPUtils.setSharePre(c, "userMobile", phone);
        MyApplication.setToken(token);
        MyApplication.setAccessToken("Bearer " + token);
        TUIKit.login(u.imIdentifier, u.userSig, null);
        idle();
        return u;
    }

    /** Runs what is queued on the main looper, a second of it (click filters and posted work). */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The view of the screen on top: the last shown fragment's, else the activity's. */
    public View screen(Activity a) {
        List<Fragment> fs = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
        for (int i = fs.size() - 1; i >= 0; i--) {
            Fragment f = fs.get(i);
            if (f.isAdded() && !f.isHidden() && f.getView() != null) {
                return f.getView();
            }
        }
        return a.getWindow().getDecorView();
    }

    public void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public void click(View screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** The class name of the next activity started, or null. */
    public String nextStarted() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The screen's saved state, passed through a parcel as when the process has been ended. */
    public Bundle savedThroughParcel(Activity a) {
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(a, state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel.readBundle(AppTestSupport.class.getClassLoader());
    }

    /** The picture picker's answer with this photo picked (three bytes written to it), compressed as itself. */
    public Intent pickedPhoto(File photo) throws IOException {
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setFileName(photo.getName());
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /** The text of the last toast (ToastUtils draws its text into the toast's own view). */
    public String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        View v = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
