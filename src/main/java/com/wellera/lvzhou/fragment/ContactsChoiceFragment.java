/*
 * Lets the user pick contacts from a ContactLayout, then acts on them according to two integers
 * from the arguments. isActionBar sets the title bar, how list taps behave and what the confirm
 * button does: return the picks by event, forward a message, or show a share dialog.
 * isSharplatform sets which keys init reads from the "Date" JSON, how each picked friend's payload
 * object is built, and which IMManager send method runs. In the share path, onSelectChanged fills
 * userFriendsInfoBeanList and confirm builds the JSON array and shows SendGroupInvitDialog.
 * Sending only happens when a CARD_SHARE_GROUP_INVIT event reaches receiveEvent; sendMessage then
 * sends the whole array as one string and pops the fragment.
 */
package com.wellera.lvzhou.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.activity.CategoryListsActivity;
import com.wellera.lvzhou.adapter.ContactAdapter;
import com.wellera.lvzhou.adapter.association.AssociationContentAdapter;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.im.SendContactCardDialog;
import com.wellera.lvzhou.im.SendGroupInvitDialog;
import com.wellera.lvzhou.im.bean.ImCardDialogBean;
import com.wellera.lvzhou.model.friends.UserFriendsInfo;
import com.wellera.lvzhou.model.friends.UserFriendsInfoBean;
import com.wellera.lvzhou.rongim.IMManager;
import com.wellera.lvzhou.ui.activity.ContactsSearchActivity;
import com.wellera.lvzhou.ui.activity.ReleaseSearchUserActivity;
import com.wellera.lvzhou.ui.fragment.FriendsFragment;
import com.wellera.lvzhou.ui.fragment.contacts.FansFragment;
import com.wellera.lvzhou.ui.fragment.contacts.NewFriendFragment;
import com.wellera.lvzhou.widget.contact.ContactLayout;
import com.wellera.lvzhou.widget.contact.ContactListView;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.ForwardManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.actionbarex.common.ActionBarSearch;
import pub.devrel.easypermissions.EasyPermissions;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 选择联系人 （选中）
 */

public class ContactsChoiceFragment extends BaseDefFragment implements ContactAdapter.OnSelectChangedListener {

