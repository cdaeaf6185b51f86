/*
 * Shows a paged two-column grid of communities fetched through CategoryApi, lets the user follow
 * or unfollow each one, and either opens a group chat on tap or, in selectable mode, shares a
 * prepared payload into the group chats of the checked communities. The newInstance method packs
 * the caller's payload JSON, and init decodes it into the fields for the chosen isSharplatform
 * mode before building the list and requesting the first page. Checks reported by the adapter
 * reach onCategoryClick, which keeps communityInfoModelList current. Pressing the determine button
 * either forwards through ForwardManager in mode 8 or builds one JSON object per checked community
 * into array and opens SendGroupInvitDialog. A later CARD_SHARE_GROUP_INVIT event makes
 * receiveEvent send that array and close the screens, so a determine press has to come before that
 * event.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.CategoryItemAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.MMStaggeredGridLayoutManager;
import com.wellera.lvzhou.decoration.StaggeredDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.im.SendGroupInvitDialog;
import com.wellera.lvzhou.im.bean.ImCardDialogBean;
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.CollectGroupModel;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.IMManager;
import com.wellera.lvzhou.ui.fragment.association.ContactsSearchFragment;
import com.wellera.lvzhou.util.SPUtils;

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
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * Implements the adapter's selection listener, so check and uncheck events from the grid land in
 * onCategoryClick.
 */
