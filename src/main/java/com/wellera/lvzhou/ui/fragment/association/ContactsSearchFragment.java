/*
 * Shows the contact list in a mode chosen by the isActionBar argument. Mode 1 is a keyword search,
 * mode 2 is a search whose results open a private chat, and the other modes let the user pick
 * friends to receive shared content. For sharing, init parses the JSON payload into fields
 * according to isSharplatform, and onSelectChanged keeps the selected friends. onViewClick turns
 * each selected friend into a JSON message and shows a confirm dialog. receiveEvent then sends the
 * array built by onViewClick through IMManager when the confirm event arrives, so onViewClick must
 * run before that event. Contact remark edits arrive as events and update one row in place.
 */
package com.wellera.lvzhou.ui.fragment.association;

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

import cn.leo.click.SingleClick;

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
import com.wellera.lvzhou.fragment.ContactsChoiceFragment;
import com.wellera.lvzhou.im.SendContactCardDialog;
import com.wellera.lvzhou.im.SendGroupInvitDialog;
import com.wellera.lvzhou.im.bean.ImCardDialogBean;
import com.wellera.lvzhou.model.friends.RemarkBean;
import com.wellera.lvzhou.model.friends.UserFriendsInfo;
import com.wellera.lvzhou.model.friends.UserFriendsInfoBean;
import com.wellera.lvzhou.rongim.IMManager;
import com.wellera.lvzhou.ui.activity.ContactsSearchActivity;
import com.wellera.lvzhou.ui.activity.RedPackageActivity;
import com.wellera.lvzhou.ui.activity.ReleaseSearchUserActivity;
import com.wellera.lvzhou.ui.fragment.FriendsFragment;
import com.wellera.lvzhou.ui.fragment.contacts.CategoryListsFragment;
import com.wellera.lvzhou.ui.fragment.contacts.FansFragment;
import com.wellera.lvzhou.ui.fragment.contacts.NewFriendFragment;
import com.wellera.lvzhou.ui.fragment.content.CategoryFragment;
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
 * The base fragment takes the layout from getLayoutResId and calls init, initTitleBar,
 * isRegisterEventBus and receiveEvent. All per-mode decisions read isActionBar and isSharplatform.
 */
public class ContactsSearchFragment extends BaseDefFragment {

    /**
     * Search bar used only in mode 2, where Enter runs the search that leads to a private chat.
     */
    @BindView(R.id.abs_bar)
    ActionBarSearch abs_bar;
    /**
     * Search bar shown in mode 1 and in the selection modes other than 3 and 8, which hide it.
     */
    @BindView(R.id.abs_search)
    ActionBarSearch abs_search;
    @BindView(R.id.contact_layout)
    ContactLayout mContactLayout;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    /**
     * Close area for mode 5; in the default selection branch it finishes the host activity or
     * pops.
     */
    @BindView(R.id.view_contacts_search)
    View view_contacts_search;
    @BindView(R.id.tv_barname)
    TextView tv_barname;
    @BindView(R.id.view_search)
    View view_search;
    @BindView(R.id.rl_bar)
    RelativeLayout rl_bar;
    /**
     * Alternative header shown instead of rl_bar only in mode 5.
     */
    @BindView(R.id.rl_contacts_bar)
    RelativeLayout rl_contacts_bar;

