/*
 * Shows two pages, follows and fans, each an inner list fragment under a TabLayout, and in pick
 * mode shares something with the chosen people. The inner lists report back through the event bus.
 * 1048833 and 1048835 carry row counts for the tab titles, and 1048837 and 1048839 carry a
 * followed user or fan whose state says whether it is picked. The confirm button either forwards a
 * message (isSharplatform 8) or builds cards plus a JSON share array and shows
 * SendGroupInvitDialog. When the CARD_SHARE_GROUP_INVIT event arrives, send passes the array to
 * the IMManager method for that kind and closes the screens.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.contacts.AttentionFansFragmentAdapter;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.im.SendGroupInvitDialog;
import com.wellera.lvzhou.im.bean.ImCardDialogBean;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.model.me.fans.FansModel;
import com.wellera.lvzhou.model.me.follow.FollowedModel;
import com.wellera.lvzhou.rongim.IMManager;

import io.rong.imkit.utils.ForwardManager;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * The users one follows (tab 0) and one's fans (tab 1). In pick mode (isChoice) the rows get pick
 * boxes and the confirm button shares the payload (isSharplatform, as the contact picker does) with
 * the picked people, then closes this screen and the picker (host) that opened it.
 */
public class FansFragment extends BaseDefFragment {

    /**
     * Indexed by isSharplatform to fill each share entry's content field. Index 0 is empty, 5 and
     * 6 share one label, as do 4 and 7, and values past the end get an empty string.
     */
    private static final String[] CONTENTS = {"", "圈粉红包消息", "博文", "朋友圈", "社区邀请", "个人名片", "个人名片", "社区邀请"};

    @BindView(R.id.abs_toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Not kept in the arguments, so a FansFragment recreated from saved state has no host, and
     * send then pops only itself.
     */
    private BaseDefFragment mHost;
    private boolean isMailList;
    private boolean isChoice;
    private int isSharplatform;
    private String mJson;
    /** Picked people by IM account: {nickname, avatar}. */
    private final Map<String, String[]> mPicked = new LinkedHashMap<>();
    /**
     * Set by onViewClicked in share mode and cleared once sent; non-null means a share is waiting
     * for the CARD_SHARE_GROUP_INVIT event.
     */
    private JSONArray array;

    /** Follows (0) or fans (1) of the signed-in user; a row opens that user's profile. */
    public static FansFragment newInstance(int position) {
        // Browsing defaults: list mode on, picking off, no share payload and no host; arg_tag then
        // picks the starting tab in the same arguments bundle.
        FansFragment fragment = newInstance(null, true, false, "", 0, null);
        fragment.getArguments().putInt("arg_tag", position);
        return fragment;
    }

    public static FansFragment newInstance(BaseDefFragment host, boolean isMailList, boolean isChoice, String sure,
                                           int isSharplatform, String json) {
        Bundle args = new Bundle();
        args.putBoolean("isMailList", isMailList);
        args.putBoolean("isChoice", isChoice);
        args.putString("sure", sure);
        args.putInt("isSharplatform", isSharplatform);
        args.putString("Date", json);
        FansFragment fragment = new FansFragment();
        fragment.mHost = host;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_fans;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int position = 0;
        if (args != null) {
            position = args.getInt("arg_tag", 0);
            isMailList = args.getBoolean("isMailList");
            isChoice = args.getBoolean("isChoice");
            isSharplatform = args.getInt("isSharplatform");
            mJson = args.getString("Date");
            tv_sure.setText(args.getString("sure"));
        }
        tv_sure.setVisibility(isChoice ? View.VISIBLE : View.GONE);
        toolbar.getLeftIconView().setOnClickListener(v -> pop());
        List<Fragment> pages = new ArrayList<>();
        // Both lists get pick mode as an int, 1 when isChoice is set; they report picks and counts
        // back through events handled in receiveEvent.
        pages.add(AttentionChildFragment.newInstance(isMailList, isChoice ? 1 : 0));
        pages.add(FansChildFragment.newInstance(isMailList, isChoice ? 1 : 0));
        mViewPager.setAdapter(new AttentionFansFragmentAdapter(getChildFragmentManager(),
                getResources().getStringArray(R.array.array_fans_no_tag), pages));
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean isRegisterRxBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            case 1048833:
            case 1048835:
                // The lists report how many rows they show: "关注 3", "粉丝 5".
                int tab = event.getCode() == 1048833 ? 0 : 1;
                TabLayout.Tab t = mTabLayout.getTabAt(tab);
                if (t != null) {
                    t.setText(getResources().getStringArray(R.array.array_fans_no_tag)[tab] + " " + event.getData());
                }
                break;
            case 1048837:
                FollowedModel followed = (FollowedModel) event.getData();
                // Both lists are handled alike; isState() tells whether the row is now picked or
                // unpicked.
                pick(followed.getIm_identifier(), followed.isState(), followed.getNickname(), followed.getAvatar());
                break;
            case 1048839:
                FansModel fan = (FansModel) event.getData();
                pick(fan.getIm_identifier(), fan.isState(), fan.getNickname(), fan.getAvatar());
                break;
            case EventCode.CARD_SHARE_GROUP_INVIT:
                // Only the share this screen built (array) is sent here.
                if (array != null) {
                    send(array.toString());
                    array = null;
                }
                break;
            default:
                break;
        }
    }

