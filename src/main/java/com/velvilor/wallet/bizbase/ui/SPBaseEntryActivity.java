package com.velvilor.wallet.bizbase.ui;

import android.os.Bundle;

import com.velvilor.wallet.auth.manager.SPWalletTaskManager;

/**
 * Base of the wallet's entry screens (the wallet home): it is recorded as its task's entry, the
 * screen SPAuthReceiver returns the task to when the wallet session ends.
 */
public class SPBaseEntryActivity extends SPBaseActivity {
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
}
