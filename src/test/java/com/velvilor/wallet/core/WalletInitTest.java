package com.velvilor.wallet.core;

import android.app.Activity;

import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.helper.SPWalletInitHelper;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.common.walletsdk_common.bean.WalletParams;
import com.velvilor.wallet.common.walletsdk_common.login.ApiEntrance.WalletApi;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.util.SPUtils;
import com.wellera.lvzhou.wallet.Configs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;
import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Initialising the wallet with the signed-in user, as the Me tab's wallet entry does
 * (WalletManager.initParams → WalletApi.init → SPWalletApi.initWallet). WalletManager and the Me
 * tab are not in the build yet, so the test starts at the wallet's facade with the parameters
 * initParams reads from the app's preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletInitTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void walletKnowsTheSignedInUser() {
        Wallets.useServer(app.server);
        User user = app.signIn("13800000011", "pw");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WalletRoutes.Account account = app.server.routes(WalletRoutes.class).openAccount(user);
        SPUtils.setSharePre(host, "userUhid", account.uhid);

        WalletParams params = new WalletParams();
        params.appTheme = Configs.theme;
        params.environmentBranch = Configs.environment;
        params.appId = Configs.appId;
        params.uhid = SPUtils.getStrSharePre(host, "userUhid");
        params.userToken = SPUtils.getStrSharePre(host, "token");
        params.unionid = SPUtils.getStrSharePre(host, "userUnionId");
        WalletApi.getInstance().init(host, params);

        assertTrue(SPWalletInitHelper.sWalletIsInitialized);
        assertEquals(Configs.appId, SPHostAppInfoHelper.getAppId());
        SPWalletInterface.SPIAppAuthCallback appUser =
                SPModuleServiceManager.getInstance().getAuthService().getAppLoginCallback();
        assertEquals(account.uhid, appUser.getAppUserId());
        assertEquals(SPUtils.getStrSharePre(host, "token"), appUser.getAppUserToken());
        assertTrue(SPWalletInitHelper.preCheckWalletBeforeEnter());
    }
}
