/*
 * Provides a friend-search screen with a clearable search field, a vertical result list and a back
 * button. Pressing Enter with non-blank text shows a toast and loads `DataServer.getGoodsData()`
 * into the adapter. The adapter starts with null data, so the empty layout shows until then. The
 * back button's click passes through `SingleClickAspect` before `onClick_aroundBody0` pops the
 * fragment.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.contacts.FriendAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.data.DataServer;
import com.wellera.lvzhou.decoration.RecycleViewDivider;
import com.wellera.lvzhou.widget.searchview.EditTextClear;

import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchNewFriendFragment extends BaseDefFragment {

    /**
     * Describes the no-argument `onClick` execution and is created once by the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_search)
    EditTextClear etSearch;

    private FriendAdapter mAdapter;

    static {
        ajc$preClinit();
    }

    // Join point metadata for the onClick execution advised by SingleClickAspect.
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("SearchNewFriendFragment.java", SearchNewFriendFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.contacts.SearchNewFriendFragment",
                "", "", "", "void"), 103);
    }

    public static SearchNewFriendFragment newInstance() {

        Bundle bundle = new Bundle();

        SearchNewFriendFragment fragment = new SearchNewFriendFragment();

        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void init(Bundle savedInstanceState) {

        initView();

        initRecycler();
    }

    private void initView() {

        etSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down of Enter searches, so the matching key-up does not search
                // again.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {


                    // Trimming makes whitespace-only input empty, so "   " returns early without
                    // searching.
                    String s = Objects.requireNonNull(etSearch.getText()).toString().trim();

                    if (TextUtils.isEmpty(s)) {
                        return false;
                    }

                    // Shows the untrimmed text from the field.
                    ToastUtils.showShort("需要搜索的是" + etSearch.getText());


                    // Replaces the list with the same data set whatever the query is.
                    mAdapter.setNewData(DataServer.getGoodsData());
                }
                // Both paths return false, so the key event is never consumed here.
                return false;
            }
        });
    }

    private void initRecycler() {

        // Inflated against the list's parent for layout params but left unattached; the adapter
        // shows it while it has no items.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mRecyclerView.getParent(), false);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                _mActivity, LinearLayoutManager.VERTICAL, 2, R.color.whiteSmoke));

        // Null data leaves the list empty, so the empty view shows until the first search.
        mAdapter = new FriendAdapter(null);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ToastUtils.showShort("用户详情");
        });

        mAdapter.setEmptyView(emptyView);
    }


    static final void onClick_aroundBody0(SearchNewFriendFragment fragment, JoinPoint point) {
        // Pops this fragment off the back stack.
        fragment.pop();
    }

    // Routes the click through SingleClickAspect, which filters repeated clicks.
    @OnClick(R.id.iv_back)
    public void onClick() {
        try {
            // `onClick` takes no parameters, so the join point has no arguments and the closure
            // state holds just two entries.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new SearchNewFriendFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Passes any Throwable from the advice or body up unchanged.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_new_friend;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