    /**
     * Fetched from mContactLayout in init. A malformed payload makes init return before that,
     * leaving this null.
     */
    private ContactListView contactListView;
    /**
     * Static, so every instance sees the value set by the most recent init. Values 1, 2, 3, 4, 5
     * and 8 have their own branches; any other value takes the default selection path.
     */
    private static int isActionBar;
    /**
     * Set on each Enter search: true where loadDataSource is called with (true, 5), false in mode
     * 2.
     */
    private boolean loopMore;
    private AssociationContentAdapter mAdapter;
    private int page = 1;
    private int pageCount = 1;
    private String keywords = "";
    /**
     * Static raw payload from the "Date" argument; it is forwarded unchanged to the child
     * fragments and dialogs opened from here.
     */
    private static String mJson;
    /**
     * The fields from here to tips are filled in init from the payload for one isSharplatform
     * kind. onViewClick copies them into each outgoing message.
     */
    private String order_no;
    private String order_id;
    private String goods_img;
    private String goods_id;
    private String blogId;
    private String blogtitle;
    private String blogauthor;
    private String blogtime;
    private String blogimageurl;
    private String groupId;
    private String groupAVChatRoom;
    private String groupAvatar;
    private String groupName;
    private String groupEnterType;
    /**
     * Read from the payload for kind 1 and in mode 5, replaced by blogtitle for kind 2, and passed
     * to the send dialogs as their text.
     */
    private String content;
    private String momentId;
    private String momentTitle;
    private String momentAvatar;
    private String targetId;
    private String id;
    private String name;
    private String imgUrl;
    private String tips;
    /**
     * One JSONObject per selected friend, rebuilt by each confirm tap in onViewClick and
     * serialized by receiveEvent for sending.
     */
    private JSONArray array;
    /**
     * Share kind, per the code's own comments: 1 red packet, 2 blog, 3 moments, 4 and 7 community,
     * 5 and 6 personal card. Mode 8 forwards through ForwardManager instead.
     */
    private int isSharplatform;

    /**
     * Created only in the selection branch of initTitleBar, so in modes 1 and 2 it stays null.
     */
    private List<UserFriendsInfoBean> userFriendsInfoBeanList;
    /**
     * Private conversations handed to ForwardManager in mode 8; onViewClick appends one per
     * selected friend.
     */
    private ArrayList<Conversation> selectedMember = new ArrayList<>();


