/*
 * Drives the face-check pages under Robolectric against the stub server. One test goes from the
 * agreement page to the start button, with camera and storage permissions granted up front so no
 * prompt interrupts it. It expects a toast about failed online authorisation and no further page.
 * The other tests stub the result query with a fixed status and check that the check activities in
 * both the face and ksface packages reach the failure page. In the pending cases this must happen
 * after a set number of queries and well within real time.
 */
package com.velvilor.wallet.account;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.velvilor.wallet.face.ui.SPIDcardCheckActivity;
import com.velvilor.wallet.face.ui.SPIDcardCheckFailActivity;
import com.velvilor.wallet.ksface.ui.SPAgreementActivity;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.map;
import static stubserver.StubServer.raw;

/** Face check: agreement, permissions, then the liveness SDK's licence, which the licence server refuses. */
@RunWith(RobolectricTestRunner.class)
public class FaceCheckTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void faceCheckStopsAtTheRefusedLicence() throws Exception {
        WalletAccounts.signedIn(app, "13800000051");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SPAgreementActivity agreement = Robolectric.buildActivity(SPAgreementActivity.class, new Intent()
                .putExtra("name_key", "张三").putExtra("cerNo_key", "1101**********1234").putExtra("ticket_key", "T1")).setup().get();
        // The name from the intent is masked to its last character behind a star.
        assertEquals("*三", ((TextView) agreement.findViewById(R.id.tv_name)).getText().toString());

        assertEquals("开始认证", ((TextView) agreement.findViewById(R.id.wifipay_authentication_submit_btn)).getText().toString());
        agreement.findViewById(R.id.wifipay_authentication_submit_btn).performClick();

        WalletAccounts.await(() -> "联网授权失败".equals(app.lastToast()));
        // getNextStartedActivity returns null when nothing was started, so this proves the flow
        // stopped at the licence.
        assertNull(shadowOf(agreement).getNextStartedActivity());
    }

    /** The server answers every query that the check is still being judged ("ING"); returns the query count. */
    private int[] checkStaysPending() throws Exception {
        WalletAccounts.signedIn(app, "13800000052");
        // An array is used so the handler lambda can count into it and the test can read the count
        // after the page has run.
        final int[] queries = new int[1];
        app.server.post("bioassay/v1/queryResult.htm", req -> {
            queries[0]++;
            return raw(map("resultCode", "0000", "resultMessage", "成功", "resultObject", map("bioassayAuthStatus", "ING")));
        });
        return queries;
    }

    @Test
    public void aPendingCheckIsAskedAgainLaterWithoutHoldingTheScreen() throws Exception {
        int[] queries = checkStaysPending();
        long start = System.currentTimeMillis();
        SPIDcardCheckActivity check = Robolectric.buildActivity(SPIDcardCheckActivity.class,
                new Intent().putExtra("ticket", "T1")).setup().get();

        WalletAccounts.next(check, SPIDcardCheckFailActivity.class);
        // Four queries means the first one plus one after each of the three waits. Those waits add
        // up to 3 + 5 + 7 = 15 s, so finishing in under 15000 ms shows they did not pass in real
        // time.
        assertEquals(4, queries[0]);
        // the waits of 3, 5 and 7 s run on the screen's clock, not by holding the main thread
        assertTrue(System.currentTimeMillis() - start < 15000);
    }

    @Test
    public void aFailedCheckShowsTheFailurePage() throws Exception {
        WalletAccounts.signedIn(app, "13800000053");
        // With FAIL as the answer the check also ends on the failure page; no query count is
        // checked here.
        app.server.post("bioassay/v1/queryResult.htm", req ->
                raw(map("resultCode", "0000", "resultMessage", "成功", "resultObject", map("bioassayAuthStatus", "FAIL"))));
        SPIDcardCheckActivity check = Robolectric.buildActivity(SPIDcardCheckActivity.class,
                new Intent().putExtra("ticket", "T1")).setup().get();

        WalletAccounts.next(check, SPIDcardCheckFailActivity.class);
    }

    @Test
    public void aPendingLivenessCheckIsAskedAgainLaterWithoutHoldingTheScreen() throws Exception {
        int[] queries = checkStaysPending();
        long start = System.currentTimeMillis();
        // Repeats the pending scenario for the activity of the same name in the ksface package,
        // which is fully qualified because the face one is imported.
        com.velvilor.wallet.ksface.ui.SPIDcardCheckActivity check = Robolectric.buildActivity(
                com.velvilor.wallet.ksface.ui.SPIDcardCheckActivity.class, new Intent().putExtra("ticket", "T1")).setup().get();

        WalletAccounts.next(check, SPIDcardCheckFailActivity.class);
        assertEquals(4, queries[0]);
        assertTrue(System.currentTimeMillis() - start < 15000);
    }
}
