/*
 * Tests rules the message screens depend on, without building the activity. The first checks how
 * ConversationManagerHelp titles conversations from remark, nickname or id. The second checks how
 * CharacterParser turns names into initials and how SortAdapter maps a section letter to a row.
 * The last two check how IMManager sends to each receiver by type, and that it reports an error
 * when the kit was never logged in. A shared callback collects successful messages and error codes
 * into lists that the assertions read.
 */
package com.wellera.lvzhou.message;

import com.tencent.imsdk.LocalIMStore;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.adapter.im.SortAdapter;
import com.wellera.lvzhou.model.im.SortModel;
import com.wellera.lvzhou.rongim.IMManager;
import com.wellera.lvzhou.util.im.CharacterParser;
import com.wellera.lvzhou.widget.conversation.ConversationManagerHelp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import stubserver.User;

import static org.junit.Assert.assertEquals;

/** Rules the message screens rest on: conversation titles, address book letters, where IMManager sends. */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Test
    public void conversationTitlesPreferRemarkThenNicknameThenId() {
        User me = app.signIn("13800000001", "secret1");
        LocalIMStore.seedUser("a", "阿甲", "");
        LocalIMStore.seedUser("b", "阿乙", "");
        LocalIMStore.seedFriends(me.imIdentifier, "a");
        HashMap<String, Object> remark = new HashMap<>();
        // The remark is stored under the friend profile key Tag_SNS_IM_Remark for friend "a" only.
        remark.put("Tag_SNS_IM_Remark", "老同学");
        TIMFriendshipManager.getInstance().modifyFriend("a", remark, null);
        // "a" has a remark, "b" has only a seeded nickname, and "nobody" was never seeded. So the
        // expected titles are 老同学, 阿乙 and the bare id.
        for (String from : new String[]{"a", "b", "nobody"}) {
            TIMMessage msg = new TIMMessage();
            TIMTextElem text = new TIMTextElem();
            text.setText("hi");
            msg.addElement(text);
            LocalIMStore.deliver(TIMConversationType.C2C, me.imIdentifier, from, msg);
        }
        app.idle();

        List<String> titles = new ArrayList<>();
        for (ConversationInfo info : ConversationManagerHelp.getConversationList()) {
            titles.add(info.getTitle());
        }
        // Natural order, so the helper's own list order does not matter. The ASCII "nobody" sorts
        // before the Chinese titles by code point.
        titles.sort(null);
        assertEquals(Arrays.asList("nobody", "老同学", "阿乙"), titles);
    }

    @Test
    public void addressBookLettersComeFromPinyinInitials() {
        CharacterParser parser = CharacterParser.getInstance();
        // Chinese characters become lowercase initials, one per character; Latin text passes
        // through unchanged, case kept.
        assertEquals("zs", parser.getSelling("张三"));
        assertEquals("Tom", parser.getSelling("Tom"));

        List<SortModel> rows = new ArrayList<>();
        // For rows L, L, Z, a section maps to its first row: L gives 0 (not 1), Z gives 2, and an
        // absent A gives -1.
        for (String letter : new String[]{"L", "L", "Z"}) {
            SortModel m = new SortModel();
            m.setSortLetters(letter);
            rows.add(m);
        }
        SortAdapter adapter = new SortAdapter(RuntimeEnvironment.getApplication(), rows);
        assertEquals(0, adapter.getPositionForSection('L'));
        assertEquals(2, adapter.getPositionForSection('Z'));
        assertEquals(-1, adapter.getPositionForSection('A'));
    }

    @Test
    public void imManagerSendsToEachReceiverByType() {
        User me = app.signIn("13800000001", "secret1");
        // Logs the IM kit in first, which the last test leaves out on purpose.
        com.app.immodule.IMinit.loginIM(RuntimeEnvironment.getApplication(), me.imIdentifier);
        app.idle();
        List<Message> sent = new ArrayList<>();
        // Two receivers in one JSON array: type 0 is sent as a group message to g1, and type 1 as
        // a private message. The assertions expect them in array order.
        IMManager.getInstance().sendCommunityMessage(null, "["
                + "{\"im_identifier\":\"g1\",\"type\":0,\"groupId\":\"1\",\"groupAVChatRoom\":\"g1\",\"groupAvatar\":\"\",\"groupName\":\"跑步群\",\"groupEnterType\":\"1\",\"tips\":\"\"},"
                + "{\"im_identifier\":\"u2\",\"type\":1,\"groupId\":\"1\",\"groupAVChatRoom\":\"g1\",\"groupAvatar\":\"\",\"groupName\":\"跑步群\",\"groupEnterType\":\"1\",\"tips\":\"\"}]",
                callback(sent, null));
        app.idle();

        assertEquals(2, sent.size());
        assertEquals(Conversation.ConversationType.GROUP, sent.get(0).getConversationType());
        assertEquals("g1", sent.get(0).getTargetId());
        assertEquals(Conversation.ConversationType.PRIVATE, sent.get(1).getConversationType());
    }

    @Test
    public void imManagerSendsNothingBeforeTheKitIsConnected() {
        List<RongIMClient.ErrorCode> errors = new ArrayList<>();
        // No login happened in this test, so the single receiver must give exactly one
        // IPC_DISCONNECT error.
        IMManager.getInstance().sendBlogMessage(Conversation.ConversationType.PRIVATE, "[{\"im_identifier\":\"u2\","
                + "\"blogId\":\"1\",\"blogtitle\":\"t\",\"blogauthor\":\"a\",\"blogtime\":\"\",\"blogimageurl\":\"\",\"tips\":\"\"}]",
                callback(new ArrayList<>(), errors));
        app.idle();
        assertEquals(Arrays.asList(RongIMClient.ErrorCode.IPC_DISCONNECT), errors);
    }

    /**
     * Only onSuccess and onError record anything; progress, cancel and attach events are ignored.
     */
    private static IRongCallback.ISendMediaMessageCallback callback(List<Message> sent, List<RongIMClient.ErrorCode> errors) {
        return new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int progress) {
            }

            @Override
            public void onCanceled(Message message) {
            }

            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                sent.add(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                errors.add(errorCode);
            }
        };
    }
}