    /**
     * Bound fields stay non-private because the generated binding class assigns them directly.
     */
    @BindView(R.id.contact_layout)
    ContactLayout mContactLayout;
    @BindView(R.id.abs_bar)
    ActionBarSearch abs_bar;
    @BindView(R.id.abs_search)
    ActionBarSearch abs_search;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_barname)
    TextView tv_barname;
    @BindView(R.id.view_contacts_search)
    View view_contacts_search;
    @BindView(R.id.rl_contacts_bar)
    RelativeLayout rl_contacts_bar;
    @BindView(R.id.view_search)
    View view_search;
    /**
     * Display mode read from the arguments in init. The code checks the values 1, 2, 3, 4, 5 and
     * 8; any other value takes the same default branch as 3.
     */
    private int isActionBar = 0;
    /**
     * Friends currently ticked. It is created only in the initTitleBar branch for modes other than
     * 1 and 2, and onSelectChanged and the confirm button both read it.
     */
    private List<UserFriendsInfoBean> userFriendsInfoBeanList;
    /**
     * Built on each confirm in the share path and sent as one string when CARD_SHARE_GROUP_INVIT
     * arrives.
     */
    private JSONArray array;

    private int page = 1;
    private int pageCount = 1;
    private String keywords = "";
    private ContactListView contactListView;
    @BindView(R.id.rl_bar)
    RelativeLayout rl_bar;
    private AssociationContentAdapter mAdapter;
    /**
     * Set by the search key listeners: true in mode 1 and false in mode 2.
     */
    private boolean loopMore;
    /**
     * Raw "Date" JSON string. init parses it, and it is also passed on unchanged to FansFragment,
     * CategoryListsActivity and SendContactCardDialog.
     */
    private String mJson;
    /**
     * Share fields filled from mJson by init, each only for the isSharplatform value that reads
     * it. optString gives "" for a missing key, and a field no mode reads stays null.
     */
    private String momentId, momentAvatar, momentTitle, targetId, groupName, groupId, groupAVChatRoom, groupAvatar, groupEnterType, tips, id, name, imgUrl, goods_img, goods_id, order_no, order_id, content;
    /**
     * Share kind from the arguments. Values 4 and 7 read the same keys and use the same send
     * method; 5 and 6 share a send method but build different payloads.
     */
    private int isSharplatform;
    /**
     * Private conversations handed to ForwardManager in mode 8, rebuilt on each confirm.
     */
    private ArrayList<Conversation> selectedMember = new ArrayList<>();
    private String blogId, blogtitle, blogauthor, blogtime, blogimageurl;
    /**
     * Passed to every IMManager send. Each of its methods is empty, so no send result or error
     * reaches this fragment.
     */
    IRongCallback.ISendMediaMessageCallback mSendMediaMessageCallback = new IRongCallback.ISendMediaMessageCallback() {

        @Override
        public void onProgress(Message message, int i) {
        }

        @Override
        public void onCanceled(Message message) {
        }

        @Override
        public void onAttached(Message message) {
        }

        @Override
        public void onSuccess(Message message) {
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        }
    };

    /**
     * Stores the mode, the share kind and, when non-null, the JSON string. Without a "Date" key,
     * init reads null and skips parsing; for example, newInstance(4, null, 2) gives a mode-4
     * picker with no share fields.
     */
    public static ContactsChoiceFragment newInstance(int ActionBar, String Date, int isSharplatform) {
        Bundle args = new Bundle();
        ContactsChoiceFragment fragment = new ContactsChoiceFragment();
        args.putInt("isActionBar", ActionBar);
        args.putInt("isSharplatform", isSharplatform);
        if (Date != null) {
            args.putString("Date", Date);
        }
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_contacts_group;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Uses isActionBar, which only init sets from the arguments. Mode 1 shows the search bar
        // and has Enter load the list with query type 5.
        if (isActionBar == 1) {
            abs_search.setVisibility(View.VISIBLE);
            rl_bar.setVisibility(View.VISIBLE);
            tv_sure.setVisibility(View.GONE);
            abs_bar.setVisibility(View.GONE);
            rl_contacts_bar.setVisibility(View.GONE);
            mContactLayout.initDefault(true);
            EditText etSearch = abs_search.getEditTextView();
            // The listener reacts only to the Enter key's ACTION_DOWN, so one press triggers one
            // load and not a second one on key-up. Returning false lets the key event continue to
            // the field.
            etSearch.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    loopMore = true;
                    contactListView.loadDataSource(true, 5, etSearch.getText().toString());
                    hideSoftInput();
                }
                return false;
            });

        } else if (isActionBar == 2) {
            abs_search.setVisibility(View.GONE);
            rl_bar.setVisibility(View.GONE);
            abs_bar.setVisibility(View.VISIBLE);
            rl_contacts_bar.setVisibility(View.GONE);
            mContactLayout.initDefault(false);
            abs_bar.getLeftIconView().setOnClickListener(v -> pop());
            EditText etSearch = abs_bar.getEditTextView();
            etSearch.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    loopMore = false;
                    contactListView.loadDataSource(false, 3, etSearch.getText().toString());
                    hideSoftInput();
                }
                return false;
            });

        } else {
            abs_bar.setVisibility(View.GONE);
            tv_sure.setVisibility(View.VISIBLE);
            // Only mode 5 swaps the plain bar for the contacts bar.
            if (isActionBar == 5) {
                rl_bar.setVisibility(View.GONE);
                rl_contacts_bar.setVisibility(View.VISIBLE);
            } else {
                rl_bar.setVisibility(View.VISIBLE);
                rl_contacts_bar.setVisibility(View.GONE);
            }

            userFriendsInfoBeanList = new ArrayList<>();
            if (isActionBar == 4) {
                tv_barname.setText("选择好友");
                // Mode 4 and mode 5 differ only in the third argument to setDefault, which is true
                // for 4 and false for 5.
                mContactLayout.setDefault(this::onSelectChanged, false, true, false, isSharplatform);
            } else if (isActionBar == 5) {
                tv_barname.setText("选择好友");
                mContactLayout.setDefault(this::onSelectChanged, false, false, false, isSharplatform);
            } else {
                abs_search.setVisibility(View.GONE);
                mContactLayout.setDefault(this::onSelectChanged, false, true, false, isSharplatform);
            }
            // Closes the whole host activity when it is one of the two search activities;
            // otherwise it pops only this fragment.
            view_contacts_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_mActivity instanceof ReleaseSearchUserActivity || _mActivity instanceof ContactsSearchActivity) {
                        _mActivity.finish();
                    } else {
                        pop();
                    }
                }
            });
            view_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop();
                }
            });
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Arguments must be read here before the list is wired below, because both the branches in
        // this method and initTitleBar depend on isActionBar.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isActionBar = bundle.getInt("isActionBar");
            isSharplatform = bundle.getInt("isSharplatform");
            mJson = bundle.getString("Date", null);
            if (mJson != null) {
                try {
                    JSONObject jsonObject = new JSONObject(mJson);
                    // Each share kind reads its own keys. A kind outside 1 to 7 parses the JSON
                    // but keeps none of it.
                    if (isSharplatform == 1) {
                        order_no = jsonObject.optString("order_no", "");
                        order_id = jsonObject.optString("order_id", "");
                        goods_img = jsonObject.optString("img", "");
                        goods_id = jsonObject.optString("goods_id", "");
                        content = jsonObject.optString("content", "");
                    } else if (isSharplatform == 2) {
                        blogId = jsonObject.optString("blogId", "");
                        blogtitle = jsonObject.optString("blogtitle", "");
                        blogauthor = jsonObject.optString("blogauthor", "");
                        blogtime = jsonObject.optString("blogtime", "");
                        blogimageurl = jsonObject.optString("blogimageurl", "");
                    } else if (isSharplatform == 3) {
                        momentId = jsonObject.optString("momentId", "");
                        momentAvatar = jsonObject.optString("momentAvatar", "");
                        momentTitle = jsonObject.optString("momentTitle", "");
                        tips = jsonObject.optString("tips", "");
                    } else if (isSharplatform == 4 || isSharplatform == 7) {
                        groupId = jsonObject.optString("groupId", "");
                        groupAVChatRoom = jsonObject.optString("groupAVChatRoom", "");
                        groupAvatar = jsonObject.optString("groupAvatar", "");
                        groupName = jsonObject.optString("groupName", "");
                        groupEnterType = jsonObject.optString("groupEnterType", "");
                        tips = jsonObject.optString("tips", "");
                    } else if (isSharplatform == 5) {
                        targetId = jsonObject.optString("targetId", "");
                        id = jsonObject.optString("id", "");
                        name = jsonObject.optString("name", "");
                        imgUrl = jsonObject.optString("imgUrl", "");
                    } else if (isSharplatform == 6) {
                        targetId = jsonObject.optString("targetId", "");
                        id = jsonObject.optString("id", "");
                        name = jsonObject.optString("name", "");
                        imgUrl = jsonObject.optString("imgUrl", "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }


        contactListView = mContactLayout.getContactListView();
        // Search mode: tapping a result opens a private chat keyed by the contact's IM identifier
        // and then pops this fragment.
        if (isActionBar == 2) {
            contactListView.init(false);
            contactListView.setOnSearchItemClickListener((adapter, view, position) -> {
                UserFriendsInfoBean contact = (UserFriendsInfoBean) adapter.getItem(position);
                if (contact != null) {
                    final Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                    final String targetId = contact.getIm_identifier();
                    final String title = contact.getNickname();
                    RongIM.getInstance().startConversation(_mActivity, conversationType, targetId, title, null);
                    pop();
                }
            });
            contactListView.setOnSearchItemChildClickListener((adapter, view, position) -> {
                UserFriendsInfoBean itemBean = (UserFriendsInfoBean) adapter.getItem(position);
                if (itemBean == null) {
                    return;
                }
                // A call is placed only for a non-blank number that passes the simple mobile
                // check. ACTION_CALL dials directly and needs the CALL_PHONE permission, which a tap
                // asks for while it is missing.
                if (StringUtils.isTrimEmpty(itemBean.getPhone())) {
                    return;
                }
                if (RegexUtils.isMobileSimple(itemBean.getPhone())) {
                    if (!hasCallPermission()) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + itemBean.getPhone()));
                    startActivity(intent);
                }
            });
        } else {
            // In the plain list, positions 0 to 2 are fixed entries and each row from 3 onward is
            // a friend.
            contactListView.init(true);
            contactListView.setOnItemClickListener((adapter, view, position) -> {
                if (position == 0) {
                    // In modes 3 and 8 the first entry opens a nested mode-4 picker with the same
                    // share kind; its confirm returns the picks through event 131090.
                    if (isActionBar == 3 || isActionBar == 8) {
                        start(ContactsChoiceFragment.newInstance(4, null, isSharplatform));
                    } else {
                        start(NewFriendFragment.newInstance());
                    }

                } else if (position == 1) {
                    start(FansFragment.newInstance(null, true, false, "", 0, mJson));
                } else if (position == 2) {
                    // Uses the IM identifier of the item at position 2. The share flag and
                    // isSharplatform are passed on only in modes 3 and 8; other modes pass false
                    // and 0.
                    UserFriendsInfoBean contact = (UserFriendsInfoBean) adapter.getItem(position);
                    if (isActionBar == 3 || isActionBar == 8) {
                        CategoryListsActivity.startActivity(null, _mActivity, contact.getIm_identifier(), true, isSharplatform, mJson);
                    } else {
                        CategoryListsActivity.startActivity(null, _mActivity, contact.getIm_identifier(), false, 0, mJson);
                    }
                } else {
                    UserFriendsInfoBean contact = (UserFriendsInfoBean) adapter.getItem(position);
                    if (contact != null) {
                        // Each friend row opens FriendsFragment in its mode 3 for that friend's IM
                        // identifier.
                        start(FriendsFragment.newInstance(3, null, contact.getIm_identifier()));
                    }
                }
            });
            // Same dial rule as the search list: a non-blank, simply valid mobile number, and
            // CALL_PHONE granted.
            contactListView.setOnItemChildClickListener((adapter, view, position) -> {
                UserFriendsInfoBean itemBean = (UserFriendsInfoBean) adapter.getItem(position);
                if (itemBean == null) {
                    return;
                }
                if (StringUtils.isTrimEmpty(itemBean.getPhone())) {
                    return;
                }
                if (RegexUtils.isMobileSimple(itemBean.getPhone())) {
                    if (!hasCallPermission()) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + itemBean.getPhone()));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSelectChanged(final UserFriendsInfoBean bean, boolean selected) {
        // In mode 5 each selection opens a contact-card dialog at once for that single friend,
        // whatever the value of selected. No list is kept in this mode.
        if (isActionBar == 5) {
            SendContactCardDialog groupInvitDialog = SendContactCardDialog.newInstance(bean, content, mJson);
            groupInvitDialog.show(getFragmentManager(), SendGroupInvitDialog.class.getSimpleName());
        } else {
            // Selecting the same bean twice adds it twice. Deselecting removes one equal entry,
            // found by the bean's equals.
            if (selected) {
                userFriendsInfoBeanList.add(bean);
            } else {
                userFriendsInfoBeanList.remove(bean);
            }
        }
    }


    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_sure) {
            // Mode 4 returns the picks to the earlier screen as event 131090 and pops.
            if (isActionBar == 4) {
                UserFriendsInfo userFriendsInfo = new UserFriendsInfo(userFriendsInfoBeanList);
                EventBusUtil.sendEvent(new Event<UserFriendsInfo>(131090, userFriendsInfo));
                pop();
            } else if (isActionBar == 8) {
                // No forwarding is started while the host activity is finishing.
                if (_mActivity.isFinishing()) {
                    return;
                }
                if (userFriendsInfoBeanList.size() > 0) {
                    selectedMember = new ArrayList<>();
                    // Each picked friend becomes one private conversation keyed by IM identifier.
                    // For example, two picks make two conversations, and both are passed to
                    // forwardMessage in one call.
                    for (UserFriendsInfoBean friend : userFriendsInfoBeanList) {
                        Conversation currentConversation = new Conversation();
                        currentConversation.setConversationType(Conversation.ConversationType.PRIVATE);
                        currentConversation.setTargetId(friend.getIm_identifier());
                        selectedMember.add(currentConversation);
                    }
                    ForwardManager.forwardMessage(_mActivity, selectedMember);
                } else {
                    ToastUtils.showShort("请选择好友");
                }
            } else {
                if (userFriendsInfoBeanList.size() > 0) {
                    List<ImCardDialogBean> shareBeanList = new ArrayList<>();
                    try {
                        // The array is rebuilt on each confirm, so a later CARD_SHARE_GROUP_INVIT
                        // sends only the latest selection. For example, two picks in mode 5 give
                        // two objects that share targetId from the arguments, each with that
                        // friend's id, name and avatar.
                        array = new JSONArray();
                        for (UserFriendsInfoBean bean : userFriendsInfoBeanList) {
                            ImCardDialogBean shareBean = new ImCardDialogBean();
                            shareBean.cardNickname = bean.getNickname();
                            shareBean.cardUserId = bean.getId();
                            shareBean.cardUserFaceUrl = bean.getAvatar();
                            JSONObject object = new JSONObject();
                            if (isSharplatform == 1) {
                                object.put("helpid", "");
                                object.put("avatal", bean.getAvatar());
                                object.put("nickname", bean.getNickname());
                                object.put("countinfo", "");
                                object.put("im_identifier", bean.getIm_identifier());
                                object.put("goods_img", goods_img);
                                object.put("goods_name", "");
                                object.put("goods_id", goods_id);
                                object.put("order_id", order_id);
                                object.put("order_no", order_no);
                                object.put("number", "");
                                object.put("content", "圈粉红包消息");
                            } else if (isSharplatform == 2) {
                                object.put("avatal", bean.getAvatar());
                                object.put("nickname", bean.getNickname());
                                object.put("im_identifier", bean.getIm_identifier());
                                object.put("blogId", blogId);
                                object.put("blogtitle", blogtitle);
                                object.put("blogauthor", blogauthor);
                                object.put("blogtime", blogtime);
                                object.put("blogimageurl", blogimageurl);
                                object.put("tips", "");
                                object.put("content", "博文");
                                // The dialog text is the blog title only in mode 2. content is
                                // read from the JSON only in mode 1, so in the other modes it
                                // reaches the dialog as null.
                                content = blogtitle;
                            } else if (isSharplatform == 3) {
                                object.put("avatal", bean.getAvatar());
                                object.put("nickname", bean.getNickname());
                                object.put("im_identifier", bean.getIm_identifier());
                                object.put("momentId", momentId);
                                object.put("momentAvatar", momentAvatar);
                                object.put("momentTitle", momentTitle);
                                object.put("content", "朋友圈");
                            } else if (isSharplatform == 4 || isSharplatform == 7) {
                                object.put("avatal", bean.getAvatar());
                                object.put("nickname", bean.getNickname());
                                object.put("im_identifier", bean.getIm_identifier());
                                object.put("groupId", groupId);
                                object.put("groupAVChatRoom", groupAVChatRoom);
                                object.put("groupAvatar", groupAvatar);
                                object.put("groupName", groupName);
                                object.put("groupEnterType", groupEnterType);
                                object.put("tips", tips);
                                object.put("content", "社区邀请");
                            } else if (isSharplatform == 5) {
                                object.put("targetId", targetId);
                                object.put("id", bean.getIm_identifier());
                                object.put("name", bean.getNickname());
                                object.put("imgUrl", bean.getAvatar());
                                object.put("content", "个人名片");
                            } else if (isSharplatform == 6) {
                                // Mode 6 addresses each payload to the picked friend but fills id,
                                // name and avatar from the current user, so each friend gets the
                                // current user's card.
                                object.put("targetId", bean.getIm_identifier());
                                object.put("id", MyApplication.getUserInfo().getIm_identifier());
                                object.put("name", MyApplication.getUserInfo().getNickname());
                                object.put("imgUrl", MyApplication.getUserInfo().getAvatar());
                                object.put("content", "个人名片");
                            }
                            // A share kind outside 1 to 7 adds an empty object for each friend.
                            array.put(object);
                            shareBeanList.add(shareBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This only shows the dialog. Sending waits for CARD_SHARE_GROUP_INVIT in
                    // receiveEvent.
                    SendGroupInvitDialog groupInvitDialog = SendGroupInvitDialog.newInstance(shareBeanList, content);
                    groupInvitDialog.show(getFragmentManager(), SendGroupInvitDialog.class.getSimpleName());
                } else {
                    ToastUtils.showShort("请选择好友");
                }

            }
        }
    }

    /**
     * Must stay true, or receiveEvent never gets CARD_SHARE_GROUP_INVIT and nothing is sent.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        // Only CARD_SHARE_GROUP_INVIT is handled. It sends the array from the most recent confirm
        // in the share path.
        switch (event.getCode()) {
            case EventCode.CARD_SHARE_GROUP_INVIT:
                sendMessage(array.toString());
                break;
            default:
                break;
        }
    }

    /**
     * The parameter holds the serialized array and hides the field of the same name. One send call
     * carries every selected friend's object.
     */
    private void sendMessage(String array) {
        // A share kind outside 1 to 7 matches no case, so nothing is sent, but the code still
        // falls through to the event and pop below.
        switch (isSharplatform) {
            case 1:
                IMManager.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, array, mSendMediaMessageCallback);
                break;
            case 2:
                IMManager.getInstance().sendBlogMessage(Conversation.ConversationType.PRIVATE, array, mSendMediaMessageCallback);
                break;
            case 3:
                IMManager.getInstance().sendMomentMessage(Conversation.ConversationType.PRIVATE, array, mSendMediaMessageCallback);
                break;
            case 4:
            case 7:
                IMManager.getInstance().sendCommunityMessage(Conversation.ConversationType.PRIVATE, array, mSendMediaMessageCallback);
                break;
            case 5:
            case 6:
                IMManager.getInstance().sendContactMessage(Conversation.ConversationType.PRIVATE, array, mSendMediaMessageCallback);
                break;
        }
        // Event 131091 is posted only when the host is ContactsSearchActivity, and is posted
        // before the pop.
        if (_mActivity instanceof ContactsSearchActivity) {
            EventBusUtil.sendEvent(new Event<>(131091));
        }
        pop();
    }

    @Override
    protected boolean isRegisterRxBus() {
        return true;
    }

    /** Whether CALL_PHONE, which ACTION_CALL needs, is granted; while it is missing it is asked for. */
    private boolean hasCallPermission() {
        // The request runs asynchronously with code 0 and shows the given rationale, so this
        // returns false right away. The user has to tap again after granting the permission.
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (!EasyPermissions.hasPermissions(_mActivity, perms)) {
            EasyPermissions.requestPermissions(this, "如果没有请求的权限，联系人功能可能无法正常工作。", 0, perms);
            return false;
        }
        return true;
    }
}
