/*
 * Checks two separate pieces. The first is the greenDAO-backed store of IM users, taken through a
 * full insert, query, update and delete cycle. The second is the QR capture screen, which is fed a
 * code and has to finish with that code as its result.
 */
package com.wellera.lvzhou.message;

import android.app.Activity;
import android.content.Intent;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.greendao.GreenDaoManager;
import com.wellera.lvzhou.im.CaptureCustomActivity;
import com.wellera.lvzhou.rongim.model.ImUserModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import device.scan.QrScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local storage of IM users (greenDAO) and the QR scanner page. */
@RunWith(RobolectricTestRunner.class)
public class StorageAndScannerTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void imUsersAreStoredQueriedAndDeleted() {
        GreenDaoManager dao = GreenDaoManager.getInstance(RuntimeEnvironment.getApplication());
        // Clearing first makes the later size check of two independent of rows left over from
        // earlier use of the store.
        dao.delete();
        ImUserModel a = new ImUserModel();
        a.setIm_identifier("u1");
        a.setNickname("阿甲");
        a.setBlockMe(1);
        dao.insertUser(a);
        ImUserModel b = new ImUserModel();
        b.setIm_identifier("u2");
        // The second user has only an identifier set, so it counts toward the total but is never
        // read back field by field.
        dao.insertUser(b);

        // querySnacks looks users up by IM identifier and returns a list; the first row must carry
        // both the nickname and the blockMe value as inserted.
        ImUserModel read = dao.querySnacks("u1").get(0);
        assertEquals("阿甲", read.getNickname());
        assertEquals(1, read.getBlockMe());
        read.setNickname("阿乙");
        // The update goes through the entity that was read back, and a fresh query then confirms
        // the new nickname was stored and not only changed in memory.
        dao.updateUserList(read);
        assertEquals("阿乙", dao.querySnacks("u1").get(0).getNickname());
        assertEquals(2, dao.queryUserList().size());

        dao.delete();
        assertTrue(dao.queryUserList().isEmpty());
    }

    @Test
    public void scannerReturnsTheDecodedCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureCustomActivity.class)
                .putExtra(CaptureCustomActivity.KEY_TITLE, "扫码");
        ActivityController<CaptureCustomActivity> scan = Robolectric.buildActivity(CaptureCustomActivity.class, intent).setup();
        // QrScanner.show hands the text to the screen, which is already set up. The activity must
        // finish with RESULT_OK and return exactly that text under the SCAN_RESULT extra.
        QrScanner.show("{\"action\":\"FRIEND\",\"id\":\"u9\"}");
        app.idle();

        assertTrue(scan.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan.get()).getResultCode());
        assertEquals("{\"action\":\"FRIEND\",\"id\":\"u9\"}",
                shadowOf(scan.get()).getResultIntent().getStringExtra("SCAN_RESULT"));
    }
}
