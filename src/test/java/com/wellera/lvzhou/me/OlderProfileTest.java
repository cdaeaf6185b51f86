/*
 * Opens UserSettingsFragment directly, once the Me tab is up, by sending an EventCode.A event that
 * carries a StartBrotherEvent, then checks what the screen shows and where its rows lead. MeRoutes
 * on the stub server supplies the service phone and collects qrContents, which are compared with
 * ImUtils.generateQrCode for the user's IM identifier. Each pushed screen is popped with back() so
 * the held settings view stays the one tapped next.
 */
package com.wellera.lvzhou.me;

import android.view.View;
import android.webkit.WebView;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiUrl;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.im.ImUtils;
import com.wellera.lvzhou.ui.fragment.me.ReportFragment;
import com.wellera.lvzhou.ui.fragment.me.user.PrivacySettingsFragment;
import com.wellera.lvzhou.ui.fragment.me.user.UserSettingsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubserver.MeRoutes;
import stubserver.User;

import static com.wellera.lvzhou.me.MeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older user settings screen (the older profile header opens it with a StartBrotherEvent). */
@RunWith(RobolectricTestRunner.class)
public class OlderProfileTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void userSettingsShowTheUserAndLeadOn() {
        User me = app.signIn("13800000089", "secret89");
        me.info.put("nickname", "小绿");
        // The service phone is set on the routes before the screen opens, because the screen shows
        // it when first displayed.
        app.server.routes(MeRoutes.class).servicePhone = "400-111-2222";
        MeScreens screens = new MeScreens(app);
        screens.openMineTab();
        // openMineTab comes first so that the main activity exists to host the pushed screen; idle
        // then lets the push happen.
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(UserSettingsFragment.newInstance())));
        app.idle();
        View settings = screens.top().getView();
        assertEquals("小绿", text(settings, R.id.tv_name));
        assertEquals("13800000089", text(settings, R.id.tv_phone));
        assertEquals("400-111-2222", text(settings, R.id.tv_show_contact));

        app.click(settings, R.id.tv_merchant_qrcode);
        // This user has no agent data, so the merchant QR row only shows a toast.
        assertEquals("您不是代理商,暂无权限", app.lastToast());

        app.click(settings, R.id.tv_my_qrcode);
        assertEquals("小绿", text(screens.top().getView(), R.id.user_qr_code_name_tv));
        // Exactly one QR request is expected, with the content built from the user's IM
        // identifier.
        assertEquals(Collections.singletonList(ImUtils.generateQrCode(me.imIdentifier)),
                app.server.routes(MeRoutes.class).qrContents);
        screens.back();

        app.click(settings, R.id.tv_help_and_feedback);
        WebView help = screens.top().getView().findViewById(R.id.web_view);
        // The help page loads HELP_URL with the current token appended as a query parameter.
        assertEquals(ApiUrl.HELP_URL + "?token=" + MyApplication.getToken(), shadowOf(help).getLastLoadedUrl());
        screens.back();

        app.click(settings, R.id.tv_complaint);
        assertTrue(screens.top() instanceof ReportFragment);
    }

    @Test
    public void userSettingsPrivacyItemOpensThePrivacySettings() {
        app.signIn("13800000089", "secret89");
        MeScreens screens = new MeScreens(app);
        screens.openMineTab();
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(UserSettingsFragment.newInstance())));
        app.idle();

        // The privacy row pushes PrivacySettingsFragment over the settings screen.
        app.click(screens.top().getView(), R.id.tv_privacy);
        assertTrue(screens.top() instanceof PrivacySettingsFragment);
    }
}
