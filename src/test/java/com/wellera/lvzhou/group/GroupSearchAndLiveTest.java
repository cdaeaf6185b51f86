/*
 * Robolectric tests that run the app's group search and live-room screens against the in-process
 * stub server. Each test seeds groups through GroupRoutes and signs a viewer in. It then reaches a
 * group through the search helper and checks which room fragment opens and how that room reacts to
 * IM deliveries, EventBus events or a restore. The rule `app` owns the server, sign-in and idling,
 * and the GroupScreens built in setUp does the navigation and view lookups. Clicks and deliveries
 * are followed by app.idle() so posted work has run before the assertions read the screen.
 */
package com.wellera.lvzhou.group;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.LocalIMStore;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.events.LocationEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.im.WebViewFragment;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.fragment.association.LiveFragment;
import com.wellera.lvzhou.ui.fragment.association.LivePushPreviewFragment;
import com.wellera.lvzhou.ui.fragment.association.PublishFragment;
import com.wellera.lvzhou.ui.fragment.association.SearchGroupFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import per.goweii.actionbarex.common.ActionBarSearch;
import stubserver.GroupRoutes;
import stubserver.StubServer;
import stubserver.User;

import static com.wellera.lvzhou.group.GroupScreens.row;
import static com.wellera.lvzhou.group.GroupScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Searching groups from the Home tab, and the live room: hosting one's own group, watching another's. */
@RunWith(RobolectricTestRunner.class)
public class GroupSearchAndLiveTest {
    /**
     * Supplies the stub server, sign-in, clicks and idling; the three fields below are rebuilt
     * from it before each test.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private GroupScreens screens;
    private GroupRoutes groups;
    private User other;

    @Before
    public void setUp() {
        screens = new GroupScreens(app);
        groups = app.server.routes(GroupRoutes.class);
        // A second account that owns the group in most tests, so the signed-in viewer enters
        // someone else's room there.
        other = app.server.createUser("13800000801", "pw");
    }

    /** Home → 搜索 → the keyword typed and searched: the search screen. */
    private View search(String keyword) {
        // Opens Home, taps the search icon and checks that the pushed top fragment is
        // SearchGroupFragment. It then types the keyword into the ActionBarSearch field through
        // screens.search and returns that fragment's view, where result rows are found by their
        // introduction text.
        View home = screens.openHomeTab();
        app.click(home, R.id.img_search);
        Fragment search = screens.top(screens.main);
        assertTrue(search instanceof SearchGroupFragment);
        EditText field = ((ActionBarSearch) search.getView().findViewById(R.id.toolbar)).getEditTextView();
        screens.search(field, keyword);
        return search.getView();
    }

    @Test
    public void searchShowsTheGroupsWhoseNameHasTheWordAndOpensAnothersLiveRoom() {
        GroupRoutes.Group hike = groups.create(other, "周末徒步", 2, "110100", false);
        groups.create(other, "胡同美食", 1, "110100", false);
        // Sets the server-side record to the liveStatus value that the owner's own entry produces
        // in theOwnerStartsALiveStream, before the viewer signs in and loads it.
        hike.liveStatus = 1;
        // One product for the goods popup; its cost_price "89.00" is expected to come back with a
        // yen prefix as "¥89.00".
        hike.goods.add(StubServer.map("id", "31", "name", "登山杖", "cover_picture", "", "cost_price", "89.00",
                "stock_number", "12"));
        app.signIn("13800000800", "pw");

        View results = search("徒步");
        List<String> shown = texts(results);
        // Rows are matched by name plus "的简介", so the group whose name lacks 徒步 must not be
        // listed.
        assertTrue(shown.contains("周末徒步的简介"));
        assertFalse(shown.contains("胡同美食的简介"));

        // For a group owned by another user the row opens LiveFragment, while the owner's row
        // opens PublishFragment in the next test.
        row(results, "周末徒步的简介").performClick();
        app.idle();
        Fragment room = screens.top(screens.main);
        assertTrue(room instanceof LiveFragment);
        assertTrue(texts(room.getView()).contains("周末徒步"));

        // iv_life opens a popup that GroupScreens.popup locates, and the popup lists the group's
        // goods with their prices.
        app.click(room.getView(), R.id.iv_life);
        View goods = GroupScreens.popup();
        assertTrue(texts(goods).contains("登山杖"));
        assertTrue(texts(goods).contains("¥89.00"));
    }

