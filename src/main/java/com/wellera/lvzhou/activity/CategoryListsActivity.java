/*
 * Shows a two-column staggered grid of communities for an IM identifier, fetched page by page, and
 * lets the user open a group chat, toggle a collect flag, or, in selectable mode, pick communities
 * to share content to. startActivity stores the caller fragment in a static field and puts the
 * share mode and a JSON payload in the intent. init copies that payload into fields for the mode,
 * then builds the grid and loads the first page. Checked items reach communityInfoModelList
 * through onCategoryClick. The confirm button then either forwards through ForwardManager (mode 8)
 * or builds the JSONArray array and opens SendGroupInvitDialog. A later event with code 0x00010005
 * sends array with the IMManager method for the mode, pops the caller fragment and finishes.
 */
package com.wellera.lvzhou.activity;

import android.content.Context;
import android.content.Intent;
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
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.CategoryItemAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseBindingActivity;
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
import com.gyf.immersionbar.ImmersionBar;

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

/**
 * Implements the adapter's selection callback so that checked grid items are copied into
 * communityInfoModelList, and registers for EventBus so that receiveEvent can start the send.
 */
public class CategoryListsActivity extends BaseBindingActivity implements CategoryItemAdapter.OnSelectChangedListener {
    /**
     * Static so the static startActivity can hand the fragment to the new instance. sendMessage
     * pops it after sending. A null argument clears the value an earlier launch stored.
     */
    private static ContactsSearchFragment mContactsSearchFragment;
    private CategoryItemAdapter mAdapter;
    @BindView(R.id.my_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.tv_determine)
    TextView tv_determine;
    /**
     * Holds the latest page response; only requestData's onSuccess assigns it.
     */
    private CategoryInfo mCategoryInfo;
    /**
     * Next page to request, starting at 1; the load-more listener increments it before comparing
     * with pageCount.
     */
    private int page = 1;
    /**
     * Overwritten from each response's meta; starts at 1 so there is a bound before the first
     * response.
     */
    private int pageCount = 1;
    /**
     * Page size sent with every request.
     */
    private int perpage = 10;

    /**
     * Despite its name, holds the IM identifier passed under the "phone" extra; every page request
     * sends it as im_id.
     */
    private String phone;
    /**
     * When true, the confirm button is shown, the adapter allows checking, and tapping an item no
     * longer opens a chat.
     */
    private boolean isSelectable;
    /**
     * Selected communities in the order they were checked; created in initRecyclerView, so the
     * confirm handler relies on init having got that far.
     */
    private List<CommunityInfoModel> communityInfoModelList;
    /**
     * Share mode from the intent, 0 if the extra is missing. Values 1 to 7 decide which payload
     * keys init reads, which keys each card gets and which IMManager method sends; 8 forwards
     * through ForwardManager instead.
     */
    private int isSharplatform;
    /**
     * init fills each payload field only in the mode whose keys it reads; with no payload they all
     * stay null.
     */
    private String order_no;
    private String order_id;
    /**
     * Filled from the payload in mode 1; in mode 2 the card loop sets it to blogtitle.
     */
    private String content;
    private String goods_img;
    private String goods_id;
    /**
     * Raw payload JSON from the "Date" extra; it is static, so each new instance's init overwrites
     * it.
     */
    private static String mJson;
    private String blogId;
    private String blogtitle;
    private String blogauthor;
    private String blogtime;
    private String blogimageurl;
    private String momentId;
    private String momentAvatar;
    private String momentTitle;
    private String groupId;
    private String groupAVChatRoom;
    private String groupAvatar;
    private String groupName;
    private String groupEnterType;
    private String tips;
    private String targetId;
    private String id;
    private String name;
    private String imgUrl;

