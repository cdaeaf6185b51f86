/*
 * Robolectric tests of the leaflet form and the advert targeting screen. The leaflet form is
 * pushed onto the Mine tab's stack with a StartBrotherEvent and filled through clicks and picker
 * choices. It is then checked against the leaflet stored by MeRoutes and the flyer count in
 * MessageRoutes. Cover pictures are handed straight to the top fragment's onActivityResult, with
 * choosing split from the upload finishing so a confirm can happen mid-upload. The advert screen
 * starts from an empty SerializableMap, and its result map is read back.
 */
package com.wellera.lvzhou.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.luck.picture.lib.config.PictureConfig;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.model.SerializableMap;
import com.wellera.lvzhou.ui.activity.AdvertisingActivity;
import com.wellera.lvzhou.ui.fragment.me.CreateLeafletFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import stubserver.AccountRoutes;
import stubserver.GroupRoutes;
import stubserver.MeRoutes;
import stubserver.MessageRoutes;
import stubserver.User;

import static com.wellera.lvzhou.me.MeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a leaflet to a group I run (the merchant console opens it with a StartBrotherEvent); the advert targeting screen. */
@RunWith(RobolectricTestRunner.class)
public class LeafletTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private MeScreens screens;
    private User me;

    @Before
    public void signIn() {
        me = app.signIn("13800000088", "secret88");
        screens = new MeScreens(app);
    }

    @Test
    public void aLeafletGoesToTheChosenGroup() {
        GroupRoutes groups = app.server.routes(GroupRoutes.class);
        groups.create(me, "读书会", 1, "330100", false);
        GroupRoutes.Group running = groups.create(me, "跑步群", 3, "330100", false);
        View form = openForm();
        // With two groups the form preselects the first created one, 读书会.
        assertEquals("读书会", text(form, R.id.tv_group));

        app.click(form, R.id.tv_group);
        // The picker choice ends with 跑步群 selected, as the group_id asserted below shows.
        screens.pick(1);
        app.type(form, R.id.et_title, "周末跑步");
        // The address comes from the shadowed location client, so the stored address equals
        // ShadowAMapLocationClient.address.
        app.click(form, R.id.tv_address);
        app.click(form, R.id.btn2);
        app.click(form, R.id.btn23);
        app.click(form, R.id.tv_confirm);

        Map<String, Object> sent = app.server.routes(MeRoutes.class).leaflets.get(0);
        assertEquals(running.id, sent.get("group_id"));
        assertEquals("周末跑步", sent.get("title"));
        assertEquals(ShadowAMapLocationClient.address, sent.get("address"));
        assertEquals(1, sent.get("sex"));
        assertEquals(1000, sent.get("number"));
        // Publishing adds one to the user's flyer count in MessageRoutes, and the form is popped
        // afterwards.
        assertEquals(Integer.valueOf(1), app.server.routes(MessageRoutes.class).flyersSent.get(me.id));
        assertEquals("电子传单发布成功", app.lastToast());
        assertFalse(screens.top() instanceof CreateLeafletFragment);
    }

    @Test
    public void theFormIsCheckedInOrder() {
        View form = openForm();
        // With no group yet, the first refusal is about the group name; the later steps meet each
        // check in turn: title, address and then agreement.
        app.click(form, R.id.tv_confirm);
        assertEquals("社群名称不能为空", app.lastToast());

        app.server.routes(GroupRoutes.class).create(me, "读书会", 1, "330100", false);
        // A fresh form is pushed after the group exists, on top of the earlier one.
        form = openForm();
        app.click(form, R.id.tv_confirm);
        assertEquals("传单标题不能为空", app.lastToast());
        app.type(form, R.id.et_title, "读书日");
        app.click(form, R.id.tv_confirm);
        assertEquals("地址信息不能为空", app.lastToast());
        app.click(form, R.id.tv_address);
        // Clicking the checkbox is what leads to the agreement refusal here, and no leaflet is
        // stored.
        app.click(form, R.id.checkbox);
        app.click(form, R.id.tv_confirm);
        assertEquals("请先同意我们的推广协议", app.lastToast());
        assertTrue(app.server.routes(MeRoutes.class).leaflets.isEmpty());
    }

    @Test
    public void aCoverWhoseUploadFailedIsNotPosted() throws Exception {
        app.server.routes(GroupRoutes.class).create(me, "读书会", 1, "330100", false);
        View form = openForm();
        // The first cover uploads. The second fails after the tokens are cleared, and the posted
        // img is then empty rather than the first cover's name.
        pickCover("first.jpg");
        app.server.routes(AccountRoutes.class).upTokens.clear();
        pickCover("second.jpg");
        assertEquals("图片上传失败,请重新选择", app.lastToast());
        app.type(form, R.id.et_title, "读书日");
        app.click(form, R.id.tv_address);
        app.click(form, R.id.tv_confirm);

        assertEquals("", app.server.routes(MeRoutes.class).leaflets.get(0).get("img"));
    }

    @Test
    public void aLeafletConfirmedDuringTheCoverUploadKeepsItsCover() throws Exception {
        app.server.routes(GroupRoutes.class).create(me, "读书会", 1, "330100", false);
        View form = openForm();
        app.type(form, R.id.et_title, "读书日");
        app.click(form, R.id.tv_address);
        chooseCover("cover.jpg");
        // confirmed at once, while the cover is still uploading
        form.findViewById(R.id.tv_confirm).performClick();
        app.idle();
        app.click(form, R.id.tv_confirm);

        assertEquals("cover.jpg", app.server.routes(MeRoutes.class).leaflets.get(0).get("img"));
    }

    @Test
    public void targetingDialogsFillTheAdvert() {
        // Builds the advert screen from an intent whose arg_data is an empty map; the result
        // intent carries the selections under the same key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertisingActivity.class);
        SerializableMap none = new SerializableMap();
        none.setMap(new HashMap<>());
        intent.putExtra("arg_data", none);
        AdvertisingActivity advert = Robolectric.buildActivity(AdvertisingActivity.class, intent).setup().get();
        app.idle();
        View form = app.screen(advert);

        app.click(form, R.id.tv_sex);
        // The picker choices here end as "女" for sex. The age choice opens a dialog whose 20 and
        // 35 are joined as "20~35".
        screens.pick(2);
        app.click(form, R.id.tv_age_group);
        screens.pick(3);
        Dialog ages = ShadowDialog.getLatestDialog();
        ((EditText) ages.findViewById(R.id.et_age_from)).setText("20");
        ((EditText) ages.findViewById(R.id.et_age_to)).setText("35");
        ages.findViewById(R.id.tv_yes).performClick();
        app.click(form, R.id.tv_push_number);
        Dialog push = ShadowDialog.getLatestDialog();
        ((EditText) push.findViewById(R.id.et_content)).setText("500");
        push.findViewById(R.id.tv_yes).performClick();
        app.click(form, R.id.tv_confirm);

        assertEquals(Activity.RESULT_OK, shadowOf(advert).getResultCode());
        Map<String, Object> chosen = ((SerializableMap) shadowOf(advert).getResultIntent().getSerializableExtra("arg_data")).getMap();
        assertEquals("女", chosen.get("sex"));
        assertEquals("20~35", chosen.get("age_group"));
        assertEquals("500", chosen.get("push_number"));
        assertTrue(advert.isFinishing());
    }

    /** The picture picker's answer to the form on top: one image, whose upload then ends. */
    private void pickCover(String name) throws Exception {
        chooseCover(name);
        app.idle();
    }

    /** The picture picker's answer to the form on top: one image. */
    private void chooseCover(String name) throws Exception {
        // Delivered to whatever fragment is on top, which in these tests is the leaflet form,
        // under the picture library's CHOOSE_REQUEST code.
        screens.top().onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                app.pickedPhoto(new File(RuntimeEnvironment.getApplication().getCacheDir(), name)));
    }

    private View openForm() {
        // The Mine tab is opened only on the first call while screens.main is unset; later calls
        // push another form onto the same activity.
        if (screens.main == null) {
            screens.openMineTab();
        }
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(CreateLeafletFragment.newInstance())));
        app.idle();
        return screens.top().getView();
    }
}
