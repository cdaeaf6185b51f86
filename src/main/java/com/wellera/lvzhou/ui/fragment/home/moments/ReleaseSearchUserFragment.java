/*
 * Lets the user search for another user by nickname and returns the match to the calling activity.
 * Pressing enter in the toolbar's search field trims the text and, if it is not blank, resets page
 * to 1 and calls requestData. requestData fetches a single ImUserModel. On success it stores the
 * model and fills the user card cl_user; on failure it hides the card and shows the error text.
 * Tapping the card puts the stored model into the result intent with RESULT_OK and finishes the
 * activity.
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.SearchFriendsAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.fragment.FriendsFragment;
import com.wellera.lvzhou.widget.RoundImageView;

import per.goweii.actionbarex.common.ActionBarSearch;
import com.wellera.lvzhou.eventbus.EventCode;

/**选择好友
 */
public class ReleaseSearchUserFragment extends BaseDefFragment {

    @BindView(R.id.toolbar)
    ActionBarSearch toolbar;
    @BindView(R.id.iv_avatar)
    RoundImageView iv_avatar;
    @BindView(R.id.cl_user)
    ConstraintLayout cl_user;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * page and pageCount gate load-more: another page is requested only while page < pageCount, so
     * with both at 1 the list reports its end at once.
     */
    private int page = 1;
    private int pageCount = 1;
    /**
     * The last non-blank search term, reused by the load-more listener.
     */
    private String nickName;
    private SearchFriendsAdapter mAdapter;
    /**
     * The most recent successful result; it stays null until a search succeeds, and until then
     * taps on the card are ignored.
     */
    private ImUserModel mImUserModel;

    /**
     * The argument bundle is empty, because the fragment takes no input.
     */
    public static ReleaseSearchUserFragment newInstance() {
        Bundle args = new Bundle();
        ReleaseSearchUserFragment fragment = new ReleaseSearchUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_friends;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The back icon finishes the whole host activity rather than popping this fragment, so no
        // result is set.
        toolbar.getLeftIconView().setOnClickListener(v -> _mActivity.finish());
        EditText etSearch = toolbar.getEditTextView();
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Enter sends both a down and an up event; checking ACTION_DOWN makes one key press
            // start only one search.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                nickName = etSearch.getText().toString().trim();
                if (!StringUtils.isTrimEmpty(nickName)) {
                    page = 1;
                    requestData(nickName);
                }
            }
            // Returning false lets the EditText keep its own handling of the key.
            return false;
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        cl_user.setOnClickListener(view -> {
            if (mImUserModel == null)return;

            Intent intent = new Intent();
            // The caller reads the user under "arg_data"; putExtra only accepts the model because
            // it is Parcelable or Serializable.
            intent.putExtra("arg_data", mImUserModel);
            _mActivity.setResult(Activity.RESULT_OK, intent);
            _mActivity.finish();

        });
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity)
                .color(getResources().getColor(R.color.whiteF7))
                .sizeResId(R.dimen.dp_1)
                .build());
        // The adapter starts with no data and is filled by later loads.
        mAdapter = new SearchFriendsAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // This local shadows the field, so tapping a list row does not change what the card
            // returns.
            ImUserModel mImUserModel = (ImUserModel) adapter.getData().get(position);
            // Instead of returning a result, a row tap posts an event carrying a new
            // FriendsFragment built from the tapped user and its IM identifier.
            EventBusUtil.sendEvent(new Event<>(EventCode.A,
                    new StartBrotherEvent(FriendsFragment.newInstance(2, mImUserModel, mImUserModel.getIm_identifier()))));
        });
        mAdapter.setOnLoadMoreListener(() -> {
            if (!StringUtils.isTrimEmpty(nickName) && page < pageCount) {
                page++;
                requestData(nickName);
            } else {
                // Either no search term exists or the last page was reached, so the adapter is
                // told to stop loading.
                mAdapter.loadMoreEnd(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void requestData(String nickname) {
        // The request sends the stored access token with the nickname, and switchSchedulers moves
        // the result onto the main thread so the callbacks can touch views.
        RxHttpUtils.createApi(UserApi.class)
                .getSearchUser(MyApplication.getAccessToken(), nickname)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ImUserModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failed search hides the card, but mImUserModel keeps any earlier
                        // result.
                        cl_user.setVisibility(View.GONE);
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ImUserModel data) {
                        // The model is stored before the card is shown, so a tap on the now
                        // visible card always has data to return.
                        mImUserModel = data;
                        cl_user.setVisibility(View.VISIBLE);
                        GlideLoader.loadUrlImage(_mActivity,mImUserModel.getAvatar(),iv_avatar);
                        tv_name.setText(mImUserModel.getNickname());
                        tvPhone.setText(mImUserModel.getPersonalized());
                    }


                });
    }
}