    /**
     * ll_home_city just finishes. The confirm button rejects an empty selection with a toast and
     * otherwise branches on the share mode.
     */
    @OnClick({R.id.tv_determine, R.id.ll_home_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_city:
                finish();
                break;
            case R.id.tv_determine:
                if (communityInfoModelList.isEmpty()) {
                    ToastUtils.showShort("请选择社区");
                    return;
                }
                // Mode 8 forwards straight away: each selected community becomes a GROUP
                // conversation whose target is its AVChatRoom id.
                if (isSharplatform==8){
                    if (isFinishing()) {
                        return;
                    }
                    // selectedMember is a field, so clearing it first keeps a second confirm press
                    // from adding the same groups again.
                    selectedMember.clear();
                    for (CommunityInfoModel communityInfoModel : communityInfoModelList) {
                        Conversation member = new Conversation();
                        member.setConversationType(Conversation.ConversationType.GROUP);
                        member.setTargetId(communityInfoModel.getAVChatRoom());
                        selectedMember.add(member);
                    }
                    ForwardManager.forwardMessage(this,selectedMember);
                }else{
                    // Other modes build, for each selected community, a bean for the dialog and a
                    // JSON card in array; both are added in the same pass, so their order matches.
                    // array is replaced on each press, so the later send uses the selection from
                    // the last confirm.
                    List<ImCardDialogBean> shareBeanList = new ArrayList<>();
                    array = new JSONArray();
                    try {
                        for (CommunityInfoModel infoBean : communityInfoModelList) {
                            ImCardDialogBean shareBean = new ImCardDialogBean();
                            shareBean.cardNickname = infoBean.getGroupname();
                            shareBean.cardUserId = infoBean.getId();
                            shareBean.cardUserFaceUrl = infoBean.getAvatar();
                            JSONObject object = new JSONObject();
                            // Mode 1 card: helpid, countinfo, goods_name and number stay empty,
                            // and the order and goods values come from the payload read in init.
                            if (isSharplatform == 1) {
                                object.put("helpid", "");
                                object.put("avatal", infoBean.getAvatar());
                                object.put("nickname", infoBean.getGroupname());
                                object.put("countinfo", "");
                                object.put("im_identifier", infoBean.getAVChatRoom());
                                object.put("goods_img", goods_img);
                                object.put("goods_name", "");
                                object.put("goods_id", goods_id);
                                object.put("order_id", order_id);
                                object.put("order_no", order_no);
                                object.put("number", "");
                                object.put("content", "圈粉红包消息");
                            } else if (isSharplatform == 2) {
                                object.put("avatal", infoBean.getAvatar());
                                object.put("nickname", infoBean.getGroupname());
                                object.put("im_identifier", infoBean.getAVChatRoom());
                                object.put("blogId", blogId);
                                object.put("blogtitle", blogtitle);
                                object.put("blogauthor", blogauthor);
                                object.put("blogtime", blogtime);
                                object.put("blogimageurl", blogimageurl);
                                object.put("tips", "");
                                object.put("content", "博文");
                                content = blogtitle;
                            } else if (isSharplatform == 3) {
                                object.put("avatal", infoBean.getAvatar());
                                object.put("nickname", infoBean.getGroupname());
                                object.put("im_identifier", infoBean.getAVChatRoom());
                                object.put("momentId", momentId);
                                object.put("momentAvatar", momentAvatar);
                                object.put("momentTitle", momentTitle);
                                object.put("content", "朋友圈");
                            } else if (isSharplatform == 4 || isSharplatform == 7) {
                                object.put("avatal", infoBean.getAvatar());
                                object.put("nickname", infoBean.getGroupname());
                                object.put("im_identifier", infoBean.getAVChatRoom());
                                object.put("groupId", groupId);
                                object.put("groupAVChatRoom", groupAVChatRoom);
                                object.put("groupAvatar", groupAvatar);
                                object.put("groupName", groupName);
                                object.put("groupEnterType", groupEnterType);
                                object.put("tips", tips);
                                object.put("content", "社区邀请");
                            } else if (isSharplatform == 5){
                                object.put("targetId", targetId);
                                object.put("id", infoBean.getAVChatRoom());
                                object.put("name", infoBean.getGroupname());
                                object.put("imgUrl", infoBean.getAvatar());
                                object.put("content", "个人名片");
                            }else if (isSharplatform == 6) {
                                object.put("targetId", infoBean.getCover().getOwner().getIm_identifier());
                                object.put("id", MyApplication.getUserInfo().getIm_identifier());
                                object.put("name", MyApplication.getUserInfo().getNickname());
                                object.put("imgUrl", MyApplication.getUserInfo().getAvatar());
                                object.put("content", "个人名片");
                            }
                            array.put(object);
                            shareBeanList.add(shareBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Opening the dialog sends nothing; array goes out only when receiveEvent gets
                    // the 0x00010005 event.
                    SendGroupInvitDialog groupInvitDialog = SendGroupInvitDialog.newInstance(shareBeanList, "");
                    groupInvitDialog.show(getSupportFragmentManager(), SendGroupInvitDialog.class.getSimpleName());
                }
                break;
        }
    }
    /**
     * @param mBaseDefFragment 发起跳转的界面，发送完成后会被关闭
     * @param context          上下文
     * @param im_identifier    用于查询社区列表的IM标识
     */

    public static void startActivity(BaseDefFragment mBaseDefFragment, Context context, String im_identifier, boolean isSelectable, int isSharplatform, String mJson) {
        mContactsSearchFragment = (ContactsSearchFragment) mBaseDefFragment;
        Intent intent = new Intent(context, CategoryListsActivity.class);
        intent.putExtra("phone", im_identifier);
        intent.putExtra("isSelectable", isSelectable);
        intent.putExtra("isSharplatform", isSharplatform);
        intent.putExtra("Date", mJson);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_category;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        ImmersionBar.setTitleBar(this, toolbar);
        phone = intent.getStringExtra("phone");
        isSharplatform = intent.getIntExtra("isSharplatform", 0);
        isSelectable = intent.getBooleanExtra("isSelectable", false);
        mJson = intent.getStringExtra("Date");
        // With no payload, every content field stays null, but the list still loads.
        if (mJson != null) {
            JSONObject orderJson;
            try {
                orderJson = new JSONObject(mJson);
                // optString with "" means a missing key gives an empty string rather than an
                // exception.
                if (isSharplatform == 1) {
                    order_no = orderJson.optString("order_no", "");
                    order_id = orderJson.optString("order_id", "");
                    goods_img = orderJson.optString("img", "");
                    goods_id = orderJson.optString("goods_id", "");
                    content = orderJson.optString("content", "");
                } else if (isSharplatform == 2) {
                    blogId = orderJson.optString("blogId", "");
                    blogtitle = orderJson.optString("blogtitle", "");
                    blogauthor = orderJson.optString("blogauthor", "");
                    blogtime = orderJson.optString("blogtime", "");
                    blogimageurl = orderJson.optString("blogimageurl", "");
                } else if (isSharplatform == 3) {
                    momentId = orderJson.optString("momentId", "");
                    momentAvatar = orderJson.optString("momentAvatar", "");
                    momentTitle = orderJson.optString("momentTitle", "");
                    tips = orderJson.optString("tips", "");
                } else if (isSharplatform == 4 || isSharplatform == 7) {
                    groupId = orderJson.optString("groupId", "");
                    groupAVChatRoom = orderJson.optString("groupAVChatRoom", "");
                    groupAvatar = orderJson.optString("groupAvatar", "");
                    groupName = orderJson.optString("groupName", "");
                    groupEnterType = orderJson.optString("groupEnterType", "");
                    tips = orderJson.optString("tips", "");
                } else if (isSharplatform == 5){
                    targetId = orderJson.optString("targetId", "");
                    id = orderJson.optString("id", "");
                    name = orderJson.optString("name", "");
                    imgUrl = orderJson.optString("imgUrl", "");
                }else if (isSharplatform == 6) {
                    targetId = orderJson.optString("targetId", "");
                    id = orderJson.optString("id", "");
                    name = orderJson.optString("name", "");
                    imgUrl = orderJson.optString("imgUrl", "");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
        // The button only ever becomes visible here; it is never hidden.
        if (isSelectable) {
            tv_determine.setVisibility(View.VISIBLE);
        }
        initRecyclerView();
        // type 1 makes onSuccess append with addData; the adapter starts with no items, so page 1
        // simply fills it.
        requestData(2, phone, 1);
    }

    /**
     * Creates the selection list and a two-column vertical staggered grid with dp_15 dividers,
     * then attaches an adapter with no items and wires its click, selection and load-more
     * listeners.
     */
    private void initRecyclerView() {
        communityInfoModelList = new ArrayList<>();
        MMStaggeredGridLayoutManager layoutManager = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to close
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, (int) getResources().getDimension(R.dimen.dp_15), StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new CategoryItemAdapter(null, isSelectable);
        // The empty layout is inflated against the recycler's parent for its layout params but not
        // attached; the adapter adds it as its empty view.
        View emptyView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_group_goods_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        // The collect flag flips and redraws before the request. collectGroup's onError shows
        // a toast and flips it back.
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
        // In selectable mode a tap does nothing here, because selection goes through
        // onCategoryClick. Otherwise it opens a RongIM group chat whose target is the community's
        // AVChatRoom id and whose title is its group name.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommunityInfoModel communityInfoModel = mAdapter.getItem(position);
            if (communityInfoModel == null) {
                return;
            }
            if (!isSelectable) {
                Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                String targetId = communityInfoModel.getAVChatRoom();
                String title = communityInfoModel.getGroupname();
                RongIM.getInstance().startConversation(this, conversationType, targetId, title);
            }
        });
        mAdapter.setOnSelectChangedListener(this::onCategoryClick);
        // page goes up before the check. With pageCount 3, loads ask for pages 2 and 3; the next
        // one sets page to 4, which fails page <= pageCount, so loadMoreEnd(false) runs and
        // nothing is requested.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            if (page <= pageCount) {
                requestData(2, phone, 1);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Returns without a request when no token is stored. Otherwise it asks for the current page
     * and perpage items for im_id and group_type. On success type 0 replaces the list and any
     * other type appends; on error only type 1 marks load-more as failed.
     */
    private void requestData(int group_type, String im_id, int type) {
        if (StringUtils.isTrimEmpty(SPUtils.getStrSharePre(this, "token"))) {
            return;
        }
        RxHttpUtils.createApi(CategoryApi.class)
                .getCategoryLists(MyApplication.getAccessToken(), im_id, group_type, page, perpage)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        if (type == 1) {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(CategoryInfo data) {
                        // Stored before the list update, for the response to be kept even if items
                        // are empty.
                        CategoryListsActivity.this.mCategoryInfo = data;
                        if (type == 0) {
                            mAdapter.setNewData(data.getItems());
                        } else {
                            mAdapter.addData(data.getItems());
                            mAdapter.loadMoreComplete();
                        }
                        // pageCount keeps its old value when the response has no meta.
                        MetaModel metaModel = data.get_meta();
                        if (metaModel != null) {
                            pageCount = metaModel.getPageCount();
                        }
                    }
                });

    }

    /**
     * Sends one collect toggle for groupId; on success the server's message is shown. The rollback
     * on error finds the item by position, so it depends on the list not having shifted between
     * the tap and the response.
     */
    private void collectGroup(String groupId, int position) {

        RxHttpUtils.createApi(CategoryApi.class)
                .updateCategoryCollects(MyApplication.getAccessToken(), groupId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CollectGroupModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        CommunityInfoModel item = mAdapter.getItem(position);
                        if (item != null) {
                            if (item.getIsCollect() == 0) {
                                item.setIsCollect(1);
                            } else {
                                item.setIsCollect(0);
                            }
                            mAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    protected void onSuccess(CollectGroupModel data) {
                        ToastUtils.showShort(data.getMessage());
                    }
                });

    }

    @Override
    public void onCategoryClick(CommunityInfoModel contact, boolean selected) {
        if (selected) {
            communityInfoModelList.add(contact);
        } else {
            communityInfoModelList.remove(contact);
        }
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        // Only code 0x00010005 sends; array then holds the cards built by the most recent confirm
        // press outside mode 8.
        if (event.getCode() == 0x00010005) {
            sendMessage(array.toString());
        }
    }

    /**
     * 把分享内容发送给选中的社区
     */
    private void sendMessage(String im) {
        // The whole JSON array goes to one IMManager call for the mode, in GROUP conversations.
        // Modes 0 and 8 match no case, yet the event, pop and finish below still run.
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
        // Posted as soon as the send calls are made, without waiting for
        // mSendMediaMessageCallback.
        EventBusUtil.sendEvent(new Event<>(0x00020013));
        if (mContactsSearchFragment != null) {
            mContactsSearchFragment.pop();
        }
        finish();
    }
    /**
     * JSON cards from the last confirm press outside mode 8; it is null until such a press.
     */
    private JSONArray array;

    /**
     * Shared by all five IMManager send calls in sendMessage.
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
     * Group targets for mode 8. Cleared and refilled on each confirm press.
     */
    private ArrayList<Conversation> selectedMember=new ArrayList<>();

}
