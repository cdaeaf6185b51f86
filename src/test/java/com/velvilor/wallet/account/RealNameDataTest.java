/*
 * Covers two real-name screens against the stub server. The personal-data test waits for the
 * server's true name to load and opens the job picker. It hands the picker's result back to the
 * page by hand and checks that confirming the leave dialog stores the job under the account's
 * uhid. The upload test feeds a 1600 by 1200 gallery photo to both card sides and decodes the
 * front picture the confirm request carries, expecting 720 by 540.
 */
package com.velvilor.wallet.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.velvilor.wallet.framework.widget.SPTwoTextView;
import com.velvilor.wallet.user.activity.realname.activity.SPPersonalDataActivity;
import com.velvilor.wallet.user.activity.realname.activity.SPSelectJobActivity;
import com.velvilor.wallet.user.activity.realname.activity.SPUploadIDCardActivity;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.WalletAccountRoutes;
import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.map;
import static stubserver.StubServer.raw;

/** Real-name data: the verified name is shown, the job is picked and saved on leaving, ID card photos are uploaded. */
@RunWith(RobolectricTestRunner.class)
public class RealNameDataTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void personalDataShowsTheNameAndSavesTheJob() throws Exception {
        WalletRoutes.Account account = WalletAccounts.signedIn(app, "13800000071");
        SPPersonalDataActivity page = Robolectric.buildActivity(SPPersonalDataActivity.class).setup().get();
        SPTwoTextView name = page.findViewById(R.id.wifipay_personal_data_name);
        // signedIn sets this true name on the account, so this waits for the page's load to show
        // it.
        WalletAccounts.await(() -> "张三".equals(name.getText()));

        page.findViewById(R.id.wifipay_personal_data_profession).performClick();
        WalletAccounts.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent; the same intent is reused below so that
        // receiveResult matches the request.
        Intent pick = shadowOf(page).getNextStartedActivity();
        SPSelectJobActivity jobs = Robolectric.buildActivity(SPSelectJobActivity.class, pick).setup().get();
        ListView list = jobs.findViewById(R.id.wifipay_bank_manager_item);
        // A job is chosen by building row 1 from the adapter and clicking its inner view; the
        // assertion below expects the job at that row.
        list.getAdapter().getView(1, null, list).findViewById(R.id.wifipay_personal_profession_releative).performClick();
        // Robolectric does not return results on its own, so the picker's result code and intent
        // are delivered to the page here.
        shadowOf(page).receiveResult(pick, shadowOf(jobs).getResultCode(), shadowOf(jobs).getResultIntent());

        page.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.wifipay_alert_button1).performClick();
        Map<String, Map<String, Object>> saved = app.server.routes(WalletAccountRoutes.class).personal;
        // The save is asynchronous, so both the uhid entry and its job key must exist before
        // reading.
        WalletAccounts.await(() -> saved.containsKey(account.uhid) && saved.get(account.uhid).containsKey("job"));
        assertEquals("专业技术人员", saved.get(account.uhid).get("job"));
    }

    @Test
    public void aLandscapeGalleryPhotoIsUploadedInItsOwnProportions() throws Exception {
        WalletAccounts.signedIn(app, "13800000072");
        // Granted before the page is built, so the gallery pick runs with storage access already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Decoding that URI now reports 1600 by 1200, a 4:3 landscape.
        ShadowBitmapFactory.provideWidthAndHeightHints(photo, 1600, 1200);
        // A one-slot array lets the handler lambda hand the captured picData1 back to the test.
        String[] front = new String[1];
        app.server.post("aml/certSubmitStep1.htm", req -> {
            front[0] = req.param("picData1");
            return raw(map("resultCode", "0000", "resultMessage", "成功"));
        });
        SPUploadIDCardActivity page = Robolectric.buildActivity(SPUploadIDCardActivity.class).setup().get();
        for (int side : new int[]{R.id.add_idcard_front, R.id.add_idcard_behind}) {
            page.findViewById(side).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_from_photo_album).performClick();
            // Each side's pick is answered with RESULT_OK and the photo URI, as a gallery would
            // answer.
            shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(photo));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
        }
        page.findViewById(R.id.wifipay_upload_btn_confirm).performClick();

        WalletAccounts.await(() -> front[0] != null);
        BufferedImage sent = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(front[0])));
        // 1600 by 1200 scaled by 0.45 gives 720 by 540, so the width-to-height ratio is kept.
        assertEquals(720, sent.getWidth());
        assertEquals(540, sent.getHeight());
    }
}
