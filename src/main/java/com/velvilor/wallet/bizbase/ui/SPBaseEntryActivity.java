package com.velvilor.wallet.bizbase.ui;

import android.content.Intent;
import android.os.Bundle;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.auth.manager.SPWalletTaskManager;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;

/**
 * Base of the wallet's entry screens (the wallet home): it is recorded as its task's entry, the
 * screen SPAuthReceiver returns the task to when the wallet session ends. On entering it checks the
 * wallet login against the host's user and signs the host's user in to the wallet when it can; it
 * hears the outcome itself (onAuthSucceed / onAuthFail).
 */
public class SPBaseEntryActivity extends SPBaseActivity implements SPIAuthCallback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SPWalletTaskManager.getInstance().putTaskEntryCls(getTaskId(), getClass());
    }

    @Override
    protected void onDestroy() {
        if (SPWalletTaskManager.getInstance().getEntryClsByTask(getTaskId()) == getClass()) {
            SPWalletTaskManager.getInstance().removeEntryClsByTask(getTaskId());
        }
        super.onDestroy();
    }

    /** Ends a wallet login that no longer matches the host's user. */
    protected void preCheckWalletEntryAuthInfo() {
        SPIAuthService authService = SPModuleServiceManager.getInstance().getAuthService();
        SPWalletInterface.SPIAppAuthCallback app = authService == null ? null : authService.getAppLoginCallback();
        if (app != null) {
            authService.preCheckWalletEntryAuthInfo(app.getAppUserId(), app.getAppUserToken());
        }
    }

    /** Exchanges the host user's token for a wallet login, when the host has a user and the wallet none. */
    protected void loginWalletIfPossible() {
        SPIAuthService authService = SPModuleServiceManager.getInstance().getAuthService();
        if (authService != null && !authService.isLogin() && authService.isAppContainValidAuthInfo()) {
            SPWalletInterface.SPIAppAuthCallback app = authService.getAppLoginCallback();
            authService.exchangeTokenIfNecessaryWithListener(this, app.getAppUserToken(), app.getAppUserId());
        }
    }

    @Override
    public void onAuthStart() {
    }

    @Override
    public void onAuthSucceed(SPIUser user) {
    }

    @Override
    public void onAuthFail(SPError error) {
        SPLog.w("AUTH", error.getMessage());
    }

    /** Opens the screen of this app that answers the action. */
    public void jumpAction(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        try {
            startActivity(intent);
        } catch (Exception e) {
            SPLog.w("Exception", e);
        }
    }
}