    /**
     * The "Date" key is written only for a non-null payload, so init's getString default of null
     * means "nothing to share".
     */
    public static ContactsSearchFragment newInstance(int isActionBar, String toJson, int isSharplatform) {
        Bundle args = new Bundle();
        ContactsSearchFragment fragment = new ContactsSearchFragment();
        args.putInt("isActionBar", isActionBar);
        args.putInt("isSharplatform", isSharplatform);
        if (toJson != null) {
            args.putString("Date", toJson);
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_contacts_group;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            isSharplatform = arguments.getInt("isSharplatform");
            isActionBar = arguments.getInt("isActionBar");
            mJson = arguments.getString("Date", null);
            // In mode 5 only the "content" field is read. Without a payload nothing is parsed at
            // all, and the share fields stay null.
            if (isActionBar == 5 || mJson == null) {
                if (isActionBar == 5) {
                    if (mJson != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(mJson);
                            content = jsonObject.optString("content", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed payload returns here, before contactListView is fetched,
                            // so none of the list listeners below are attached.
                            return;
                        }
                    }
                }

            } else {
                try {
                    JSONObject jsonObject = new JSONObject(mJson);
                    // optString with "" as default means a missing key yields an empty string,
                    // never null, for the kind being parsed.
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
                        //朋友圈
                        momentId = jsonObject.optString("momentId", "");
                        momentAvatar = jsonObject.optString("momentAvatar", "");
                        momentTitle = jsonObject.optString("momentTitle", "");
                        tips = jsonObject.optString("tips", "");
                    } else if (isSharplatform == 4 || isSharplatform == 7) {
                        //圈子
                        groupId = jsonObject.optString("groupId", "");
                        groupAVChatRoom = jsonObject.optString("groupAVChatRoom", "");
                        groupAvatar = jsonObject.optString("groupAvatar", "");
                        groupName = jsonObject.optString("groupName", "");
                        groupEnterType = jsonObject.optString("groupEnterType", "");
                        tips = jsonObject.optString("tips", "");
                    } else if (isSharplatform == 5) {
                        //个人名片
                        targetId = jsonObject.optString("targetId", "");
                        id = jsonObject.optString("id", "");
                        name = jsonObject.optString("name", "");
                        imgUrl = jsonObject.optString("imgUrl", "");
                    } else if (isSharplatform == 6 || isSharplatform == 7 || isSharplatform == 8) {
                        //个人名片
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
        // Mode 2 lists search results. A tap opens a private Rong conversation keyed by the
        // contact's im_identifier, with the nickname as title, then leaves this screen.
        if (isActionBar == 2) {
            contactListView.init(false);
            contactListView.setOnSearchItemClickListener((adapter, view, position) -> {
                UserFriendsInfoBean contact = (UserFriendsInfoBean) adapter.getItem(position);
                if (null != contact) {
                    Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                    String targetId = contact.getIm_identifier();
                    String title = contact.getNickname();
                    RongIM.getInstance().startConversation(_mActivity, conversationType, targetId, title, null);
                    pop();
                }
            });
            // Tapping a child view of a result row dials the contact's phone.
            contactListView.setOnSearchItemChildClickListener((adapter, view, position) -> {
                UserFriendsInfoBean itemBean = (UserFriendsInfoBean) adapter.getItem(position);
                // Only dials when the phone is non-blank and passes the simple mobile pattern.
                // ACTION_CALL places the call directly and needs the CALL_PHONE permission, which a
                // tap asks for while it is missing.
                if (itemBean != null && !StringUtils.isTrimEmpty(itemBean.getPhone()) && RegexUtils.isMobileSimple(itemBean.getPhone())) {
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
            // In the other modes positions 0 to 2 are fixed entry rows, and from position 3 on the
            // rows are friends that open FriendsFragment.
            contactListView.init(true);
            contactListView.setOnItemClickListener((adapter, view, position) -> {
                if (position == 0) {
                    //新的朋友
                    if (isActionBar == 3 || isActionBar == 5 || isActionBar == 8) {
                        start(ContactsChoiceFragment.newInstance(isActionBar, mJson, isSharplatform));
                    } else {
                        start(NewFriendFragment.newInstance());
                    }
                } else if (position == 1) {
                    // Only modes 3, 5 and 8 pass this fragment and the share kind to FansFragment,
                    // each with its own button label. Mode 1 and the default pass null and kind 0.
                    if (isActionBar == 1) {
                        start(FansFragment.newInstance(null, false, true, "", 0, mJson));
                    } else if (isActionBar == 3 || isActionBar == 8) {
                        start(FansFragment.newInstance(this, false, true, "确定", isSharplatform, mJson));
                    } else if (isActionBar == 5) {
                        start(FansFragment.newInstance(this, false, true, "无", isSharplatform, mJson));
                    } else {
                        start(FansFragment.newInstance(null, true, false, "", 0, mJson));
                    }
                } else if (position == 2) {
                    // Mode 3 opens the category list as an activity and mode 8 as a fragment, both
                    // still in sharing mode. Other modes open the plain category page.
                    UserFriendsInfoBean contact = (UserFriendsInfoBean) adapter.getItem(position);
                    if (isActionBar == 3) {
                        CategoryListsActivity.startActivity(this, _mActivity, contact.getIm_identifier(), true, isSharplatform, mJson);
                    } else if (isActionBar == 8) {
                        start(CategoryListsFragment.newInstance(this, contact.getIm_identifier(), true, isSharplatform, mJson));
                    } else {
                        start(CategoryFragment.newInstance(contact.getIm_identifier(), false));
                    }
                } else {
                    UserFriendsInfoBean contact = (UserFriendsInfoBean) adapter.getItem(position);
                    if (null != contact) {
                        start(FriendsFragment.newInstance(3, null, contact.getIm_identifier()));
                    }
                }
            });

            // Same dialing rule as in mode 2: only a non-blank phone that passes the simple mobile
            // check is dialed, and only once CALL_PHONE is granted.
            contactListView.setOnItemChildClickListener((adapter, view, position) -> {
                UserFriendsInfoBean itemBean = (UserFriendsInfoBean) adapter.getItem(position);
                if (itemBean != null && !StringUtils.isTrimEmpty(itemBean.getPhone()) && RegexUtils.isMobileSimple(itemBean.getPhone())) {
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
    protected void initTitleBar() {
        super.initTitleBar();
        // initTitleBar reads isActionBar, which init has already set from the arguments.
        if (isActionBar == 1) {
            abs_search.setVisibility(View.VISIBLE);
            rl_bar.setVisibility(View.VISIBLE);
            tv_sure.setVisibility(View.GONE);
            abs_bar.setVisibility(View.GONE);
            rl_contacts_bar.setVisibility(View.GONE);
            // Mode 1 shows only the search header. Pressing Enter loads results with (true, 5) and
            // the typed text, and the search area's close view pops back.
            mContactLayout.initDefault(true);
            view_search.setOnClickListener(v -> {
                pop();
            });

            EditText editTextView = abs_search.getEditTextView();
            editTextView.setOnKeyListener((v, keyCode, event) -> {
                // Only ACTION_DOWN searches, so the search runs once per press and not again on
                // key up. Returning false lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //回车键
                    loopMore = true;
                    contactListView.loadDataSource(true, 5, editTextView.getText().toString());
                    hideSoftInput();
                }
                return false;
            });
        } else if (isActionBar == 2) {
            // Mode 2 shows only abs_bar. Its left icon pops, and Enter searches with (false, 3)
            // and the typed text.
            abs_search.setVisibility(View.GONE);
            rl_bar.setVisibility(View.GONE);
            rl_contacts_bar.setVisibility(View.GONE);
            abs_bar.setVisibility(View.VISIBLE);
            mContactLayout.initDefault(false);
            abs_bar.getLeftIconView().setOnClickListener(v -> {
                pop();
            });

            EditText editTextView = abs_bar.getEditTextView();
            editTextView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //回车键
                    loopMore = false;
                    contactListView.loadDataSource(false, 3, editTextView.getText().toString());
                    hideSoftInput();
                }
                return false;
            });
        } else {
            // All remaining modes are selection screens with the confirm text visible. Mode 5
            // swaps rl_bar for rl_contacts_bar.
            abs_bar.setVisibility(View.GONE);
            tv_sure.setVisibility(View.VISIBLE);
            if (isActionBar == 5) {
                rl_bar.setVisibility(View.GONE);
                rl_contacts_bar.setVisibility(View.VISIBLE);
            } else {
                rl_bar.setVisibility(View.VISIBLE);
                rl_contacts_bar.setVisibility(View.GONE);
            }
            view_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When this fragment is the content of one of these two activities, the whole
                    // activity is closed, because a pop would leave the empty host open.
                    if (_mActivity instanceof ReleaseSearchUserActivity || _mActivity instanceof ContactsSearchActivity) {
                        _mActivity.finish();
                    } else {
                        pop();
                    }
                }
            });
            // Created fresh each time the title bar is set up, so selections start empty.
            userFriendsInfoBeanList = new ArrayList<>();
            // Only community kind 7 passes false here; every other kind passes true to setDefault.
            boolean isType = true;
            if (isSharplatform == 7) {
                isType = false;
            }
            // Modes 3 and 8 hide the search bar and pass (true, true) to setDefault. Mode 4 passes
            // (false, true) and changes the title; the rest pass (false, false) and keep Enter
            // search and close handling.
            if (isActionBar == 3 || isActionBar == 8) {
                abs_search.setVisibility(View.GONE);
                mContactLayout.setDefault((model, isSelected) -> onSelectChanged(model, isSelected), true, true, isType, isSharplatform);
            } else if (isActionBar == 4) {
                tv_barname.setText("选择好友");
                mContactLayout.setDefault((model, isSelected) -> onSelectChanged(model, isSelected), false, true, isType, isSharplatform);
            } else {
                mContactLayout.setDefault((model, isSelected) -> onSelectChanged(model, isSelected), false, false, isType, isSharplatform);
                EditText editTextView = abs_search.getEditTextView();
                editTextView.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        //回车键
                        loopMore = true;
                        contactListView.loadDataSource(true, 5, editTextView.getText().toString());
                        hideSoftInput();
                    }
                    return false;
                });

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
            }
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    //选中状态
    private void onSelectChanged(UserFriendsInfoBean selectContact, boolean isSelected) {
        if (isActionBar == 5) {
            SendContactCardDialog groupInvitDialog = SendContactCardDialog.newInstance(selectContact, content, mJson);
            // The dialog is tagged with SendGroupInvitDialog's class name even though it is a
            // SendContactCardDialog.
            groupInvitDialog.show(getFragmentManager(), SendGroupInvitDialog.class.getSimpleName());
        } else {
            // Otherwise the list mirrors the checkboxes. Removal depends on UserFriendsInfoBean
            // equality, and adding does not check for an existing entry.
            if (isSelected) {
                userFriendsInfoBeanList.add(selectContact);
            } else {
                userFriendsInfoBeanList.remove(selectContact);

            }
        }
    }

    /**
     * Confirm tap, with three outcomes. Mode 4 hands the picked friends back by event; mode 8
     * forwards to them directly; other modes build one message per friend and wait for the
     * dialog's confirm event.
     */
    @OnClick({R.id.tv_gotoCarts})
    @SingleClick
    public void onViewClick() {
        if (isActionBar == 4) {
            UserFriendsInfo userFriendsInfo = new UserFriendsInfo(userFriendsInfoBeanList);
            // Event code 131090 carries the selected list wrapped in UserFriendsInfo. Whoever
            // subscribes receives it before this screen closes.
            EventBusUtil.sendEvent(new Event(131090, userFriendsInfo));
            if (_mActivity instanceof ReleaseSearchUserActivity) {
                _mActivity.finish();
            } else {
                pop();
            }
        } else {
            if (isActionBar == 8) {
                // Skips forwarding while the host activity is already finishing.
                if (_mActivity.isFinishing()) {
                    return;
                }
                if (userFriendsInfoBeanList.size() > 0) {
                    // Each picked friend becomes a PRIVATE conversation target. For example, two
                    // selected friends give two Conversation entries passed in one forwardMessage
                    // call.
                    for (UserFriendsInfoBean userFriendsInfoBean : userFriendsInfoBeanList) {
                        Conversation conversation = new Conversation();
                        conversation.setConversationType(Conversation.ConversationType.PRIVATE);
                        conversation.setTargetId(userFriendsInfoBean.getIm_identifier());
                        selectedMember.add(conversation);
                    }

                    ForwardManager.forwardMessage(_mActivity, selectedMember);
                } else {
                    ToastUtils.showShort("请选择好友");
                }
            } else {
                //转发和个人名片
                if (userFriendsInfoBeanList.size() > 0) {
                    List<ImCardDialogBean> list = new ArrayList<>();
                    array = new JSONArray();
                    try {
                        for (UserFriendsInfoBean userFriendsInfoBean : userFriendsInfoBeanList) {
                            ImCardDialogBean imCardDialogBean = new ImCardDialogBean();
                            imCardDialogBean.cardNickname = userFriendsInfoBean.getNickname();
                            imCardDialogBean.cardUserId = userFriendsInfoBean.getId();
                            imCardDialogBean.cardUserFaceUrl = userFriendsInfoBean.getAvatar();
                            // For a kind with no branch below, the object stays empty but is still
                            // added to the array.
                            JSONObject jsonObject = new JSONObject();
                            if (isSharplatform == 1) {
                                jsonObject.put("helpid", "");
                                jsonObject.put("avatal", userFriendsInfoBean.getAvatar());
                                jsonObject.put("nickname", userFriendsInfoBean.getNickname());
                                jsonObject.put("countinfo", "");
                                jsonObject.put("im_identifier", userFriendsInfoBean.getIm_identifier());
                                jsonObject.put("goods_img", goods_img);
                                jsonObject.put("goods_name", "");
                                jsonObject.put("goods_id", goods_id);
                                jsonObject.put("order_id", order_id);
                                jsonObject.put("order_no", order_no);
                                jsonObject.put("number", "");
                                jsonObject.put("type", userFriendsInfoBean.getTarget_status());
                                // Besides the friend's details, kind 1 carries the order and goods
                                // fields parsed in init, with several fields left as empty
                                // strings.
                                jsonObject.put("content", "圈粉红包消息");
                            } else if (isSharplatform == 2) {
                                //博文
                                jsonObject.put("avatal", userFriendsInfoBean.getAvatar());
                                jsonObject.put("nickname", userFriendsInfoBean.getNickname());
                                jsonObject.put("im_identifier", userFriendsInfoBean.getIm_identifier());
                                jsonObject.put("blogId", blogId);
                                jsonObject.put("blogtitle", blogtitle);
                                jsonObject.put("blogauthor", blogauthor);
                                jsonObject.put("blogtime", blogtime);
                                jsonObject.put("blogimageurl", blogimageurl);
                                jsonObject.put("tips", "");
                                jsonObject.put("type", userFriendsInfoBean.getTarget_status());
                                jsonObject.put("content", "博文");
                                // Overwritten on each pass, so the dialog shows the blog title
                                // rather than any payload content.
                                content = blogtitle;
                            } else if (isSharplatform == 3) {
                                //朋友圈
                                jsonObject.put("avatal", userFriendsInfoBean.getAvatar());
                                jsonObject.put("nickname", userFriendsInfoBean.getNickname());
                                jsonObject.put("im_identifier", userFriendsInfoBean.getIm_identifier());
                                jsonObject.put("momentId", momentId);
                                jsonObject.put("momentAvatar", momentAvatar);
                                jsonObject.put("momentTitle", momentTitle);
                                jsonObject.put("type", userFriendsInfoBean.getTarget_status());
                                jsonObject.put("content", "朋友圈");
                            } else if (isSharplatform == 4 || isSharplatform == 7) {
                                //圈子
                                jsonObject.put("avatal", userFriendsInfoBean.getAvatar());
                                jsonObject.put("nickname", userFriendsInfoBean.getNickname());
                                jsonObject.put("im_identifier", userFriendsInfoBean.getIm_identifier());
                                jsonObject.put("groupId", groupId);
                                jsonObject.put("groupAVChatRoom", groupAVChatRoom);
                                jsonObject.put("groupAvatar", groupAvatar);
                                jsonObject.put("groupName", groupName);
                                jsonObject.put("groupEnterType", groupEnterType);
                                jsonObject.put("tips", tips);
                                jsonObject.put("type", userFriendsInfoBean.getTarget_status());
                                jsonObject.put("content", "社区邀请");
                            } else if (isSharplatform == 5) {
                                //个人名片
                                jsonObject.put("targetId", targetId);
                                jsonObject.put("id", userFriendsInfoBean.getIm_identifier());
                                jsonObject.put("name", userFriendsInfoBean.getNickname());
                                jsonObject.put("imgUrl", userFriendsInfoBean.getAvatar());
                                jsonObject.put("type", userFriendsInfoBean.getTarget_status());
                                jsonObject.put("content", "个人名片");
                            } else if (isSharplatform == 6) {
                                //个人名片
                                jsonObject.put("targetId", userFriendsInfoBean.getIm_identifier());
                                jsonObject.put("id", MyApplication.getUserInfo().getIm_identifier());
                                jsonObject.put("name", MyApplication.getUserInfo().getNickname());
                                jsonObject.put("imgUrl", MyApplication.getUserInfo().getAvatar());
                                jsonObject.put("type", userFriendsInfoBean.getTarget_status());
                                jsonObject.put("content", "个人名片");
                            }

                            array.put(jsonObject);
                            list.add(imCardDialogBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Only shows the dialog. The send itself happens in receiveEvent when the
                    // dialog's confirm event comes back.
                    SendGroupInvitDialog groupInvitDialog = SendGroupInvitDialog.newInstance(list, content);
                    groupInvitDialog.show(getFragmentManager(), SendGroupInvitDialog.class.getSimpleName());
                } else {
                    ToastUtils.showShort("请选择好友");
                }
            }
        }

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Events arrive because isRegisterEventBus returns true. The two send cases serialize the
     * array built by onViewClick, so they rely on a prior confirm tap.
     */
    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            case EventCode.CARD_SHARE_GROUP_INVIT:
                sendMessage(array.toString());
                break;
            case 65559:
                // Code 65559 only closes the screen, since sendMomentMessage does nothing but pop.
                sendMomentMessage(array.toString());
                break;
            case 135169:
                pop();
                break;
            case 589827:
                // Code 589827 carries a RemarkBean and refreshes that friend's remark name in the
                // list.
                RemarkBean remarkBean = (RemarkBean) event.getData();
                notifyChangeContactList(remarkBean);
                break;
        }
    }

    /**
     * Chooses the IMManager send method by share kind, always with null as the first argument and
     * the JSON array text as content. Kinds 4 and 7 share the community send; kinds 5 and 6 share
     * the contact send.
     */
    private void sendMessage(String content) {
        switch (isSharplatform) {
            case 1:
                //红包
                IMManager.getInstance().sendMessage(null, content, mSendMediaMessageCallback);
                break;
            case 2:
                //博客
                IMManager.getInstance().sendBlogMessage(null, content, mSendMediaMessageCallback);
                break;
            case 3:
                //朋友圈
                IMManager.getInstance().sendMomentMessage(null, content, mSendMediaMessageCallback);
                break;
            case 4:
                //圈子
            case 7:
                //圈子
                IMManager.getInstance().sendCommunityMessage(null, content, mSendMediaMessageCallback);
                break;
            case 5:
                //个人名片
                IMManager.getInstance().sendContactMessage(null, content, mSendMediaMessageCallback);
                break;
            case 6:
                //个人名片
                IMManager.getInstance().sendContactMessage(null, content, mSendMediaMessageCallback);
                break;
        }

        // Only these two hosts are told with event 131091 that a share was sent.
        if (_mActivity instanceof ContactsSearchActivity || _mActivity instanceof RedPackageActivity) {
            EventBusUtil.sendEvent(new Event(131091));
        }

        // Pops right after the sends are issued, without waiting for the callback. Kind 8 and any
        // other unmatched kind send nothing but still pop.
        pop();

    }

    private void sendMomentMessage(String content) {
        pop();
    }

    /**
     * Every method here has an empty body, so send progress, success and errors have no effect on
     * this screen.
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
     * Finds the first row whose id string equals the remark's id. For example, a remark id of 42
     * matches the contact with id "42", whose remark name is then set to the new nickname. Only
     * that row is redrawn.
     */
    private void notifyChangeContactList(RemarkBean remark) {
        ContactAdapter adapter = contactListView.getAdapter();
        // An absent adapter or remark, or an empty list, leaves the list untouched.
        if (adapter == null || remark == null ||
                adapter.getData().isEmpty()) {
            return;
        }
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            UserFriendsInfoBean contact = (UserFriendsInfoBean) adapter.getData().get(i);
            if (StringUtils.equals(String.valueOf(remark.getId()), contact.getId())) {
                contact.setRemarkname(remark.getNickname());
                adapter.notifyItemChanged(i);
                // Stops after the first match, so any later rows with the same id keep their old
                // remark name.
                break;
            }
        }
    }

    /** Whether CALL_PHONE, which ACTION_CALL needs, is granted; while it is missing it is asked for. */
    private boolean hasCallPermission() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (!EasyPermissions.hasPermissions(_mActivity, perms)) {
            // The tap that triggers this request does not dial; the user has to tap again once the
            // permission is granted. The rationale text and request code 0 go to EasyPermissions.
            EasyPermissions.requestPermissions(this, "如果没有请求的权限，联系人功能可能无法正常工作。", 0, perms);
            return false;
        }
        return true;
    }
}
