/*
 * Search entry screen for one category. init reads the category id and the is_activity flag from
 * the arguments and wires the SearchView. Submitting a keyword opens GoodsSearchListActivity
 * filtered by that category and then pops this fragment, and back just pops it. When the view is
 * lazily initialised, the category id is also reported to updateNumClassify, whose reply is only
 * logged.
 */
package com.wellera.lvzhou.ui.fragment.home.goods;

import android.os.Bundle;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.home.GoodsSearchListActivity;
import com.wellera.lvzhou.widget.searchview.SearchView;

public class GoodsSearchFragment extends BaseDefFragment {

    /**
     * Holds the category id, despite its name.
     */
    private static final String ARG_TAG = "arg_tag";
    /**
     * Holds the is_activity flag, despite its name.
     */
    private static final String ARG_NAME = "arg_name";

    @BindView(R.id.search_view)
    SearchView mSearchView;
    private int classifyId;
    /**
     * Stores the is_activity flag; this is separate from _mActivity, the host activity used to
     * start screens.
     */
    private int mActivity;

    public static GoodsSearchFragment newInstance(int classifyId, int is_activity) {
        Bundle args = new Bundle();
        GoodsSearchFragment fragment = new GoodsSearchFragment();
        args.putInt(ARG_TAG, classifyId);
        args.putInt(ARG_NAME, is_activity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_goods_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments both fields stay 0, so the search runs with category 0 and type 1.
            classifyId = args.getInt(ARG_TAG);
            mActivity = args.getInt(ARG_NAME);
        }
        mSearchView.setOnClickSearch(keyword -> {
            // is_activity 1 gives type 2, and any other value gives 1. pop follows, so this screen
            // is gone when the user returns.
            GoodsSearchListActivity.startActivity(_mActivity, classifyId, mActivity == 1 ? 2 : 1, keyword);
            pop();
        });
        mSearchView.setOnClickBack(this::pop);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        sendData();
    }

    private void sendData() {
        // classifyId is sent as text, e.g. 12 becomes "12".
        RxHttpUtils
                .createApi(GoodsApi.class)
                .updateNumClassify(MyApplication.getAccessToken(), String.valueOf(classifyId))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {

                    // Failures are dropped without any message to the user.
                    @Override
                    protected void onError(String error) {
                    }

                    @Override
                    protected void onSuccess(String data) {
                        LogUtils.e(data);
                    }
                });
    }
}