public class CategoryListsFragment extends BaseDefFragment implements CategoryItemAdapter.OnSelectChangedListener{
    /**
     * Static, so every instance shares one payload string. init overwrites it from the "Date"
     * argument, which sets it to null when that key is absent, and keeps the old value only when
     * there are no arguments at all.
     */
    private static String mJson;
    /**
     * Static, so the host passed to the latest newInstance, if any, is the one sendMessage pops
     * after a send.
     */
    private static ContactsSearchFragment mContactsSearchFragment;
    @BindView(R.id.my_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    View toolbar;
    private CategoryItemAdapter mAdapter;
    @BindView(R.id.tv_determine)
    TextView tv_determine;
    private String phone;
    /**
     * When true, the determine button is shown, taps on items no longer open chats, and the flag
     * is passed to the adapter's constructor.
     */
    private boolean isSelectable;

    private CategoryInfo mCategoryInfo;
    /**
     * Holds the checked communities in check order. Only onCategoryClick adds or removes entries,
     * and the determine button reads the list. initRecyclerView creates it.
     */
    private List<CommunityInfoModel> communityInfoModelList;
    /**
     * The 1-based page to request. The load-more listener increments it before comparing it with
     * pageCount, which each successful response refreshes. For example, with pageCount 3,
     * scrolling requests pages 2 and 3, then page becomes 4 and loadMoreEnd is called instead.
     */
    private int page = 1;
    private int pageCount = 1;
    /**
     * Page size sent with every list request.
     */
    private int perpage = 10;

    //发送图文消息
    private int isSharplatform;
    private String content;

    /**
     * Payload values for mode 1, read in init and copied unchanged into every community's JSON
     * object.
     */
    private String goods_id;
    private String order_no;
    private String order_id;

    private String goods_img;
    /**
     * Payload values for mode 2, copied into every community's JSON object together with that
     * community's avatar, name and AVChatRoom id.
     */
    private String blogId;

    private String blogtitle;
    private String blogauthor;
    private String blogtime;

    private String blogimageurl;
    /**
     * Payload values for mode 3. tips is also read in modes 4 and 7, where it goes into the JSON.
     */
    private String momentId;
    private String momentAvatar;

    private String momentTitle;
    private String tips;
    /**
     * Payload values for modes 4 and 7, copied unchanged into each community's invitation JSON.
     */
    private String groupId;

    private String groupAVChatRoom;
    private String groupAvatar;
    private String groupName;
    private String groupEnterType;



    /**
     * Filled from the payload in modes 5 and 6. In mode 5 the JSON takes targetId from here, but
     * id, name and imgUrl come from each checked community.
     */
    private String targetId; //个人ID
    private String id; //个人名片
    private String name; //个人名片
    private String imgUrl; //个人名片


    /**
     * Stores the host in the static field; the cast throws ClassCastException for any other
     * fragment type, while null passes through. The payload goes under "Date" only when it is
     * non-null, and "Date" is the key init reads.
     */
    public static CategoryListsFragment newInstance(BaseDefFragment mBaseDefFragment, String im_identifier, boolean isSelectable, int isSharplatform,String mJson) {
        mContactsSearchFragment = (ContactsSearchFragment) mBaseDefFragment;

        Bundle args = new Bundle();
        CategoryListsFragment fragment = new CategoryListsFragment();
        args.putString("phone", im_identifier);
        args.putBoolean("isSelectable", isSelectable);
        args.putString("mJson", mJson);
        args.putInt("isSharplatform", isSharplatform);
        if (mJson != null) {
            args.putString("Date", mJson);
        }
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_category;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Reads the arguments first, because both the mode and the payload decide which fields the
        // parsing below fills.
        Bundle args = getArguments();
        if (args != null) {
            phone = args.getString("phone");
            isSelectable = args.getBoolean("isSelectable");
            isSharplatform = args.getInt("isSharplatform");
            mJson = args.getString("Date", null);
        }

        // A mode outside 1 to 7, including 8, parses the JSON but leaves every payload field null.
        // If parsing fails, the method returns, so neither the list setup nor the first request
        // runs.
        if (mJson != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(mJson);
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

        // The determine button is only made visible here, so non-selectable screens keep whatever
        // visibility the layout gives it.
        if (isSelectable) {
            tv_determine.setVisibility(View.VISIBLE);
        }
        initRecyclerView();
        // Group type 2 and page 1. Type 1 sends the first result through addData onto the empty
        // adapter rather than through setNewData.
        requestData(2, phone, 1);
    }

    private void initRecyclerView() {
        communityInfoModelList = new ArrayList<>();
        // Two columns, scrolling vertically. Disabling gap handling stops items from shifting
        // between columns when the layout refreshes.
        MMStaggeredGridLayoutManager layoutManager = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE); //防止item移动跳动
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(_mActivity, (int) getResources().getDimension(R.dimen.dp_15), 1));

        // Starts with no data, so the inflated empty view shows until a response arrives.
        mAdapter = new CategoryItemAdapter(null, isSelectable);

        View emptyView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_group_goods_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.setEmptyView(emptyView);

        //切换关注状态
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommunityInfoModel communityInfoModel = mAdapter.getItem(position);
            if (communityInfoModel == null) {
                return;
            }
            if (communityInfoModel.getIsCollect() == 0) {
                communityInfoModel.setIsCollect(1);
            } else {
                communityInfoModel.setIsCollect(0);
            }
            mAdapter.notifyItemChanged(position);
            collectGroup(communityInfoModel.getId(), position);
        });
        //item点击
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommunityInfoModel communityInfoModel = mAdapter.getItem(position);
            if (communityInfoModel == null) {
                return;
            }

            if (!isSelectable) {
                //群聊
                Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                String targetId = communityInfoModel.getAVChatRoom();
                //会话标题
                String title = communityInfoModel.getGroupname();
                RongIM.getInstance().startConversation(_mActivity, conversationType, targetId, title);
            }

        });
        mAdapter.setOnSelectChangedListener(this::onCategoryClick);
        mAdapter.setOnLoadMoreListener(() -> {
            // Pre-increment: page already points at the next page when requestData reads it.
            if (++page <= pageCount) {
                requestData(2, phone, 1);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * @param group_type 2是电商社区
     * @param im_id      ImIdentifier
     * @param type       0是首次 1 是加载更多
     */
    private void requestData(int group_type, String im_id, final int type) {
        // Without a stored token, no request is made and no adapter loading state is reset.
        if (StringUtils.isTrimEmpty(SPUtils.getStrSharePre(_mActivity, "token"))) {
            return;
        }
        RxHttpUtils.createApi(CategoryApi.class)
                .getCategoryLists(MyApplication.getAccessToken(), im_id, group_type, page, perpage)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // Only load-more failures roll page back, so the next scroll asks for the
                        // same page again.
                        if (type == 1) {
                            page--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(CategoryInfo data) {
                        mCategoryInfo = data;
                        // Type 0 replaces all items. Any other type appends the items and ends the
                        // load-more spinner.
                        if (type == 0) {
                            mAdapter.setNewData(data.getItems());
                        } else {
                            mAdapter.addData(data.getItems());
                            mAdapter.loadMoreComplete();
                        }
                        MetaModel metaModel = data.get_meta();
                        // Without meta, pageCount keeps its previous value. Starting from 1, the
                        // next scroll makes page 2, which is greater than 1, so loading ends.
                        if (metaModel != null) {
                            pageCount = metaModel.getPageCount();
                        }
                    }
                });
    }

    /**
     * 点击关注
     *
     * @param groupId  社区ID
     * @param position
     */
    private void collectGroup(String groupId, int position) {
        // Sends the follow toggle for groupId. The local flag was already flipped by the click
        // listener.
        RxHttpUtils.createApi(CategoryApi.class)
                .updateCategoryCollects(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CollectGroupModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        CommunityInfoModel item = mAdapter.getItem(position);
                        // Reverts the flag only if the item at this position still has the same
                        // id, because the list may have been replaced or shifted while the request
                        // was running.
                        if (item != null && StringUtils.equals(item.getId(), groupId)) {
                            item.setIsCollect(item.getIsCollect() == 0 ? 1 : 0);
                            mAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    protected void onSuccess(CollectGroupModel data) {
                        // Success only shows the server's message, since the local state already
                        // matches.
                        ToastUtils.showShort(data.getMessage());
                    }
                });
    }

    @OnClick({R.id.ll_home_city, R.id.tv_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_city:
                pop();
                break;
            case R.id.tv_determine:
                // At least one community must be checked; otherwise, only a toast is shown and
                // nothing is sent.
                if (communityInfoModelList.isEmpty()) {
                    ToastUtils.showShort("请选择社区");
                    return;
                }
                // Mode 8 builds one GROUP conversation per checked community, targeted at its
                // AVChatRoom id, and passes them to ForwardManager.forwardMessage. No dialog,
                // array or later event is involved in this path.
                if (isSharplatform == 8) {
                    if (_mActivity.isFinishing()) {
                        return;
                    }
                    // Cleared first so that repeated presses do not accumulate targets from
                    // earlier presses.
                    selectedMember.clear();
                    for (CommunityInfoModel communityInfoModel : communityInfoModelList) {
                        Conversation member = new Conversation();
                        member.setConversationType(Conversation.ConversationType.GROUP);
                        member.setTargetId(communityInfoModel.getAVChatRoom());
                        selectedMember.add(member);
                    }
                    ForwardManager.forwardMessage(_mActivity, selectedMember);
                } else {
                    // Each checked community gets a dialog card made from its group name, id and
                    // avatar, plus a JSON object whose fields depend on the mode. The "content"
                    // value written to the JSON is a fixed label for each mode.
                    List<ImCardDialogBean> shareBeanList = new ArrayList<>();
                    // A new array on every press, so receiveEvent sends only the selection from
                    // the latest press.
                    array = new JSONArray();
                    try {
                        for (CommunityInfoModel infoBean : communityInfoModelList) {
                            ImCardDialogBean shareBean = new ImCardDialogBean();
                            shareBean.cardNickname = infoBean.getGroupname();
                            shareBean.cardUserId = infoBean.getId();
                            shareBean.cardUserFaceUrl = infoBean.getAvatar();
                            JSONObject commonModelJSONObject = new JSONObject();
                            if (isSharplatform == 1) {
                                commonModelJSONObject.put("helpid", "");
                                commonModelJSONObject.put("avatal", infoBean.getAvatar());
                                commonModelJSONObject.put("nickname", infoBean.getGroupname());
                                commonModelJSONObject.put("countinfo", "");
                                commonModelJSONObject.put("im_identifier", infoBean.getAVChatRoom());
                                commonModelJSONObject.put("goods_img", goods_img);
                                commonModelJSONObject.put("goods_name", "");
                                commonModelJSONObject.put("goods_id", goods_id);
                                commonModelJSONObject.put("order_id", order_id);
                                commonModelJSONObject.put("order_no", order_no);
                                commonModelJSONObject.put("number", "");
                                commonModelJSONObject.put("content", "圈粉红包消息");
                            } else if (isSharplatform == 2) {
                                commonModelJSONObject.put("avatal", infoBean.getAvatar());
                                commonModelJSONObject.put("nickname", infoBean.getGroupname());
                                commonModelJSONObject.put("im_identifier", infoBean.getAVChatRoom());
                                commonModelJSONObject.put("blogId", blogId);
                                commonModelJSONObject.put("blogtitle", blogtitle);
                                commonModelJSONObject.put("blogauthor", blogauthor);
                                commonModelJSONObject.put("blogtime", blogtime);
                                commonModelJSONObject.put("blogimageurl", blogimageurl);
                                commonModelJSONObject.put("tips", "");
                                commonModelJSONObject.put("content", "博文");
                                // Overwrites the content field on every pass; the JSON above still
                                // carries the fixed label.
                                content = blogtitle;
                            } else if (isSharplatform == 3) {
                                commonModelJSONObject.put("avatal", infoBean.getAvatar());
                                commonModelJSONObject.put("nickname", infoBean.getGroupname());
                                commonModelJSONObject.put("im_identifier", infoBean.getAVChatRoom());
                                commonModelJSONObject.put("momentId", momentId);
                                commonModelJSONObject.put("momentAvatar", momentAvatar);
                                commonModelJSONObject.put("momentTitle", momentTitle);
                                commonModelJSONObject.put("content", "泛友圈");
                            } else if (isSharplatform == 4 || isSharplatform == 7) {
                                commonModelJSONObject.put("avatal", infoBean.getAvatar());
                                commonModelJSONObject.put("nickname", infoBean.getGroupname());
                                commonModelJSONObject.put("im_identifier", infoBean.getAVChatRoom());
                                commonModelJSONObject.put("groupId", groupId);
                                commonModelJSONObject.put("groupAVChatRoom", groupAVChatRoom);
                                commonModelJSONObject.put("groupAvatar", groupAvatar);
                                commonModelJSONObject.put("groupName", groupName);
                                commonModelJSONObject.put("groupEnterType", groupEnterType);
                                commonModelJSONObject.put("tips", tips);
                                commonModelJSONObject.put("content", "社区邀请");
                            } else if (isSharplatform == 5) {
                                commonModelJSONObject.put("targetId", targetId);
                                // Mode 5 addresses the card to the payload's targetId but
                                // describes the checked community: its AVChatRoom id, group name
                                // and avatar.
                                commonModelJSONObject.put("id", infoBean.getAVChatRoom());
                                commonModelJSONObject.put("name", infoBean.getGroupname());
                                commonModelJSONObject.put("imgUrl", infoBean.getAvatar());
                                commonModelJSONObject.put("content", "个人名片");
                            } else if (isSharplatform == 6) {
                                // Mode 6 addresses the card to the owner of the community's cover
                                // and fills it with the current user's own id, nickname and
                                // avatar.
                                commonModelJSONObject.put("targetId", infoBean.getCover().getOwner().getIm_identifier());
                                commonModelJSONObject.put("id", MyApplication.getUserInfo().getIm_identifier());
                                commonModelJSONObject.put("name", MyApplication.getUserInfo().getNickname());
                                commonModelJSONObject.put("imgUrl", MyApplication.getUserInfo().getAvatar());
                                commonModelJSONObject.put("content", "个人名片");
                            }

                            array.put(commonModelJSONObject);
                            shareBeanList.add(shareBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The dialog returns no result here; sending is driven by the
                    // CARD_SHARE_GROUP_INVIT event that receiveEvent handles.
                    SendGroupInvitDialog groupInvitDialog = SendGroupInvitDialog.newInstance(shareBeanList, "");
                    groupInvitDialog.show(getFragmentManager(), SendGroupInvitDialog.class.getSimpleName());
                }
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        // Sends the array built by the last determine press; every other event code is ignored.
        if (event.getCode() == EventCode.CARD_SHARE_GROUP_INVIT) {
            sendMessage(array.toString());
        }
    }

    /**
     * Built by the determine button and read by receiveEvent, so it carries the selection across
     * the dialog.
     */
    private JSONArray array;

    /**
     * Passes the whole JSON array string to the IMManager method for the current mode, always as a
     * GROUP conversation. Mode 8 or an unknown mode sends nothing, but the event and the pops
     * below still run. It then posts event 131091 and closes the stored host and this fragment,
     * whatever the send's outcome.
     */
    private void sendMessage(String im) {
        switch (isSharplatform) {
            case 1:
                IMManager.getInstance().sendMessage(Conversation.ConversationType.GROUP, im, mSendMediaMessageCallback);
                break;
            case 2:
                IMManager.getInstance().sendBlogMessage(Conversation.ConversationType.GROUP, im, mSendMediaMessageCallback);
                break;
            case 3:
                IMManager.getInstance().sendMomentMessage(Conversation.ConversationType.GROUP, im, mSendMediaMessageCallback);
                break;
            case 4:
            case 7:
                IMManager.getInstance().sendCommunityMessage(Conversation.ConversationType.GROUP, im, mSendMediaMessageCallback);
                break;
            case 5:
            case 6:
                IMManager.getInstance().sendContactMessage(Conversation.ConversationType.GROUP, im, mSendMediaMessageCallback);
                break;
        }
        EventBusUtil.sendEvent(new Event(131091));
        if (mContactsSearchFragment != null) {
            mContactsSearchFragment.pop();
        }
        pop();
    }

    /**
     * Reused across presses in mode 8 and rebuilt from communityInfoModelList each time.
     */
    private ArrayList<Conversation> selectedMember = new ArrayList<>();

    /**
     * Shared by every send in sendMessage. All of its methods are empty, so no send result reaches
     * this screen.
     */
    IRongCallback.ISendMediaMessageCallback mSendMediaMessageCallback= new IRongCallback.ISendMediaMessageCallback() {
        @Override
        public void onAttached(Message message) {
        }


        /**
         * 消息成功发出时执行此方法
         */
        @Override
        public void onSuccess(Message message) {
        }

        /**
         * 发送出错时执行此方法
         */
        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        }

        @Override
        public void onCanceled(Message message) {

        }

        @Override
        public void onProgress(Message message, int i) {

        }
    };

    /**
     * Adds the community on check and removes it on uncheck; removal relies on
     * CommunityInfoModel's equals. The list does not deduplicate, so each check event adds one
     * entry.
     */
    @Override
    public void onCategoryClick(CommunityInfoModel contact, boolean isSelect) {
        if (isSelect) {
            communityInfoModelList.add(contact);
        } else {
            communityInfoModelList.remove(contact);
        }
    }

}
