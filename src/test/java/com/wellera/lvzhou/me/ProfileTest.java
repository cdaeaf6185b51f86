/*
 * Each test starts in UserInfoFragment, which the before-hook reaches by tapping btn_user on the
 * Me tab. The test then edits one field through its editor, a picker or a photo-picker result, and
 * checks both the stub user's info map and the profile row. Text editors are saved through the
 * title bar's right-hand text view, and pickers through their 确定 button found by text. profile()
 * re-reads the top screen on every call, because editing screens are pushed over the profile and
 * popped after a save.
 */
package com.wellera.lvzhou.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.fragment.me.user.NicknameFragment;
import com.wellera.lvzhou.ui.fragment.me.user.UserInfoFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import per.goweii.actionbarex.common.ActionBarCommon;
import stubserver.User;

import static com.wellera.lvzhou.me.MeScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile from the Me tab's "用户" button: nickname, sex, birthday, signature, avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * Gives the avatar test a real file to return as the picked photo. The folder is deleted after
     * each test.
     */
    @Rule
    public TemporaryFolder photos = new TemporaryFolder();
    private MeScreens screens;
    private User me;

    @Before
    public void openProfile() {
        me = app.signIn("13800000082", "secret82");
        me.info.put("nickname", "小绿");
        screens = new MeScreens(app);
        app.click(screens.openMineTab(), R.id.btn_user);
        // Checked here so that every test stops early if the button no longer opens the profile.
        assertTrue(screens.top() instanceof UserInfoFragment);
    }

    @Test
    public void nicknameIsSaved() {
        app.click(profile(), R.id.tv_name);
        View edit = screens.top().getView();
        assertEquals("小绿", text(edit, R.id.et_name));
        app.type(edit, R.id.et_name, "绿洲新人");
        save(edit);

        assertEquals("绿洲新人", me.info.get("nickname"));
        // A successful save pops the editor, so the profile is on top again and shows the new
        // name.
        assertTrue(screens.top() instanceof UserInfoFragment);
        assertEquals("绿洲新人", text(profile(), R.id.tv_name));
    }

    @Test
    public void emptyNicknameIsRefused() {
        app.click(profile(), R.id.tv_name);
        View edit = screens.top().getView();
        app.type(edit, R.id.et_name, "");
        save(edit);

        assertEquals("昵称不能为空", app.lastToast());
        assertEquals("小绿", me.info.get("nickname"));
        // An empty nickname is refused with a toast: the stored name is unchanged and the editor
        // stays on top.
        assertTrue(screens.top() instanceof NicknameFragment);
    }

    @Test
    public void sexBirthdayAndSignatureAreSaved() {
        app.click(profile(), R.id.tv_sex);
        // pick(1) taps the second item. The stored sex is expected as "2" and the row as 女.
        screens.pick(1);
        assertEquals("2", me.info.get("sex"));
        assertEquals("女", text(profile(), R.id.tv_sex));

        app.click(profile(), R.id.tv_birthday);
        // DatePicker months count from zero, so month 2 is March, which gives the expected
        // "1990-03-05".
        MeScreens.all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class).get(0)
                .updateDate(1990, 2, 5);
        screens.confirmPicker();
        assertEquals("1990-03-05", me.info.get("birthday"));
        assertEquals("1990-03-05", text(profile(), R.id.tv_birthday));

        app.click(profile(), R.id.tv_signature);
        View edit = screens.top().getView();
        app.type(edit, R.id.et_personalized, "慢慢来");
        save(edit);
        assertEquals("慢慢来", me.info.get("personalized"));
        assertEquals("慢慢来", text(profile(), R.id.tv_signature));
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        app.click(profile(), R.id.ll_avatar);

        ShadowActivity main = shadowOf(screens.main);
        // The intent the profile started for a result is taken off the shadow and answered with
        // RESULT_OK and a picked-photo intent for the temporary file.
        Intent picker = main.getNextStartedActivityForResult().intent;
        main.receiveResult(picker, Activity.RESULT_OK, app.pickedPhoto(photos.newFile("me.jpg")));
        app.idle();

        // The saved avatar value is the uploaded file's name.
        assertEquals("me.jpg", me.info.get("avatar"));
    }

    private View profile() {
        return screens.top().getView();
    }

    /** "保存" at the right of the title bar. */
    private void save(View edit) {
        ((ActionBarCommon) edit.findViewById(R.id.toolbar)).getRightTextView().performClick();
        // idle runs the save request and the screen change it triggers.
        app.idle();
    }
}
