package com.velvilor.wallet.home;

import android.app.Activity;

import com.velvilor.wallet.common.walletsdk_common.bean.WalletParams;
import com.velvilor.wallet.common.walletsdk_common.login.ApiEntrance.WalletApi;
import com.velvilor.wallet.core.Wallets;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.wellera.lvzhou.AppTestSupport;

import org.robolectric.Robolectric;

import stubserver.User;
import stubserver.WalletRoutes;

/** The home tests' start: a signed-in app user with a wallet account, the wallet initialised with them. */
final class HomeWallet {
    private HomeWallet() {
    }

    static WalletRoutes.Account open(AppTestSupport app, String phone) {
        Wallets.useServer(app.server);
        User user = app.signIn(phone, "pw");
        WalletRoutes.Account account = app.server.routes(WalletRoutes.class).openAccount(user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WalletParams params = new WalletParams();
        params.uhid = account.uhid;
        params.userToken = app.server.issueToken(user);
        WalletApi.getInstance().init(host, params);
        SPModuleServiceManager.getInstance().getAuthService().logout();
        return account;
    }

    /** Waits until the wallet has signed the host user in (the home does it on entering). */
    static void awaitLogin() throws Exception {
        Wallets.await(() -> SPModuleServiceManager.getInstance().getAuthService().isLogin());
    }
}
