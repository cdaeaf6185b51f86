/*
 * Covers what happens at start-up and on the main screen. SplashActivity sends the user to
 * LoginActivity or MainActivity depending on the stored token. The privacy dialog of LoginActivity
 * must hold until the user agrees, including after the activity is recreated. MainActivity's
 * MainFragment shows exactly one child tab at a time, keeps doing so after recreation, and sends
 * the user to login when a certain event is posted.
 */
package com.wellera.lvzhou.start;

import android.app.Dialog;
import android.view.View;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.ui.activity.LoginActivity;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.activity.SecretHtmlActivity;
import com.wellera.lvzhou.ui.activity.SplashActivity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.ui.fragment.HomeFragment;
import com.wellera.lvzhou.ui.fragment.MainFragment;
import com.wellera.lvzhou.ui.fragment.MineFragment;
import com.wellera.lvzhou.ui.fragment.ShoppingFragment;
import com.wellera.lvzhou.ui.fragment.message.MessageFragment;
import com.wellera.lvzhou.util.SPUtils;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void withoutTokenTheSplashOpensLogin() {
        // No signIn has run, so the splash finds no stored token.
        Robolectric.buildActivity(SplashActivity.class).setup();
        app.idle();
        assertEquals(LoginActivity.class.getName(), app.nextStarted());
    }

    @Test
    public void thePrivacyPolicyIsAskedUntilAgreedOnce() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        app.idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The details link opens SecretHtmlActivity while the dialog stays up; refusing only shows
        // a toast and keeps the dialog.
        privacy.findViewById(R.id.dialog_details).performClick();
        assertEquals(SecretHtmlActivity.class.getName(), app.nextStarted());
        privacy.findViewById(R.id.dialog_btn_disagree).performClick();
        app.idle();
        assertEquals("您必须接受“用户隐私政策”方可使用本软件", app.lastToast());
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.dialog_btn_agree).performClick();
        app.idle();
        assertFalse(privacy.isShowing());
        Robolectric.buildActivity(LoginActivity.class).setup();
        app.idle();
        // Once consent is given, a fresh LoginActivity shows no new dialog, so the latest dialog
        // is still the same object.
        assertSame(privacy, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theRecreatedLoginScreensPrivacyDialogStillTakesTheConsent() {
        // Recreated before anything is tapped, so the agree button tested is the one on the
        // recreated activity's dialog.
        Robolectric.buildActivity(LoginActivity.class).setup().recreate();
        app.idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.dialog_btn_agree).performClick();
        app.idle();
        assertFalse(privacy.isShowing());
        // The consent must land in the "user_info" preferences under "privacy_agree"; mode 0 is
        // Context.MODE_PRIVATE.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0)
                .getBoolean("privacy_agree", false));
    }

    @Test
    public void aStoredTokenGoesStraightToMain() {
        app.signIn("13800000001", "secret1");
        String token = SPUtils.getStrSharePre(RuntimeEnvironment.getApplication(), "token");
        // Clearing the in-memory token forces the splash to read it back from SharedPreferences.
        MyApplication.setAccessToken(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        app.idle();
        assertEquals(MainActivity.class.getName(), app.nextStarted());
        // The splash must restore the token with a "Bearer " prefix, e.g. a stored token "abc"
        // gives "Bearer abc".
        assertEquals("Bearer " + token, MyApplication.getAccessToken());
    }

    @Test
    public void theMainScreenShowsOneTabAtATimeAndSendsTheSignedOutToLogin() {
        app.signIn("13800000012", "secret12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.idle();
        MainFragment shell = main.findFragment(MainFragment.class);
        View bar = shell.getView();
        // The tabs and the fragment classes are paired by index: clicking tabs[i] must show
        // screens[i].
        int[] tabs = {R.id.tv_tab_shopping, R.id.tv_tab_message, R.id.tv_tab_mine, R.id.tv_tab_home};
        Class<?>[] screens = {ShoppingFragment.class, MessageFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            app.click(bar, tabs[i]);
            assertTrue(bar.findViewById(tabs[i]).isSelected());
            for (Fragment tab : shell.getChildFragmentManager().getFragments()) {
                // Each child fragment must be visible exactly when its class is the one for the
                // clicked tab, so every other tab is hidden.
                assertEquals(tab.getClass() == screens[i], !tab.isHidden());
            }
        }
        // Posting an event with this code must end with LoginActivity being started.
        EventBusUtil.sendEvent(new Event<>(1052673));
        app.idle();
        assertEquals(LoginActivity.class.getName(), app.nextStarted());
    }

    @Test
    public void theRecreatedMainScreenGoesOnFromTheTabItShowed() {
        app.signIn("13800000012", "secret12");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        app.idle();
        // The Mine tab is showing when the activity is recreated.
        app.click(main.get().findFragment(MainFragment.class).getView(), R.id.tv_tab_mine);
        main.recreate();
        app.idle();
        // The shell is looked up again because recreate() builds a new activity and new fragments,
        // so the old references would be stale.
        MainFragment shell = main.get().findFragment(MainFragment.class);
        app.click(shell.getView(), R.id.tv_tab_shopping);
        // After recreation, switching to Shopping must hide every other tab, including the
        // restored Mine tab that was showing before.
        for (Fragment tab : shell.getChildFragmentManager().getFragments()) {
            assertEquals(tab.getClass() == ShoppingFragment.class, !tab.isHidden());
        }
    }
}
