package com.velvilor.wallet.account;

import android.content.Intent;
import android.widget.ListView;

import com.velvilor.wallet.framework.widget.SPTwoTextView;
import com.velvilor.wallet.user.activity.realname.activity.SPPersonalDataActivity;
import com.velvilor.wallet.user.activity.realname.activity.SPSelectJobActivity;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.WalletAccountRoutes;
import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Real-name data: the verified name is shown, the job is picked and saved on leaving. */
@RunWith(RobolectricTestRunner.class)
public class RealNameDataTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void personalDataShowsTheNameAndSavesTheJob() throws Exception {
        WalletRoutes.Account account = WalletAccounts.signedIn(app, "13800000071");
        SPPersonalDataActivity page = Robolectric.buildActivity(SPPersonalDataActivity.class).setup().get();
        SPTwoTextView name = page.findViewById(R.id.wifipay_personal_data_name);
        WalletAccounts.await(() -> "张三".equals(name.getText()));

        page.findViewById(R.id.wifipay_personal_data_profession).performClick();
        WalletAccounts.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pick = shadowOf(page).getNextStartedActivity();
        SPSelectJobActivity jobs = Robolectric.buildActivity(SPSelectJobActivity.class, pick).setup().get();
        ListView list = jobs.findViewById(R.id.wifipay_bank_manager_item);
        list.getAdapter().getView(1, null, list).findViewById(R.id.wifipay_personal_profession_releative).performClick();
        shadowOf(page).receiveResult(pick, shadowOf(jobs).getResultCode(), shadowOf(jobs).getResultIntent());

        page.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.wifipay_alert_button1).performClick();
        Map<String, Map<String, Object>> saved = app.server.routes(WalletAccountRoutes.class).personal;
        WalletAccounts.await(() -> saved.containsKey(account.uhid) && saved.get(account.uhid).containsKey("job"));
        assertEquals("专业技术人员", saved.get(account.uhid).get("job"));
    }
}
