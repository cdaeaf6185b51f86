/*
 * Checks QR cards in two ways: MeRoutes.qrContents on the stub server lists the contents sent for
 * code generation, and the picture itself is decoded with ZXing from the image view's bitmap.
 * Native graphics mode is used so the drawn bitmap has real pixels for the reader to decode. My
 * card is opened from the settings panel row. Group and agent cards are pushed by sending an
 * EventCode.A event with a StartBrotherEvent holding a UserQrCodeFragment. Card fields are checked
 * in the stub user's info map after an Enter key press or after leaving the screen.
 */
package com.wellera.lvzhou.me;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.imsdk.LocalIMStore;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.im.ImUtils;
import com.wellera.lvzhou.ui.fragment.me.user.UserQrCodeFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import per.goweii.actionbarex.common.ActionBarCommon;
import stubserver.MeRoutes;
import stubserver.User;

import static com.wellera.lvzhou.me.MeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** QR cards: mine from the settings panel (user or merchant code, card fields), a group's, an agent's. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCardTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private MeScreens screens;
    private User me;

    @Before
    public void signIn() {
        me = app.signIn("13800000086", "secret86");
        me.info.put("nickname", "小绿");
        screens = new MeScreens(app);
    }

    @Test
    public void myCardShowsMyCodeAndSavesAField() throws Exception {
        screens.openMineTab();
        View card = screens.settingsRow(R.id.tv_myqrcode);
        assertEquals("小绿", text(card, R.id.tv_nickname));
        // A single request is expected, built from the user's IM identifier.
        assertEquals(Collections.singletonList(ImUtils.generateQrCode(me.imIdentifier)),
                app.server.routes(MeRoutes.class).qrContents);
        // The decoded image must carry the same content that was requested.
        assertEquals(ImUtils.generateQrCode(me.imIdentifier), shownCode(card.findViewById(R.id.iv_code)));

        EditText company = card.findViewById(R.id.et_company);
        company.setText("绿洲科技");
        // An Enter key press on the company field saves that one field straight away.
        company.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.idle();
        assertEquals("绿洲科技", me.info.get("company"));
    }

    @Test
    public void leavingTheCardSavesEveryFilledField() {
        screens.openMineTab();
        View card = screens.settingsRow(R.id.tv_myqrcode);
        app.type(card, R.id.et_mailbox, "lv@zhou.example");
        app.type(card, R.id.et_position, "店长");
        app.type(card, R.id.et_postcode, "");
        // Leaving the card saves the filled fields: mailbox as email and position as com_title.
        // The emptied postcode is not written, so it stays null.
        screens.back();

        assertEquals("lv@zhou.example", me.info.get("email"));
        assertEquals("店长", me.info.get("com_title"));
        assertEquals(null, me.info.get("postcode"));
    }

    @Test
    public void anAgentSeesTheMerchantCodeInstead() {
        // With agent_qrcode set, the card's title is 商会理事长 and no QR request reaches the server.
        me.info.put("agent_qrcode", "https://qr.example/agent.png");
        screens.openMineTab();
        View card = screens.settingsRow(R.id.tv_myqrcode);
        assertEquals("商会理事长", ((ActionBarCommon) card.findViewById(R.id.toolbar)).getTitleTextView().getText().toString());
        assertTrue(app.server.routes(MeRoutes.class).qrContents.isEmpty());
    }

    @Test
    public void groupAndAgentCards() throws Exception {
        // Seeding the group in the local IM store lets the card take the group's name from there,
        // because the third argument below is empty.
        LocalIMStore.seedGroup("@TGS#7", "跑步群", "", me.imIdentifier);
        screens.openMineTab();
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(UserQrCodeFragment.newInstance("7", "@TGS#7", ""))));
        app.idle();
        View card = screens.top().getView();
        assertEquals("跑步群", text(card, R.id.user_qr_code_name_tv));
        assertEquals(Collections.singletonList(ImUtils.generateQrCode("7", "@TGS#7", "")),
                app.server.routes(MeRoutes.class).qrContents);
        assertEquals(ImUtils.generateQrCode("7", "@TGS#7", ""), shownCode(card.findViewById(R.id.user_qr_code_code_iv)));

        // A lone empty argument gives the 数据异常 toast and hides the name view.
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(UserQrCodeFragment.newInstance(""))));
        app.idle();
        assertEquals("数据异常", app.lastToast());
        assertEquals(View.GONE, screens.top().getView().findViewById(R.id.user_qr_code_name_tv).getVisibility());
    }

    @Test
    public void groupCardOfAGroupNotInTheLocalIMCache() {
        screens.openMineTab();
        // This group is absent from the local store, so the name shown is the third argument, and
        // that argument is also part of the requested content.
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(UserQrCodeFragment.newInstance("8", "@TGS#8", "读书会"))));
        app.idle();
        assertEquals("读书会", text(screens.top().getView(), R.id.user_qr_code_name_tv));
        assertEquals(Collections.singletonList(ImUtils.generateQrCode("8", "@TGS#8", "读书会")),
                app.server.routes(MeRoutes.class).qrContents);
    }

    /** The text of the QR code the image view shows, once its picture has loaded. */
    private String shownCode(ImageView view) throws Exception {
        // The picture loads asynchronously, so the loop polls up to 50 times at 100 ms each (about
        // 5 s), running queued work between polls. If nothing has loaded by then, the drawable is
        // still null and the cast below throws, failing the test.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            Thread.sleep(100);
            app.idle();
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // getPixels fills the array row by row with stride width, the layout RGBLuminanceSource
        // expects. HybridBinarizer thresholds it, and decode throws if no code is found.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }
}
