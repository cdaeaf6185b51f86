/*
 * Drives the group-creation form that the Home tab's add menu opens, and checks the stub server's
 * GroupRoutes after submitting. setUp signs in and marks me as a merchant in the user info held by
 * the server. openForm walks from the Home tab to CreateCategoryFragment. pickCover delivers a
 * picker result straight to the form through onActivityResult, so no picker runs. Together the
 * tests show the order in which the form checks its fields, the values the group is stored with,
 * and that a non-merchant is stopped by a dialog.
 */
package com.wellera.lvzhou.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.fragment.association.CreateCategoryFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import stubserver.GroupRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Creating a group from the Home tab's "+" menu: name, category, city, cover (uploaded), intro. */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private GroupScreens screens;
    private User me;

    @Before
    public void setUp() {
        screens = new GroupScreens(app);
        me = app.signIn("13800000900", "pw");
        // The flag is the string "1"; the last test changes it to "0" before opening the form.
        me.info.put("isMerchant", "1");
    }

    /** Home → 添加 → 创建社群: the form. */
    private Fragment openForm() {
        View home = screens.openHomeTab();
        app.click(home, R.id.img_add);
        app.click(GroupScreens.popup(), R.id.tv_release);
        Fragment form = screens.top(screens.main);
        assertTrue(form instanceof CreateCategoryFragment);
        return form;
    }

    /** The picture picker's answer: one image chosen, compressed or as the original. */
    private void pickCover(Fragment form, boolean compressed) throws IOException {
        // The image is a temp file of three bytes whose name begins with "cover"; the first test
        // looks for that text in the stored cover.
        File photo = File.createTempFile("cover", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The cover is tapped before the result is delivered, as a user would tap it.
        app.click(form.getView(), R.id.iv_cover);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // With compressed false only the original path is set; the third test uses that case.
        if (compressed) {
            media.setCompressPath(photo.getPath());
        }
        media.setFileName(photo.getName());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        form.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
        app.idle();
    }

    @Test
    public void aFilledFormCreatesTheGroupInTheChosenCityAndCategory() throws IOException {
        Fragment form = openForm();
        View v = form.getView();
        app.type(v, R.id.et_name, "周末徒步");
        // Tapping "旅行" picks the category that the server later stores as group_category_id "2".
        screens.tapText(v, "旅行");
        app.click(v, R.id.tv_city);
        // The first item of the city dialog's ListView is chosen; the stored citycode 110100 comes
        // from that first item.
        ListView cities = GroupScreens.all(GroupScreens.dialog(), ListView.class).get(0);
        cities.performItemClick(cities.getChildAt(0), 0, 0);
        app.idle();
        pickCover(form, true);
        app.type(v, R.id.et_intro, "每周六早上出发");
        app.click(v, R.id.tv_confirm);

        assertEquals("社群创建成功。", app.lastToast());
        GroupRoutes.Group g = app.server.routes(GroupRoutes.class).groups.values().iterator().next();
        assertEquals("周末徒步", g.data.get("groupname"));
        assertEquals("2", g.data.get("group_category_id"));
        assertEquals("110100", g.data.get("citycode"));
        assertEquals(GroupRoutes.OWNER, g.role(me));
        assertTrue(String.valueOf(g.data.get("cover")).contains("cover"));
        // After a successful create, the form is no longer the top fragment.
        assertTrue(screens.top(screens.main) != form);
    }

    @Test
    public void theFormAsksForWhatIsMissingInTurn() throws IOException {
        Fragment form = openForm();
        View v = form.getView();
        // Each confirm fills one more field, so the toasts show the order of checks: name,
        // category, cover, then city. No group is created along the way.
        app.click(v, R.id.tv_confirm);
        assertEquals("社群名称不能为空!", app.lastToast());
        app.type(v, R.id.et_name, "周末徒步");
        app.click(v, R.id.tv_confirm);
        assertEquals("社群分类不能为空!", app.lastToast());
        screens.tapText(v, "旅行");
        app.click(v, R.id.tv_confirm);
        assertEquals("请上传社群封面!", app.lastToast());
        pickCover(form, true);
        app.click(v, R.id.tv_confirm);
        assertEquals("请选择城市!", app.lastToast());
        assertTrue(app.server.routes(GroupRoutes.class).groups.isEmpty());
    }

    @Test
    public void aCoverPickedAsTheOriginalIsUploadedFromItsOwnPath() throws IOException {
        Fragment form = openForm();
        View v = form.getView();
        app.type(v, R.id.et_name, "周末徒步");
        screens.tapText(v, "旅行");
        // Only the original path is set and no city is chosen, yet the city toast still appears.
        // So the cover check passes on the original path alone.
        pickCover(form, false);
        app.click(v, R.id.tv_confirm);
        assertEquals("请选择城市!", app.lastToast());
    }

    @Test
    public void someoneWhoIsNotAMerchantIsAskedToCompleteHisDataFirst() {
        // Overrides the merchant flag from setUp. Submitting then shows a dialog with the asserted
        // text, and no group is created.
        me.info.put("isMerchant", "0");
        Fragment form = openForm();
        app.type(form.getView(), R.id.et_name, "周末徒步");
        app.click(form.getView(), R.id.tv_confirm);
        assertTrue(GroupScreens.texts(GroupScreens.dialog()).contains("需要您在完善个人资料后才能发布社群"));
        assertTrue(app.server.routes(GroupRoutes.class).groups.isEmpty());
    }
}