    private void pick(String im, boolean picked, String nickname, String avatar) {
        // Keyed by IM account, so picking one person twice keeps a single entry. The LinkedHashMap
        // keeps the order in which people were first picked, which becomes the order of cards and
        // share entries.
        if (picked) {
            mPicked.put(im, new String[]{nickname, avatar});
        } else {
            mPicked.remove(im);
        }
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        if (mPicked.isEmpty()) {
            ToastUtils.showShort("请选择好友");
            return;
        }
        // Kind 8 forwards through ForwardManager to one private conversation per picked account
        // and sets no array, so send, event 131091 and the pops never run from this path.
        if (isSharplatform == 8) {
            ArrayList<Conversation> targets = new ArrayList<>();
            for (String im : mPicked.keySet()) {
                Conversation conversation = new Conversation();
                conversation.setConversationType(Conversation.ConversationType.PRIVATE);
                conversation.setTargetId(im);
                targets.add(conversation);
            }
            ForwardManager.forwardMessage(_mActivity, targets);
            return;
        }
        List<ImCardDialogBean> cards = new ArrayList<>();
        // cards and array are filled in the same order, one element per picked person: the card
        // for the dialog and the JSON entry for sending.
        array = new JSONArray();
        // A JSONException, for example from an mJson that is not valid JSON, ends the loop early;
        // whatever was added by then is still used, and the dialog still opens.
        try {
            for (Map.Entry<String, String[]> e : mPicked.entrySet()) {
                ImCardDialogBean card = new ImCardDialogBean();
                card.cardUserId = e.getKey();
                card.cardNickname = e.getValue()[0];
                card.cardUserFaceUrl = e.getValue()[1];
                cards.add(card);
                array.put(shareEntry(e.getKey(), e.getValue()[0], e.getValue()[1]));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SendGroupInvitDialog.newInstance(cards, "").show(getFragmentManager(), SendGroupInvitDialog.class.getSimpleName());
    }

    /** The share message for one person, in the shape IMManager reads for this payload. */
    private JSONObject shareEntry(String im, String nickname, String avatar) throws JSONException {
        // mJson is parsed again for each person, so every entry starts from the same input. A null
        // mJson reads as an empty object, and optString fills missing keys with empty strings.
        JSONObject in = mJson == null ? new JSONObject() : new JSONObject(mJson);
        JSONObject out = new JSONObject();
        // Card shares. With 6, the signed-in user's own card goes to the picked person, and
        // targetId is the picked account. With 5, the picked person's card goes to the targetId
        // given in the input JSON.
        if (isSharplatform == 5 || isSharplatform == 6) {
            UserInfoModel me = MyApplication.getUserInfo();
            boolean mine = isSharplatform == 6;
            out.put("targetId", mine ? im : in.optString("targetId", ""));
            out.put("id", mine ? me.getIm_identifier() : im);
            out.put("name", mine ? me.getNickname() : nickname);
            out.put("imgUrl", mine ? me.getAvatar() : avatar);
        } else {
            // Every other kind names the picked person under avatal, nickname and im_identifier,
            // and copies the listed keys from the input.
            out.put("avatal", avatar);
            out.put("nickname", nickname);
            out.put("im_identifier", im);
            // Kind 1 also sends four blank fields and takes goods_img from the input's img key.
            if (isSharplatform == 1) {
                String[] empty = {"helpid", "countinfo", "goods_name", "number"};
                for (String key : empty) {
                    out.put(key, "");
                }
                out.put("goods_img", in.optString("img", ""));
            }
            String[] copied = {"goods_id", "order_id", "order_no", "blogId", "blogtitle", "blogauthor", "blogtime",
                    "blogimageurl", "momentId", "momentAvatar", "momentTitle", "groupId", "groupAVChatRoom",
                    "groupAvatar", "groupName", "groupEnterType", "tips"};
            for (String key : copied) {
                out.put(key, in.optString(key, ""));
            }
        }
        out.put("type", 1);
        out.put("content", isSharplatform < CONTENTS.length ? CONTENTS[isSharplatform] : "");
        return out;
    }

    private void send(String json) {
        // The case numbers must agree with shareEntry's kinds; a kind without a case sends nothing
        // but still posts 131091 and closes the screens.
        switch (isSharplatform) {
            case 1:
                IMManager.getInstance().sendMessage(null, json, null);
                break;
            case 2:
                IMManager.getInstance().sendBlogMessage(null, json, null);
                break;
            case 3:
                IMManager.getInstance().sendMomentMessage(null, json, null);
                break;
            case 4:
            case 7:
                IMManager.getInstance().sendCommunityMessage(null, json, null);
                break;
            case 5:
            case 6:
                IMManager.getInstance().sendContactMessage(null, json, null);
                break;
            default:
                break;
        }
        EventBusUtil.sendEvent(new Event(131091));
        // mHost.pop() runs first, then this screen pops itself; with no host, only the second step
        // happens.
        if (mHost != null) {
            mHost.pop();
        }
        pop();
    }
}
