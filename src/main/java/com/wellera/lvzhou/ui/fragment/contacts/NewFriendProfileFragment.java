/*
 * Shows a friend-request profile screen: a toolbar above a two-column staggered list whose header
 * holds the profile card. `init` reads the pending request from the arguments, then builds the
 * toolbar, ten placeholder items and the list with its header. The items reach the adapter only in
 * `onLazyInitView`, so `init` must have created `mAdapter` first. Clicks on the header's
 * add-friend and follow labels go to `onClick`. `onClick` passes each click through
 * `SingleClickAspect`, and the aspect decides whether `onClick_aroundBody0` runs and shows a
 * toast.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.HomeAdapter;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.decoration.MMStaggeredGridLayoutManager;
import com.wellera.lvzhou.decoration.StaggeredDividerItemDecoration;
import com.wellera.lvzhou.model.home.HomeModel;
import com.wellera.lvzhou.widget.RoundImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NewFriendProfileFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Describes the `onClick` execution. It is built once in the static initializer, and each
     * click's join point is made from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private HomeAdapter mAdapter;

    private View headView;


    /**
     * Restored from the "contact" argument in `init`; it stays null when the fragment has no
     * arguments.
     */
    private TIMFriendPendencyItem mPendency;

    /**
     * Filled by `initData` and handed to the adapter in `onLazyInitView`.
     */
    private ArrayList<HomeModel> mList = new ArrayList<>();

    static {
        ajc$preClinit();
    }

    // Join point metadata for the onClick execution advised by SingleClickAspect.
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("NewFriendProfileFragment.java", NewFriendProfileFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.wellera.lvzhou.ui.fragment.contacts.NewFriendProfileFragment", "android.view.View", "v", "",
                "void"), 141);
    }


    /**
     * The request is stored as a Serializable under "contact", the same key `init` reads back.
     */
    public static NewFriendProfileFragment newInstance(TIMFriendPendencyItem pendency) {

        Bundle bundle = new Bundle();

        NewFriendProfileFragment fragment = new NewFriendProfileFragment();

        bundle.putSerializable("contact", pendency);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();


        // `reset` drops the settings applied through the builder before the toolbar is registered
        // as the title bar.
        ImmersionBar
                .with(this)
                .reset()
                .titleBar(toolbar)
                .init();
    }

    @Override
    public void init(Bundle savedInstanceState) {

        Bundle args = getArguments();

        // Arguments are missing when the fragment is created without `newInstance`, and the
        // request then stays null.
        if (args != null) {

            mPendency = (TIMFriendPendencyItem) args.getSerializable("contact");
        }

        initToolbar();

        // `mList` is filled here, before the adapter exists, and is shown later in
        // `onLazyInitView`.
        initData();

        initRecyclerView();


    }

    private void initToolbar() {
        toolbar.setNavigationOnClickListener(v -> pop());
    }

    private void initData() {

        // Appends models with ids "0" to "9". The list is never cleared, so each call adds ten
        // more.
        for (int i = 0; i < 10; i++) {

            mList.add(new HomeModel(String.valueOf(i)));
        }
    }


    private void initRecyclerView() {


        MMStaggeredGridLayoutManager mgr = new MMStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // `GAP_HANDLING_NONE` stops the layout manager from moving items between the two columns
        // to close gaps.
        mgr.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mgr);

        // `getDimension` returns `dp_15` in pixels as a float, and the cast truncates it to whole
        // pixels.
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(
                _mActivity, (int) getResources().getDimension(R.dimen.dp_15),
                3));
        // The adapter starts with no data; `onLazyInitView` supplies the list.
        mAdapter = new HomeAdapter(null);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The toast reads "You clicked image number N", where N is the position the
                // adapter reports.
                Toast.makeText(_mActivity, "你点击了第" + position + "张图片", Toast.LENGTH_SHORT)
                        .show();
            }
        });


        mRecyclerView.setAdapter(mAdapter);

        // Inflating against the list's parent gives the header layout params; false leaves
        // attaching it to `addHeaderView`.
        headView = getLayoutInflater().inflate(
                R.layout.head_new_friend_profile,
                (ViewGroup) mRecyclerView.getParent(), false);

        mAdapter.addHeaderView(headView);

        // Must follow the inflation above, since it looks up children of `headView`.
        initHeadView();


    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mAdapter.setNewData(mList);
    }

    private void initHeadView() {
        RoundImageView iv_avatar = (RoundImageView) headView.findViewById(R.id.iv_avatar);
        TextView tv_add_friends = (TextView) headView.findViewById(R.id.tv_add_friends);
        TextView tv_attention = (TextView) headView.findViewById(R.id.tv_attention);
        TextView tv_name = (TextView) headView.findViewById(R.id.tv_name);
        TextView tv_signature = (TextView) headView.findViewById(R.id.tv_signature);
        TextView tv_location = (TextView) headView.findViewById(R.id.tv_location);

        // Both labels send their clicks to this fragment's `onClick`, which tells them apart by
        // view id.
        tv_add_friends.setOnClickListener(this);
        tv_attention.setOnClickListener(this);

    }

    /**
     * The real click body, reached only through the closure's `run` once the aspect lets the click
     * through. Add-friend and follow each show a short toast; any other id does nothing.
     */
    static final void onClick_aroundBody0(NewFriendProfileFragment fragment, View view, JoinPoint point) {

        switch (view.getId()) {


            case R.id.tv_add_friends:
                ToastUtils.showShort("添加好友");
                break;
            case R.id.tv_attention:

                ToastUtils.showShort("加关注");
                break;
            default:
                break;
        }
    }

    // Routes the click through SingleClickAspect, which filters repeated clicks.
    @Override
    public void onClick(View view) {
        try {
            // The join point carries this fragment as both `this` and target, with the clicked
            // view as its one argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new NewFriendProfileFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Rethrows whatever the advice or body threw, checked or not, without wrapping it.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_friend_profile;
    }

    /**
     * The cast to T is erased, so any Throwable is thrown as-is. The RuntimeException return type
     * only lets callers write `throw rethrow$(...)`.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
