/*
 * Shows one comment with its replies and lets the user post a reply, either to the comment itself
 * or to a chosen reply's author. newInstance stores the comment and goods ids, init reads them and
 * sets up both lists, and onLazyInitView fetches the details, which showData spreads over the
 * header views and the two adapters. Tapping a reply sets pUserId and the input hint, tapping the
 * comment icon clears them, and the send button calls sendEvaluate, which posts the text with
 * pUserId when one is set. Clicks reach onClickAroundBody through SingleClickAspect and
 * CommentDetailFragment$AjcClosure1.
 */
package com.wellera.lvzhou.ui.fragment.home.commint;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.CommentDetailsChildAdapter;
import com.wellera.lvzhou.adapter.home.GoodsCommentListChildImageAdapter;
import com.wellera.lvzhou.api.CommentsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseSwipeBackDefFragment;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.home.comments.CommentDetailsInfo;
import com.wellera.lvzhou.model.home.comments.OrderModel;
import com.wellera.lvzhou.model.home.comments.ParentModel;
import com.wellera.lvzhou.model.home.comments.SubsetModel;
import com.wellera.lvzhou.observer.DataObserver;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommentDetailFragment extends BaseSwipeBackDefFragment {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler_view_image)
    RecyclerView iRecyclerView;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CommentDetailsChildAdapter mAdapter;
    private GoodsCommentListChildImageAdapter iAdapter;

    /**
     * Sent as "p_id" when posting, so every reply posted here is attached to this comment.
     */
    private String commentId;
    private String goodsId;
    /**
     * Reply target: set from a tapped reply's p_user_id, cleared by the comment icon, and sent
     * only when it is not blank.
     */
    private String pUserId;

    @BindView(R.id.tv_comment)
    EditText mEditText;

    static {
        initJoinPoints();
    }

    // Describes the onClick execution join point handed to SingleClickAspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("CommentDetailFragment.java", CommentDetailFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.wellera.lvzhou.ui.fragment.home.commint.CommentDetailFragment", "android.view.View", "view", "",
                        "void"), 224);
    }

    public static CommentDetailFragment newInstance(String commentId, String goodsId) {
        Bundle args = new Bundle();
        CommentDetailFragment fragment = new CommentDetailFragment();
        // The comment id goes under "arg_tag" and the goods id under "arg_name"; init reads them
        // back under the same keys.
        args.putString("arg_tag", commentId);
        args.putString("arg_name", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            commentId = arguments.getString("arg_tag");
            goodsId = arguments.getString("arg_name");
        }
        // Runs in init so both adapters exist before requestData's callback calls setNewData on
        // them.
        initRecycler();
    }

    private void initRecycler() {
        iRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Starts with no data; showData later fills it from the parent comment's image_path list.
        iAdapter = new GoodsCommentListChildImageAdapter(null);
        iRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity).color(getResources().getColor(R.color.white)).sizeResId(R.dimen.dp_10).build());
        iRecyclerView.setAdapter(iAdapter);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new CommentDetailsChildAdapter(null);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity).color(getResources().getColor(R.color.white)).sizeResId(R.dimen.dp_10).build());
        // Choosing a reply makes the next send go to that reply; the text field keeps whatever the
        // user has already typed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SubsetModel model = mAdapter.getItem(position);
            if (model != null) {
                if (model.getUser() != null) {
                    // When the reply has no user, the hint keeps its previous text while pUserId
                    // still changes.
                    mEditText.setHint(" 回复 @" + model.getUser().getNickname());
                }
                // Assigned even when p_user_id is null, which turns the next send back into a
                // reply to the comment itself.
                pUserId = model.getP_user_id();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestData();
    }

    private void requestData() {
        // Loads the comment by commentId with the current access token; switchSchedulers moves the
        // callbacks to the scheduler the views need.
        RxHttpUtils.createApi(CommentsApi.class)
                .getCommentDetails(MyApplication.getAccessToken(), commentId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CommentDetailsInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CommentDetailsInfo data) {
                        showData(data);
                    }
                });
    }

    private void showData(CommentDetailsInfo data) {
        // A null body leaves the screen untouched.
        if (data == null) {
            return;
        }
        ParentModel parent = data.getParent();
        if (parent != null) {
            if (parent.getUser() != null) {
                // Reads the same user that parent.getUser() just returned non-null.
                UserModel user = data.getParent().getUser();
                tvName.setText(user.getNickname());
                GlideLoader.loadUrlImage(_mActivity, user.getAvatar(), ivAvatar);
            }
            tvContent.setText(parent.getContent());
            String format = "yyyy-MM-dd";
            // Formats comment_time as milliseconds with the yyyy-MM-dd pattern; when an order item
            // exists, two spaces and the goods name are appended to it.
            String time = TimeUtils.millis2String(parent.getComment_time(), format);
            OrderModel orderItem = parent.getOrderItem();
            if (orderItem != null) {
                time = time + "  " + orderItem.getGoods_name();
            }
            tvAttribute.setText(time);
            iAdapter.setNewData(parent.getImage_path());
        }
        // The reply list is refreshed even when the parent comment is missing.
        mAdapter.setNewData(data.getSubset());
    }

    static final void onClickAroundBody(CommentDetailFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_comment:
                // Clearing pUserId and restoring the default hint makes the next send a reply to
                // the comment itself rather than to a reply.
                fragment.pUserId = null;
                fragment.mEditText.setHint("请输入评论");
                break;
            case R.id.rv_send:
                fragment.sendEvaluate();
                break;
            default:
                break;
        }
    }

    // The click runs through SingleClickAspect, which drops repeated taps.
    @OnClick({R.id.rv_send, R.id.iv_comment})
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new CommentDetailFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void sendEvaluate() {
        String vString = mEditText.getText().toString();
        // Text that is empty or only whitespace shows a toast and sends nothing.
        if (StringUtils.isTrimEmpty(vString)) {
            ToastUtils.showShort("您还没有评论");
            return;
        }
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("content", vString);
        mapParams.put("goods_id", goodsId);
        mapParams.put("p_id", commentId);
        // p_user_id is left out of the request entirely when no reply target is set.
        if (!StringUtils.isTrimEmpty(pUserId)) {
            mapParams.put("p_user_id", pUserId);
        }
        RxHttpUtils.createApi(CommentsApi.class)
                .addComment(MyApplication.getAccessToken(), mapParams)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MessageModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MessageModel data) {
                        ToastUtils.showShort(data.getMessage());
                        // The text is cleared, but pUserId and the hint are kept, so the next send
                        // goes to the same target; the reply list is not reloaded here.
                        mEditText.setText("");
                        hideSoftInput();
                    }
                });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_comment_detail;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
