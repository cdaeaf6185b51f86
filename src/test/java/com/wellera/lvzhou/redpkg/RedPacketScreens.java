package com.wellera.lvzhou.redpkg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.immodule.IMinit;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.im.activity.ConversationActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import stubserver.RedPacketRoutes;
import stubserver.User;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the red packet tests: the app's start, the chat, the screens the app starts. */
final class RedPacketScreens {
    private RedPacketScreens() {
    }

    /** The app's start for IM: message types, the red packet plug-in, the signed-in user in the IM kit. */
    static User start(AppTestSupport app, String phone) {
        return signIn(app, phone);
    }

    static User signIn(AppTestSupport app, String phone) {
        User u = app.signIn(phone, "secret");
        IMinit.loginIM(RuntimeEnvironment.getApplication(), u.imIdentifier);
        app.idle();
        return u;
    }

    /** A pay password the user set before (as SettingPayPwdActivity leaves it on the server). */
    static void payPassword(AppTestSupport app, User u, String pwd) {
        app.server.routes(RedPacketRoutes.class).payPasswords.put(u.id, pwd);
        u.info.put("pay_password", "set");
    }

    static Activity openChat(AppTestSupport app, Conversation.ConversationType type, String id, String title) {
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), type, id, title);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity chat = Robolectric.buildActivity(ConversationActivity.class, started).setup().get();
        app.idle();
        return chat;
    }

    /** Builds the activity the app started last, which must be of the class given. */
    static <T extends Activity> T started(AppTestSupport app, Class<T> c) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null || i.getComponent() == null || !i.getComponent().getClassName().equals(c.getName())) {
            throw new AssertionError("expected " + c.getSimpleName() + " but started " + i);
        }
        ActivityController<T> ctl = Robolectric.buildActivity(c, i).setup();
        app.idle();
        return ctl.get();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view showing exactly this text. */
    static void clickText(AppTestSupport app, View root, String text) {
        for (View v : all(root)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                app.idle();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Types the pay password into the dialog that asks for it. */
    static void typePassword(AppTestSupport app, String pwd) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_pwd)).setText(pwd);
        app.idle();
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : all(root)) {
            if (v instanceof TextView && v.isShown()) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    private static List<View> all(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
