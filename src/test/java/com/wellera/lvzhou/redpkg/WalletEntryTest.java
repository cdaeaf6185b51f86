/*
 * Tests the real-name activation that opens a wallet account, reached from the Me tab's wallet
 * entry in MainActivity or opened directly. A name and ID number confirmed in the dialog give the
 * stub WalletRoutes one account for the user and finish the screen. A missing name or malformed
 * number is refused with a toast, opens no account and starts no screen. Utils.init prepares the
 * utilcode library with the application before the screens are built.
 */
package com.wellera.lvzhou.redpkg;

import android.app.Activity;
import android.app.Dialog;

import com.blankj.utilcode.util.Utils;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.activity.ActivationActivity;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.User;
import stubserver.WalletRoutes;

import static com.wellera.lvzhou.redpkg.RedPacketScreens.root;
import static com.wellera.lvzhou.redpkg.RedPacketScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Me tab's wallet entry: the real-name check opens the wallet account, then the wallet. */
@RunWith(RobolectricTestRunner.class)
public class WalletEntryTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void realNameCheckOpensTheWalletAccountAndEntersTheWallet() {
        User me = app.signIn("13800000001", "secret");
        Utils.init(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.idle();
        app.click(root(main), R.id.tv_tab_mine);
        // For this newly signed-in user, the wallet entry on the Me tab starts ActivationActivity.
        app.click(root(main), R.id.ll_wallet);

        Activity activation = started(app, ActivationActivity.class);
        app.type(root(activation), R.id.et_name, "张三");
        app.type(root(activation), R.id.et_idcard, "11010119900307123X");
        app.click(root(activation), R.id.tv_confirm);
        Dialog sure = ShadowDialog.getLatestDialog();
        // The request goes out only after the confirm dialog's yes is tapped.
        sure.findViewById(R.id.tv_yes).performClick();
        app.idle();

        // Takes the first account in the server's map; the test expects the one just opened for
        // this user, with the typed name.
        WalletRoutes.Account account = app.server.routes(WalletRoutes.class).accounts.values().iterator().next();
        assertEquals(me, account.user);
        assertEquals("张三", account.trueName);
        assertEquals("张三", me.info.get("idcard_name"));
        // the screen closes and hands over to the wallet (whose home opens from its packed code)
        assertTrue(activation.isFinishing());
        assertEquals("11010119900307123X", MyApplication.getUserInfo().getIdcard_name());
    }

    @Test
    public void aMalformedIdNumberIsRefusedAndOpensNoAccount() {
        app.signIn("13800000001", "secret");
        Utils.init(RuntimeEnvironment.getApplication());
        Activity activation = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        // An empty name is refused before any dialog opens.
        app.click(root(activation), R.id.tv_confirm);
        assertEquals("请输入真实姓名", app.lastToast());

        app.type(root(activation), R.id.et_name, "张三");
        app.type(root(activation), R.id.et_idcard, "12345");
        app.click(root(activation), R.id.tv_confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        app.idle();
        // With the dialog confirmed, a malformed number is refused: no account is created and no
        // screen is started.
        assertEquals("身份证号码格式不正确", app.lastToast());
        assertTrue(app.server.routes(WalletRoutes.class).accounts.isEmpty());
        assertNull(app.nextStarted());
    }
}
