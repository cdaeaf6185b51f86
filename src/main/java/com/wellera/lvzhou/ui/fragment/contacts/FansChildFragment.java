/*
 * Shows the user's fans as a paged list that can be searched by phone number, opens a chat or
 * profile from a row, and follows a fan back. onLazyInitView loads page 1, which replaces the
 * list, and each load-more request appends the next page until pageCount from the reply's meta is
 * reached. mFansModelList holds every fan loaded so far and mListSearch holds the last search
 * result; the adapter shows one of the two. After a load or a search, the adapter's item count is
 * posted on RxBus as a string under code 1048835. A follow request updates its row's type from the
 * server's reply.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.contacts.FansCardAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.model.me.fans.FansInfo;
import com.wellera.lvzhou.model.me.fans.FansModel;
import com.wellera.lvzhou.model.me.follow.FollowedStateModel;
import com.wellera.lvzhou.model.other.MetaModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.FriendsFragment;
import com.wellera.lvzhou.util.ProjectUtils;
import com.wellera.lvzhou.util.rxbus.RxBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import per.goweii.actionbarex.common.ActionBarSearch;
import com.wellera.lvzhou.eventbus.EventCode;

public class FansChildFragment extends BaseDefFragment {

    @BindView(R.id.abs_search)
    ActionBarSearch abs_search;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Chooses what a row click does: true posts a StartBrotherEvent that opens FriendsFragment
     * with the fan's IM id, false starts a RongIM private chat. The adapter also receives this
     * flag.
     */
    private boolean isMailList;
    /**
     * Only passed on, to the adapter's constructor and through getUpdate.
     */
    private int isChoice;

    private FansCardAdapter mAdapter;
    /**
     * The row most recently clicked. Each item click or child click overwrites it.
     */
    private FansModel mFansModel;
    private List<FansModel> mFansModelList = new ArrayList<>();
    /**
     * Filled only by a non-empty search and cleared at the start of every search.
     */
    private List<FansModel> mListSearch = new ArrayList<>();

    /**
     * 第几页
     */
    private int page = 1;
    /**
     * 最大页
     */
    private int pageCount = 1;

    /**
     * The flags go into the arguments so that they survive re-creation of the fragment; init reads
     * them back.
     */
    public static FansChildFragment newInstance(boolean isMailList, int isChoice) {
        Bundle args = new Bundle();
        args.putBoolean("isMailList", isMailList);
        args.putInt("isChoice", isChoice);
        FansChildFragment fragment = new FansChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_fans_card;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, the flags keep their defaults, false and 0.
        if (bundle != null) {
            isMailList = bundle.getBoolean("isMailList");
            isChoice = bundle.getInt("isChoice");
        }

        initRecycler();
    }

    private void initRecycler() {
        EditText etSearch = abs_search.getEditTextView();

        etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Acting only on ACTION_DOWN means one Enter press searches once, not a second time on
            // key-up.
            if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                //回车键处理
                loadSearchList(Objects.requireNonNull(etSearch.getText()).toString());
                hideSoftInput();
            }
            // Returning false lets the EditText still apply its own handling of the key.
            return false;
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The adapter starts with no data; the first page arrives through setNewData in
        // requestData.
        mAdapter = new FansCardAdapter(null,isMailList, isChoice);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mFansModel = mAdapter.getItem(position);
            // A null item ends the click with no action.
            if (null == mFansModel) {
                return;
            }
            //跳转聊天
            if (isMailList) {
                EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(FriendsFragment.newInstance(3, null, mFansModel.getIm_identifier()))));
            } else {
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                String targetId = mFansModel.getIm_identifier();
                String title = mFansModel.getNickname();
                RongIM.getInstance().startConversation(getContext(), conversationType, targetId, title);
            }
        });
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            mFansModel = mAdapter.getItem(position);
            if (null == mFansModel) {
                return;
            }
            switch (view.getId()) {
                case R.id.selectable_contact_item:
                    // Flips the row's selected state, sends the fan through EventBusUtil under
                    // code 1048839, and redraws only this row.
                    mFansModel.setState(!mFansModel.isState());
                    EventBusUtil.sendEvent(new Event<>(1048839, mFansModel));
                    mAdapter.notifyItemChanged(position);

                    break;
                case R.id.tv_confirm:
                    // The position is passed along so that the reply updates the same row.
                    fansUser(mFansModel.getIm_identifier(), position);
                    break;
                case R.id.iv_avatar:
                    RxBus.getInstance().post(new Event<>(EventCode.A, new StartBrotherEvent(FriendsFragment.newInstance(3, null,
                            mFansModel.getIm_identifier()))));
                    break;

                default:
                    break;
            }
        });
        /*加载更多*/
        mAdapter.setOnLoadMoreListener(() -> {
            // The page number goes up before the check. With pageCount 3, the next load-more
            // triggers request pages 2 and 3; after that page becomes 4, and loadMoreEnd stops
            // further loading.
            page++;
            if (page <= pageCount) {
                requestData(page, 1);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }, mRecyclerView);

        mRecyclerView.setAdapter(mAdapter);



    }

    /**
     * Needs mAdapter, so it may only be called after init has built the adapter.
     */
    public void getUpdate(int isChoice) {
        mAdapter.getUpdate(isChoice);
    }

    /**
     * 粉丝用户数据请求
     */
    private void fansUser(String im_id, int position) {

        // The reply's follow value sets the row type: "EachOther" sets 3, "cancel" or "delete"
        // sets 2, and "confirm" sets 1. An empty value only shows the message.
        RxHttpUtils.createApi(UserApi.class).putFans(MyApplication.getAccessToken(), im_id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<FollowedStateModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(FollowedStateModel data) {
                        // The server message is shown before any branch, whatever the follow value
                        // is.
                        ToastUtils.showShort(data.getMessage());
                        if (StringUtils.isEmpty(data.getFollow())) {
                            return;
                        } else if (StringUtils.equals("EachOther", data.getFollow())) {
                            FansModel mFansModel = mAdapter.getItem(position);
                            // A position that no longer holds an item leaves the list unchanged.
                            if (null != mFansModel) {
                                mFansModel.setType("3");
                                mAdapter.notifyItemChanged(position);
                            }

                        } else if (StringUtils.equals("cancel", data.getFollow()) || StringUtils.equals("delete", data.getFollow())) {
                            FansModel mFansModel = mAdapter.getItem(position);
                            if (null != mFansModel) {
                                mFansModel.setType("2");
                                mAdapter.notifyItemChanged(position);
                            }

                        } else if (StringUtils.equals("confirm", data.getFollow())) {
                            FansModel mFansModel = mAdapter.getItem(position);
                            if (null != mFansModel) {
                                mFansModel.setType("1");
                                mAdapter.notifyItemChanged(position);
                            }
                        } else if (StringUtils.equals("EachOther", data.getFollow())) {
                            for (FansModel model : mFansModelList) {
                                if (mFansModel.getIm_identifier().equals(model.getIm_identifier())) {
                                    mFansModelList.remove(mFansModel);
                                    break;
                                }
                            }
                            if (mListSearch.size() > 0) {
                                for (FansModel fans : mListSearch) {
                                    if (mFansModel.getIm_identifier().equals(fans.getIm_identifier())) {
                                        mListSearch.remove(mFansModel);
                                        break;
                                    }
                                }

                                mAdapter.setNewData(mListSearch);
                            } else {
                                mAdapter.setNewData(mFansModelList);
                            }
                            RxBus.getInstance().post(new Event<>(1048835, String.valueOf(ProjectUtils.getListSize(mAdapter.getData()))));
                        }

                    }
                });
    }

    /**
     * 本地过滤搜索
     */
    private void loadSearchList(String search) {
        //模糊匹配
        mListSearch.clear();
        // After the clear above, an empty query leaves mListSearch empty and shows every loaded
        // fan again.
        if (StringUtils.isEmpty(search)) {
            // 搜索内容为空 显示全部列表
            mAdapter.setNewData(mFansModelList);
        } else {
            //  匹配成功 显示搜索后的列表
            for (FansModel model : mFansModelList) {
                // The match is a substring test on the phone number only. For example, "138"
                // matches "13812345678". A fan whose phone is null never matches.
                if (model.getPhone() != null && model.getPhone().contains(search)) {
                    mListSearch.add(model);
                }
            }

            mAdapter.setNewData(mListSearch);
        }
        // The count is posted after every search, including one that restores the full list.
        RxBus.getInstance().post(new Event<>(1048835, String.valueOf(ProjectUtils.getListSize(mAdapter.getData()))));
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The first page is requested here with type 0, not in init.
        requestData(page, 0);
    }

    /**
     * 获取列表的数据
     *
     * @param page
     * @param type 0 设置全部 1 LoadComplete
     */
    private void requestData(int page, int type) {
        // Each page asks for 20 fans.
        int pageSize = 20;
        RxHttpUtils.createApi(UserApi.class).getFansList(MyApplication.getAccessToken(), page, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<FansInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        if (type == 1) {
                            // A failed load-more moves page back by one, so the next trigger asks
                            // for the same page again. For example, if page 3 fails, page returns
                            // to 2, and the next scroll requests 3 again.
                            FansChildFragment.this.page = page - 1;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override

                    protected void onSuccess(FansInfo data) {
                        if (data != null && data.getItems() != null) {
                            // The first page replaces the list and later pages are appended, so
                            // loadSearchList filters every loaded fan.
                            List<FansModel> items = data.getItems();
                            if (type == 0) {
                                // The reply's own list becomes the master list and is shown
                                // directly.
                                mFansModelList = items;
                                mAdapter.setNewData(mFansModelList);
                            } else {
                                // When the adapter shares mFansModelList, addData appends to it.
                                if (mAdapter.getData() != mFansModelList) {
                                    mFansModelList.addAll(items);
                                }
                                mAdapter.addData(items);
                                // Ends the current load-more, so the adapter can trigger the next
                                // one.
                                mAdapter.loadMoreComplete();
                            }
                            MetaModel metaModel = data.get_meta();
                            if (metaModel != null) {
                                // pageCount is refreshed on every page that succeeds. A reply
                                // without meta keeps the previous value, which starts at 1.
                                pageCount = metaModel.getPageCount();
                            }
                            RxBus.getInstance().post(new Event<>(1048835, String.valueOf(ProjectUtils.getListSize(mAdapter.getData()))));
                        } else if (type == 1) {
                            // A load-more reply without items still ends the load-more.
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }
}
