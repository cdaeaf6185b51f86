/*
 * Walks the host app's own UI to the wallet: signs a user in on the stub server, opens a wallet
 * account for them, stores the account's uhid under "userUhid" in shared preferences, and then
 * taps the Me tab and its wallet entry on MainActivity. The checks read the wallet's static init
 * flag and app id, and the app login callback held by the auth service, which must report the
 * stored uhid and the app's "token" preference.
 */
package com.velvilor.wallet.core;

import com.blankj.utilcode.util.Utils;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.helper.SPWalletInitHelper;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.util.SPUtils;
import com.wellera.lvzhou.wallet.Configs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.User;
import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Initialising the wallet with the signed-in user from the Me tab's wallet entry
 * (MineFragment → WalletManager.openWallet → initParams → WalletApi.init → SPWalletApi.initWallet).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletInitTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void walletEntryInitialisesTheWalletWithTheSignedInUser() {
        Wallets.useServer(app.server);
        User user = app.signIn("13800000011", "pw");
        user.info.put("idcard_name", "张三");
        WalletRoutes.Account account = app.server.routes(WalletRoutes.class).openAccount(user);
        SPUtils.setSharePre(RuntimeEnvironment.getApplication(), "userUhid", account.uhid);
        // Initialises the utility library with the application before any screen is built.
        Utils.init(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the startup work MainActivity posted to the main looper before the tabs are tapped.
        app.idle();
        app.click(main.getWindow().getDecorView(), R.id.tv_tab_mine);
        app.click(main.getWindow().getDecorView(), R.id.ll_wallet);

        assertTrue(SPWalletInitHelper.sWalletIsInitialized);
        assertEquals(Configs.appId, SPHostAppInfoHelper.getAppId());
        SPWalletInterface.SPIAppAuthCallback appUser =
                SPModuleServiceManager.getInstance().getAuthService().getAppLoginCallback();
        assertEquals(account.uhid, appUser.getAppUserId());
        // The token handed to the wallet must equal the one the app keeps under its "token"
        // preference.
        assertEquals(SPUtils.getStrSharePre(main, "token"), appUser.getAppUserToken());
        assertTrue(SPWalletInitHelper.preCheckWalletBeforeEnter());
    }
}
