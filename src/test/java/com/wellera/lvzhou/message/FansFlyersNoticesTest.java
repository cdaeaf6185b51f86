/*
 * Covers the fans and follow pages, the flyer ranking, the system notice list and detail, and the
 * logistics and flyer web entries. Setup here only signs in. Each test first seeds the stub server
 * (users, follows, flyers, notices) and only then builds MainActivity through openMain, so every
 * screen loads the seeded data when first shown. Pages are opened either by clicking entries on
 * the message tab or by posting a StartBrotherEvent. This top() does not skip dialog fragments.
 */
package com.wellera.lvzhou.message;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.tencent.imsdk.LocalIMStore;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiUrl;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.fragment.contacts.ChatFragment;
import com.wellera.lvzhou.ui.fragment.message.FlyerFragment;
import com.wellera.lvzhou.ui.fragment.message.LogisticsMessageHtmlFragment;
import com.wellera.lvzhou.ui.fragment.message.SystemMessageDetailFragment;
import com.wellera.lvzhou.ui.fragment.message.SystemMessageFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.MessageRoutes;
import stubserver.User;

import static com.wellera.lvzhou.message.MessageTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fans and follow messages, the flyer ranking, the notice pages. */
@RunWith(RobolectricTestRunner.class)
public class FansFlyersNoticesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private User me;
    private MainActivity main;

    @Before
    public void signIn() {
        me = app.signIn("13800000001", "secret1");
    }

    @Test
    public void fansAndFollowPagesListTheirChats() {
        User fan = user("13800000002", "粉丝甲");
        User idol = user("13800000003", "博主乙");
        User stranger = user("13800000004", "路人丙");
        follow(fan, me);
        follow(me, idol);
        // All three users send a chat, so a row can only be left out because of the follow
        // relation, never because there is no conversation.
        for (User u : new User[]{fan, idol, stranger}) {
            arrive(u, "你好");
        }
        openMain();
        app.click(main.getWindow().getDecorView(), R.id.tv_tab_message);

        // The fans page opens on its first pager page, which lists only followers.
        app.click(main.findViewById(R.id.conversation_layout), R.id.tv_fans);
        View fans = top().getView();
        assertEquals("粉丝甲", onlyRowTitle());
        ((ViewPager) fans.findViewById(R.id.view_pager)).setCurrentItem(1);
        app.idle();
        assertEquals("博主乙", onlyRowTitle());

        // The single row on the follow page is the idol, and tapping it opens the chat with them.
        tap(currentList(), 0);
        assertTrue(top() instanceof ChatFragment);
    }

    @Test
    public void flyerRankingShowsMedalsThenNumbers() {
        MessageRoutes messages = app.server.routes(MessageRoutes.class);
        // Sender i sends i+1 flyers, so counts run 1 to 4 across four senders and the ranking has
        // 4 rows.
        for (int i = 0; i < 4; i++) {
            User sender = user("1390000000" + i, "发单人" + i);
            for (int n = 0; n <= i; n++) {
                messages.flyerSent(sender);
            }
        }
        openMain();
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(FlyerFragment.newInstance())));
        app.idle();

        RecyclerView list = top().getView().findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        // The first row's ranking number is hidden, the third row shows a medal, and the fourth
        // row shows the number "4". So medals stand in for the top places and plain numbers
        // follow.
        assertFalse(list.getChildAt(0).findViewById(R.id.tv_ranking).isShown());
        assertTrue(list.getChildAt(2).findViewById(R.id.iv_medal).isShown());
        assertEquals("4", ((android.widget.TextView) list.getChildAt(3).findViewById(R.id.tv_ranking)).getText().toString());
    }

    @Test
    public void noticesListNewestFirstAndOpenTheirDetail() {
        MessageRoutes messages = app.server.routes(MessageRoutes.class);
        // Two notices are for me and one is for another user. The list must show 2 rows, with the
        // later notice (活动通知) first.
        messages.notice(me, "账户通知", "您的账户已开通");
        messages.notice(me, "活动通知", "周末有活动");
        messages.notice(user("13800000009", "别人"), "别人的通知", "看不到");
        openMain();
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(SystemMessageFragment.newInstance())));
        app.idle();

        RecyclerView list = top().getView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list.getChildAt(0)).contains("活动通知"));
        // Row 1 is the older notice; any row should open its detail.
        list.getChildAt(1).performClick();
        app.idle();
        assertTrue(top() instanceof SystemMessageDetailFragment);
    }

    @Test
    public void logisticsEntryOpensTheLogisticsPage() {
        openMain();
        app.click(main.getWindow().getDecorView(), R.id.tv_tab_message);
        app.click(main.findViewById(R.id.conversation_layout), R.id.tv_logistics);
        assertTrue(top() instanceof LogisticsMessageHtmlFragment);
        WebView web = top().getView().findViewById(R.id.web_view);
        // The page URL is the constant with the session token appended as a query parameter.
        assertEquals(ApiUrl.MESSAGE_LOGISTICS_URL + "?token=" + MyApplication.getToken(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void flyerEntryOpensTheLeafletPage() {
        openMain();
        app.click(main.getWindow().getDecorView(), R.id.tv_tab_message);
        app.click(main.findViewById(R.id.conversation_layout), R.id.tv_flyer);
        WebView web = top().getView().findViewById(R.id.web_view);
        assertEquals(ApiUrl.MESSAGE_LEAFLET_URL + "?token=" + MyApplication.getToken(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aNoticeOfSomeoneElseIsRefused() {
        // notice() returns the new notice's id. Opening that id while signed in as someone else
        // must end in the "message does not exist" toast.
        String others = app.server.routes(MessageRoutes.class).notice(user("13800000009", "别人"), "别人的", "x");
        openMain();
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(SystemMessageDetailFragment.newInstance(others))));
        app.idle();
        assertEquals("消息不存在", app.lastToast());
    }

    // ---- helpers ----

    private void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.idle();
    }

    private User user(String phone, String nick) {
        // The password is derived from the phone number. The nickname is set on the server profile
        // and on the IM side, so both show the same name.
        User u = app.server.createUser(phone, "pw" + phone);
        u.info.put("nickname", nick);
        LocalIMStore.seedUser(u.imIdentifier, nick, "");
        return u;
    }

    /** who follows whom, through the app's own API with who's token. */
    private void follow(User who, User whom) {
        // The follow goes through the app's API with a Bearer token issued for who, naming whom by
        // IM identifier. blockingFirst waits for the reply, so the relation exists before any
        // screen loads.
        RxHttpUtils.createApi(UserApi.class).putFollowe("Bearer " + app.server.issueToken(who), whom.imIdentifier).blockingFirst();
    }

    private void arrive(User from, String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        LocalIMStore.deliver(TIMConversationType.C2C, me.imIdentifier, from.imIdentifier, msg);
    }

    /** The list of the page the pager shows (its fragment is resumed, the other one is not). */
    private RecyclerView currentList() {
        for (Fragment page : top().getChildFragmentManager().getFragments()) {
            // Searches top()'s child fragments, so the pager's host page must be on top. Only a
            // resumed page with a recyclerView is returned.
            if (page.isResumed() && page.getView() != null && page.getView().findViewById(R.id.recyclerView) != null) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** A finger tap on a row (the list reports taps through its touch listener). */
    private void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        // Child left/top are relative to the list, so this is the row's centre in the list's own
        // coordinates, which dispatchTouchEvent expects.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms later at the same point, making a short tap on one spot.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        app.idle();
    }

    private String onlyRowTitle() {
        RecyclerView list = currentList();
        // Asserting exactly one row makes sure the other relation and the stranger are both left
        // out.
        assertEquals(1, list.getAdapter().getItemCount());
        return ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
    }

    private Fragment top() {
        List<Fragment> fs = main.getSupportFragmentManager().getFragments();
        for (int i = fs.size() - 1; i >= 0; i--) {
            // Scans backwards and, unlike the chat test's top(), returns dialog fragments too.
            if (fs.get(i).isAdded() && !fs.get(i).isHidden() && fs.get(i).getView() != null) {
                return fs.get(i);
            }
        }
        return null;
    }
}
