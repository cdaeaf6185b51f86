/*
 * Tests a ContactLayout placed in a bare activity, with friends seeded into LocalIMStore for a
 * signed-in user. Before each test, four friends with Chinese, Latin and digit-led nicknames are
 * seeded, and the layout is built and attached to the activity. names() turns the adapter's data
 * into strings, so each test checks the whole list at once: its order, its search filter, its size
 * past a hundred friends, and where a tap goes.
 */
package com.wellera.lvzhou.friend;

import android.app.Activity;
import android.view.View;

import com.tencent.imsdk.LocalIMStore;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.model.friends.UserFriendsInfoBean;
import com.wellera.lvzhou.widget.contact.ContactLayout;
import com.wellera.lvzhou.widget.contact.ContactListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** How the contact picker lists friends and reports picks. */
@RunWith(RobolectricTestRunner.class)
public class ContactListRulesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private final FriendScreens screens = new FriendScreens(app);
    private ContactLayout layout;

    @Before
    public void friends() {
        User me = app.signIn("13800000001", "secret1");
        // Each pair is a phone number and nickname. The server user made by screens.user becomes
        // an IM friend of me, so the list has something to index: 阿强 under A, Bob under B, 张三
        // under Z, and 8号 under the # group.
        for (String[] f : new String[][]{{"13800000002", "张三"}, {"13800000003", "8号"}, {"13800000004", "Bob"}, {"13800000005", "阿强"}}) {
            LocalIMStore.seedFriends(me.imIdentifier, screens.user(f[0], f[1]).imIdentifier);
        }
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new ContactLayout(a);
        a.setContentView(layout);
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (UserFriendsInfoBean b : layout.getContactListView().getAdapter().getData()) {
            // Entry rows are marked by isTop and shown by id, e.g. "↑新的朋友". Friends are shown as
            // their index tag followed by the nickname, e.g. "A阿强".
            out.add(b.isTop() ? "↑" + b.getId() : b.getSuspensionTag() + b.getNickname());
        }
        return out;
    }

    @Test
    public void friendsAreIndexedByPinyinAfterTheEntryRows() {
        layout.getContactListView().init(true);
        layout.initDefault(true);
        app.idle();
        // The three entry rows come first. Friends then follow in tag order, with the # group
        // after Z.
        assertEquals("[↑新的朋友, ↑关注, ↑社群, A阿强, BBob, Z张三, #8号]", names().toString());

        layout.getContactListView().loadDataSource(false, 3, "张");
        app.idle();
        // With the search text "张", only 张三 is left, and the entry rows are gone from the data
        // too.
        assertEquals("[Z张三]", names().toString());
    }

    @Test
    public void friendsBeyondTheFirstHundredAreListedToo() {
        User me = app.server.userByPhone("13800000001");
        // This adds 100 more friends, with phones 13900001000 to 13900001099. With the four from
        // setup, the list holds 104. init is not called here, so the count has no entry rows.
        for (int i = 0; i < 100; i++) {
            LocalIMStore.seedFriends(me.imIdentifier, screens.user("1390000" + (1000 + i), "Z" + i).imIdentifier);
        }
        layout.getContactListView().loadDataSource(false, 3, null);
        app.idle();
        assertEquals(104, layout.getContactListView().getAdapter().getData().size());
    }

    @Test
    public void withoutCheckBoxesATapPicksTheFriend() {
        List<String> picked = new ArrayList<>();
        List<Integer> opened = new ArrayList<>();
        ContactListView list = layout.getContactListView();
        list.init(true);
        list.setOnItemClickListener((adapter, view, position) -> opened.add(position));
        // The pick callback records each picked friend's nickname. The boolean flags and 5 are
        // passed as they stand.
        layout.setDefault((bean, selected) -> picked.add(bean.getNickname()), false, false, false, 5);
        app.idle();

        screens.tap(FriendScreens.row(layout, "Bob"));
        // The 新的朋友 entry row reaches the item click listener at position 0 and is not picked.
        // Tapping Bob reaches only the pick callback.
        screens.tap(FriendScreens.row(layout, "新的朋友"));
        assertEquals("[Bob]", picked.toString());
        assertEquals("[0]", opened.toString());
        // In this mode, a friend row's check box stays hidden.
        assertEquals(View.GONE, FriendScreens.row(layout, "Bob").findViewById(com.wellera.lvzhou.R.id.contact_check_box).getVisibility());
    }
}
