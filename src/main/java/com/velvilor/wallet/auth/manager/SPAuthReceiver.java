/*
 * Handles the session-expired broadcast by showing a confirm dialog in every wallet task that
 * still has a live tracked activity. Tasks come from SPWalletTaskManager, with the most recently
 * resumed one last. Each dialog is hosted on a blank activity started from that task's activity.
 * On confirm, the user is logged out through the auth service when one is registered. The dialog's
 * task is then cleared back to its recorded entry activity, or the blank activity is just finished
 * when no entry class is known.
 */
package com.velvilor.wallet.auth.manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.ui.SPActivityHelper;
import com.velvilor.wallet.bizbase.ui.SPBlankActivity;
import com.velvilor.wallet.bizbase.ui.SPDialogHelper;
import com.velvilor.wallet.framework.widget.SPAlertDialog;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class SPAuthReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SPLog.d("LIFECYCLE", "======================登录态失效==========================");
        // The most recently resumed wallet task is at the end of this array, so its dialog is
        // started last.
        int[] taskIdArray = SPWalletTaskManager.getInstance().getWalletTaskArrayRecentAsLast();
        for (int i = 0; i < taskIdArray.length; ++i) {
            final int taskId = taskIdArray[i];
            final Activity currentActivity = SPWalletTaskManager.getInstance().getRelevantActivityByTaskId(taskId);

            SPLog.d("LIFECYCLE", String.format(Locale.CHINA, "start session expired dialog: taskId:%d, from activity:%s", taskId, currentActivity != null ? currentActivity.getClass().getSimpleName() : ""));

            // A task whose activity was never recorded or has been garbage-collected is skipped
            // and gets no dialog.
            if (currentActivity == null) {
                continue;
            }
            // The dialog is built only once the blank activity exists, and it is shown on that
            // activity rather than on the task's own activity.
            SPBlankActivity.show(currentActivity, new SPBlankActivity.SPBlankActivityProvider() {
                @Override
                public void onActivityGot(SPBlankActivity activity) {
                    // The listener holds the blank activity weakly, so a dialog still waiting for
                    // a tap does not keep a destroyed activity in memory.
                    final WeakReference<Activity> activityWeakRef = new WeakReference<Activity>(activity);

                    new SPDialogHelper(activity)
                            .alert("提示",
                                    "您的登录态已失效，请重新登录",
                                    "确定",
                                    new SPAlertDialog.onPositiveListener() {

                                        @Override
                                        public void onPositive() {
                                            // When no auth service is registered, logout is
                                            // skipped but the navigation below still runs.
                                            SPIAuthService authService = SPModuleServiceManager.getInstance().getAuthService();
                                            if (authService != null) {
                                                authService.logout();
                                            }

                                            Activity acti = activityWeakRef.get();

                                            // 执行clear top释放所有页面

                                            // 通过taskId找到对应的初始页面
                                            if (acti != null && !acti.isFinishing()) {
                                                // The entry class is looked up by the blank
                                                // activity's own task id, not by the loop's taskId.
                                                Class entryCls = SPWalletTaskManager.getInstance().getEntryClsByTask(acti.getTaskId());
                                                // The assertion only reports a missing entry class;
                                                // the null check below still handles that case.
                                                SPAssert.assertTrue("SPHostAppConfig.sWalletEntryClass shouldn't be null!!", entryCls != null);
                                                if (entryCls != null) {
                                                    SPLog.d("AUTH", String.format(Locale.CHINA, "Will clearTop to '%s' because of session expire", entryCls.getSimpleName()));

                                                    Bundle bundle = new Bundle();
                                                    // Both reasons travel in the bundle so the entry
                                                    // activity can tell that it was reached through a
                                                    // logout.
                                                    bundle.putString("KEY_REQUEST_FAIL_REASON", "10006");
                                                    bundle.putString("HOME_CLEARTOP_REASON", "logout");
                                                    SPActivityHelper.startActivityClearTop(acti, entryCls, bundle, 0);
                                                } else {
                                                    // With no entry class recorded, only the blank
                                                    // activity is closed and the rest of the task stays
                                                    // as it is.
                                                    acti.finish();
                                                }
                                            }
                                        }
                                    }, null, null, false);
                }
            });
        }
    }
}