    @Test
    public void theOwnerStartsALiveStreamInHisGroup() {
        User me = app.signIn("13800000800", "pw");
        // live_grant is put on the server's user record after sign-in but before the room is
        // entered.
        me.info.put("live_grant", "1");
        GroupRoutes.Group mine = groups.create(me, "周末徒步", 2, "110100", false);

        View results = search("徒步");
        row(results, "周末徒步的简介").performClick();
        app.idle();
        Fragment room = screens.top(screens.main);
        assertTrue(room instanceof PublishFragment);
        // Entering one's own room also changes the server's group record, setting liveStatus to 1.
        assertEquals(1, mine.liveStatus);

        // "+" opens the input panel's extra actions, where 开始直播 leads to LivePushPreviewFragment.
        // Its tv_begin then returns to PublishFragment.
        screens.tapText(room.getView(), "+");
        screens.tapText(room.getView(), "开始直播");
        Fragment preview = screens.top(screens.main);
        assertTrue(preview instanceof LivePushPreviewFragment);
        app.click(preview.getView(), R.id.tv_begin);

        assertTrue(screens.top(screens.main) instanceof PublishFragment);
        List<TIMMessage> sent = screens.groupMessages(TIMConversationType.Group, mine.imId);
        // The test takes index 0 of the group's IM history as the message just sent by starting
        // the stream.
        TIMMessage last = sent.get(0);
        assertEquals(me.imIdentifier, last.getSender());
        // The custom element's bytes are decoded with the default charset and searched for the
        // live-start type tag.
        assertTrue(new String(((TIMCustomElem) last.getElement(0)).getData()).contains("IB_MESSAGE_EXT_LIVE_START_PUSH"));
        assertEquals(me.imIdentifier, TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void aLiveStartInAnotherGroupOfTheViewerLeavesThisRoomAsItWas() {
        groups.create(other, "周末徒步", 2, "110100", false);
        User me = app.signIn("13800000800", "pw");
        // Seeds a second IM group, known only to the local IM store, with the owner and the viewer
        // as members. The live-start message is later delivered there rather than to the room's
        // own group.
        LocalIMStore.seedGroup("@TGS#food", "胡同美食", "", other.imIdentifier, me.imIdentifier);

        View results = search("徒步");
        row(results, "周末徒步的简介").performClick();
        app.idle();
        Fragment room = screens.top(screens.main);
        assertTrue(room instanceof LiveFragment);
        View ownerInfo = room.getView().findViewById(R.id.rl_live);
        // The owner info panel starts hidden for a viewer; the same view reference is checked
        // again after the delivery.
        assertEquals(View.GONE, ownerInfo.getVisibility());

        TIMMessage start = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData("{\"type\":\"IB_MESSAGE_EXT_LIVE_START_PUSH\"}".getBytes());
        start.addElement(elem);
        // A return value of 0 is asserted as a successful delivery, and idling lets the room's
        // message listeners run.
        assertEquals(0, LocalIMStore.deliver(TIMConversationType.Group, "@TGS#food", other.imIdentifier, start));
        app.idle();

        assertEquals(View.GONE, ownerInfo.getVisibility());
    }

    @Test
    public void aCustomLocationMessageInTheRoomIsDrawnInTheChat() {
        GroupRoutes.Group hike = groups.create(other, "周末徒步", 2, "110100", false);
        app.signIn("13800000800", "pw");
        // Registers the room's IM group locally with the owner as a member, so the delivery below
        // has a group to land in.
        LocalIMStore.seedGroup(hike.imId, "周末徒步", "", other.imIdentifier);
        row(search("徒步"), "周末徒步的简介").performClick();
        app.idle();
        // The first MessageLayout under the room is taken as its chat list; it is captured before
        // the delivery.
        MessageLayout chat = GroupScreens.all(screens.top(screens.main).getView(), MessageLayout.class).get(0);

        TIMMessage location = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // The payload carries only the location type, and the chat is expected to draw it with the
        // 位置 text.
        elem.setData("{\"type\":\"message_type_location\"}".getBytes());
        location.addElement(elem);
        assertEquals(0, LocalIMStore.deliver(TIMConversationType.Group, hike.imId, other.imIdentifier, location));
        app.idle();

        assertTrue(texts(chat).contains("位置"));
    }

    @Test
    public void aLocationTappedInTheRoomKeepsItsNavigationWhenTheScreenIsRestored() {
        groups.create(other, "周末徒步", 2, "110100", false);
        app.signIn("13800000800", "pw");
        row(search("徒步"), "周末徒步的简介").performClick();
        app.idle();
        // The location event carries latitude, longitude and a place name. Posting it makes the
        // room show a page with 开始导航.
        EventBus.getDefault().post(new LocationEvent(39.9, 116.4, "天安门"));
        app.idle();
        assertTrue(texts(screens.top(screens.main).getView()).contains("开始导航"));

        // Builds a fresh MainActivity from the first one's saved state sent through a Parcel. The
        // restored top fragment must still be the WebViewFragment with its navigation text.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(app.savedThroughParcel(screens.main)).get();
        app.idle();
        Fragment page = screens.top(again);
        assertTrue(page instanceof WebViewFragment);
        assertTrue(texts(page.getView()).contains("开始导航"));
    }

    @Test
    public void startingALiveStreamKeepsOneLiveActionInTheInputPanel() {
        User me = app.signIn("13800000800", "pw");
        me.info.put("live_grant", "1");
        groups.create(me, "周末徒步", 2, "110100", false);
        row(search("徒步"), "周末徒步的简介").performClick();
        app.idle();
        Fragment room = screens.top(screens.main);
        screens.tapText(room.getView(), "+");
        screens.tapText(room.getView(), "开始直播");
        // The tap goes to the preview, which is the top fragment at that moment; `room` still
        // refers to the PublishFragment underneath.
        app.click(screens.top(screens.main).getView(), R.id.tv_begin);

        // Reopens the panel in the original room after the start. One label, either start or stop,
        // must remain; a duplicated live action would make the count 2.
        screens.tapText(room.getView(), "+");
        List<String> shown = texts(room.getView());
        assertEquals(1, shown.stream().filter(t -> t.equals("开始直播") || t.equals("结束直播")).count());
    }
}
