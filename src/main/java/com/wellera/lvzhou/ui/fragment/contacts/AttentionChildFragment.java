/*
 * Shows the accounts the user follows as a paged list with a search box, loading 20 per page from
 * the follow API and sending taps to a friend page or a private chat. onLazyInitView loads page 1,
 * and the adapter's load-more callback moves page forward until it passes pageCount from the
 * response meta. mFollowedList keeps every loaded row and mListSearch the current phone-number
 * filter, and the adapter shows one of the two. fansUser's replies patch single rows or remove
 * entries from both lists. Loading, searching and removal post the shown row count on RxBus under
 * code 1048833.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.contacts.AttentionCardAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.model.me.follow.FollowedInfo;
import com.wellera.lvzhou.model.me.follow.FollowedModel;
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

public class AttentionChildFragment extends BaseDefFragment {
    @BindView(R.id.abs_search)
    ActionBarSearch abs_search;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private AttentionCardAdapter mAdapter;
    /**
     * Read from the arguments and given to the adapter; when true, a row tap opens the friend page
     * instead of a chat.
     */
    private boolean isMailList;
    /**
     * Given to the adapter at creation; getUpdate can change the adapter's mode later.
     */
    private int isChoice;
    private List<FollowedModel> mFollowedList = new ArrayList<>();//暂存加载数据
    private List<FollowedModel> mListSearch = new ArrayList<>();//暂存搜索数据
    /**
     * Page last requested, starting at 1. Load-more raises it before checking it, and a failed
     * load-more takes it back down.
     */
    private int page = 1;
    /**
     * Taken from the response meta. It starts at 1, so load-more stops after the first page until
     * a response reports more pages.
     */
    private int pageCount = 1;
    /**
     * Row of the last tap, overwritten by every item or child click.
     */
    private FollowedModel mFollowedModel;
    private MetaModel metaModel;
    /**
     * Static, so one listener serves every instance; it is handed to each new adapter in
     * initRecycler.
     */
    private static AttentionCardAdapter.OnSelectChangedListener mAttentionCard;

    /**
     * init reads these arguments back; a fragment made without them keeps false and 0.
     */
    public static AttentionChildFragment newInstance(boolean isMailList, int isChoice) {
        Bundle args = new Bundle();
        AttentionChildFragment fragment = new AttentionChildFragment();
        args.putBoolean("isMailList", isMailList);
        args.putInt("isChoice", isChoice);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_attention_card;
    }

    /**
     * Arguments have to be read before initRecycler, because the adapter is built with isMailList
     * and isChoice.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            isMailList = getArguments().getBoolean("isMailList");
            isChoice = getArguments().getInt("isChoice");
        }
        initRecycler();
    }

    private void initRecycler() {
        EditText etSearch = abs_search.getEditTextView();
        // Searches only on Enter key-down, so the key-up of the same press does not run it twice.
        // Returning false lets the EditText still handle the key.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                loadSearchList(Objects.requireNonNull(etSearch.getText()).toString());
                hideSoftInput();
            }
            return false;
        });
        // Inflated with the RecyclerView's parent for its layout params but not attached; the
        // adapter shows it while its data is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_attention_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Starts with no data; the first page arrives through requestData.
        mAdapter = new AttentionCardAdapter(null, isMailList, isChoice);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mFollowedModel = mAdapter.getItem(position);
            // getItem can return null for a stale position, and the tap is then ignored.
            if (mFollowedModel==null){
                return;
            }
            // In mail-list mode an EventBus event asks the host to start FriendsFragment in mode 3
            // for this IM id. Otherwise a Rong private chat opens with the nickname as its title.
            if (isMailList) {
                EventBusUtil.sendEvent(new Event<>(EventCode.A,
                        new StartBrotherEvent(FriendsFragment.newInstance(3, null, mFollowedModel.getIm_identifier()))));
            } else {
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                String targetId = mFollowedModel.getIm_identifier();
                String title = mFollowedModel.getNickname();
                RongIM.getInstance().startConversation(getContext(), conversationType, targetId, title);
            }
        });
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            mFollowedModel = mAdapter.getItem(i);
            if (mFollowedModel==null){
                return;
            }
            switch (view.getId()) {
                case R.id.selectable_contact_item:
                    //联系人多选,多选一次
                    mFollowedModel.setState(!mFollowedModel.isState());
                    // Posts the toggled row on EventBus with code 1048837, then redraws only that
                    // row.
                    EventBusUtil.sendEvent(new Event<>(1048837, mFollowedModel));
                    mAdapter.notifyItemChanged(i);
                    break;
                case R.id.tv_confirm:
                    // Passes the row index so the reply can patch that row later.
                    fansUser(mFollowedModel.getIm_identifier(), i);
                    break;
                case R.id.iv_avatar:
                    // Opens the same friend page as a mail-list tap, but posts through RxBus
                    // instead of EventBus.
                    RxBus.getInstance().post(new Event<>(EventCode.A,
                            new StartBrotherEvent(FriendsFragment.newInstance(3, null, mFollowedModel.getIm_identifier()))));
                    break;
            }

        });
        mAdapter.setOnSelectChangedListener(mAttentionCard);
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: with pageCount 3, pages 2 and 3 are requested; the next call makes page 4
            // and ends loading.
            page++;
            if (page <= pageCount) {
                requestData(page, 1);
            } else {
                mAdapter.loadMoreEnd(false);
            }
        }, mRecyclerView);
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * mAdapter is created in init, so this must not be called before init has run.
     */
    public void getUpdate(int isChoice) {
        mAdapter.getUpdate(isChoice);
    }

    /**
     * Filters only rows already loaded into mFollowedList, with no server call, so pages not
     * loaded yet are never searched. Example: "138" keeps every row whose phone contains "138",
     * and rows with a null phone never match. Empty text shows the full list again.
     */
    private void loadSearchList(String search) {
        mListSearch.clear();
        if (StringUtils.isEmpty(search)) {
            mAdapter.setNewData(mFollowedList);
        } else {
            for (FollowedModel model : mFollowedList) {
                if (model.getPhone() != null && model.getPhone().contains(search)) {
                    mListSearch.add(model);
                }
            }
            mAdapter.setNewData(mListSearch);
        }
        RxBus.getInstance().post(new Event<>(1048833, String.valueOf(ProjectUtils.getListSize(mAdapter.getData()))));
    }


    /**
     * Toggles the follow state of im_id through putFans. The reply's follow string decides how the
     * list changes, and position is the adapter index at the time of the tap.
     */
    private void fansUser(String im_id, int position) {
        RxHttpUtils.createApi(UserApi.class)
                .putFans(MyApplication.getAccessToken(), im_id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<FollowedStateModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(FollowedStateModel data) {
                        ToastUtils.showShort(data.getMessage());
                        // An empty follow field leaves the list as it is; only the toast is shown.
                        if (StringUtils.isEmpty(data.getFollow())) {
                            return;
                        }
                        // "confirm" sets the row type to "1" and "EachOther" sets it to "3"; each
                        // then redraws only that row.
                        if (StringUtils.equals("confirm", data.getFollow())) {
                            //已关注
                            FollowedModel model = mAdapter.getItem(position);
                            if (model != null) {
                                model.setType("1");
                                mAdapter.notifyItemChanged(position);
                            }
                        } else if (StringUtils.equals("EachOther", data.getFollow())) {
                            //互相关注
                            FollowedModel model = mAdapter.getItem(position);
                            if (model != null) {
                                model.setType("3");
                                mAdapter.notifyItemChanged(position);
                            }
                        } else if (StringUtils.equals("cancel", data.getFollow()) || StringUtils.equals("delete", data.getFollow())) {
                            //取消关注删除粉丝
                            for (FollowedModel model : mFollowedList) {
                                // The match is on im_id, the row tapped for this request.
                                String im_identifier = im_id;
                                if (im_identifier.equals(model.getIm_identifier())) {
                                    // Only the first entry with this id is removed. The break
                                    // right after remove ends the for-each before its iterator can
                                    // throw ConcurrentModificationException.
                                    mFollowedList.remove(model);
                                    break;
                                }
                            }
                            // A non-empty mListSearch means a filtered view is shown, so it is
                            // shown again; otherwise the full list is shown.
                            if (mListSearch.size() > 0) {
                                for (FollowedModel model : mListSearch) {
                                    String im_identifier = im_id;
                                    if (im_identifier.equals(model.getIm_identifier())) {
                                        mListSearch.remove(model);
                                        break;
                                    }
                                }
                                mAdapter.setNewData(mListSearch);
                            } else {
                                mAdapter.setNewData(mFollowedList);
                            }

                            RxBus.getInstance().post(new Event<>(1048833, String.valueOf(ProjectUtils.getListSize(mAdapter.getData()))));

                        }
                    }
                });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Type 0 makes the first response replace the list instead of adding to it.
        requestData(page, 0);
    }

    /**
     * Type 0 replaces the list and type 1 appends to it for load-more. The page parameter hides
     * the field of the same name.
     */
    private void requestData(int page, int type) {
        //调用接口
        RxHttpUtils.createApi(UserApi.class)
                .getFollowedList(MyApplication.getAccessToken(), page, 20)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<FollowedInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        if (type == 1) {
                            // Rolls the field back so the next load-more asks for the same page
                            // again. Example: page 3 fails, the field becomes 2, and the next
                            // scroll requests 3 again.
                            AttentionChildFragment.this.page = page - 1;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(FollowedInfo data) {

                        if (data != null && data.getItems() != null) {
                            List<FollowedModel> items = data.getItems();
                            if (type == 0) {
                                // The response list itself becomes mFollowedList and is then
                                // handed to the adapter.
                                mFollowedList = items;
                                mAdapter.setNewData(mFollowedList);
                            } else {
                                // The adapter shares mFollowedList unless a search result is shown.
                                if (mAdapter.getData() != mFollowedList) {
                                    // If the adapter held mFollowedList, addData below would
                                    // already append to it, and adding here as well would list
                                    // each item twice.
                                    mFollowedList.addAll(items);
                                }
                                mAdapter.addData(items);
                                mAdapter.loadMoreComplete();
                            }
                            // With no meta in the response, the earlier pageCount stays.
                            metaModel = data.get_meta();
                            if (metaModel != null) {
                                pageCount = metaModel.getPageCount();
                            }
                            RxBus.getInstance().post(new Event<>(1048833, String.valueOf(ProjectUtils.getListSize(mAdapter.getData()))));
                        } else {
                            // Null data still closes the load-more footer. On a first load it
                            // leaves the list untouched.
                            if (type == 1) {
                                mAdapter.loadMoreComplete();
                            }
                        }
                    }
                });
    }
}
