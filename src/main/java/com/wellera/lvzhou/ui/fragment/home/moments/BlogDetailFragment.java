/*
 * Shows one blog article. The header is filled from the summary bean in the arguments, the full
 * record is fetched by id, and its Base64 body is decoded and passed into a bundled HTML page
 * through a JavaScript call. Comments are fetched page by page into a RecyclerView. The fetched
 * BlogDetailEntity is kept as shared state: the like, collect, shield and avatar actions read it,
 * and the first three flip its flags locally after the server answers, so the view changes only
 * once the detail request has succeeded. A bottom share sheet routes to contact sharing, group
 * posting, collection or ShareSDK's Wechat platform, and an ad area with a video player and a
 * small popup is shown when the detail marks the article as an ad.
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.BlogCommentAdapter;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.home.moment.BlogCommentEntity;
import com.wellera.lvzhou.model.home.moment.BlogCommentModel;
import com.wellera.lvzhou.model.home.moment.BlogDetailEntity;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.activity.AddMomentActivity;
import com.wellera.lvzhou.ui.activity.FriendsActivity;
import com.wellera.lvzhou.ui.fragment.association.ContactsSearchFragment;
import com.wellera.lvzhou.util.CommonUtil;
import com.wellera.lvzhou.util.SPUtils;
import com.wellera.lvzhou.view.JzvdStdVolume;
import com.wellera.lvzhou.widget.ProgressWebView;
import com.wellera.lvzhou.widget.SmartScrollView;
import com.wellera.lvzhou.widget.TriangleDrawable;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.mob.MobSDK;

import de.hdodenhof.circleimageview.CircleImageView;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 文章详情页
 */
public class BlogDetailFragment extends BaseDefFragment implements PlatformActionListener {
    @BindView(R.id.toolbar)
    ActionBarCommon topBar;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.iv_owner_avatar)
    CircleImageView ivOwnerAvatar;
    @BindView(R.id.tv_blog_author)
    TextView tvAuthor;
    @BindView(R.id.tv_blog_date)
    TextView tvData;
    @BindView(R.id.web_view)
    ProgressWebView mWebView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_blog_main)
    View contentView;
    @BindView(R.id.tv_nikeName)
    TextView tvNikeName;
    @BindView(R.id.scrollView)
    SmartScrollView scrollView;

    @BindView(R.id.cl_advertising)
    ConstraintLayout clAdvertising;
    @BindView(R.id.tv_advertising_title)
    TextView tvAdvertisingTitle;
    @BindView(R.id.tv_advertising_operation)
    TextView tvAdvertisingOperation;
    @BindView(R.id.jz_video)
    JzvdStdVolume jzvdStd;
    @BindView(R.id.tv_read_number)
    TextView tvReadNumber;
    @BindView(R.id.tv_like)
    TextView tvLike;

    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_blog_title)
    TextView tvTitle;
    @BindView(R.id.tv_start)
    TextView tvStart;

    /**
     * Popup under the ad operation button; it is built in setViewData when an ad entry exists, or
     * on demand at the first tap.
     */
    private EasyPopup mEasyPopup;
    /**
     * Bottom share sheet, built in init; showSharePop rebuilds it only while it is still null.
     */
    private EasyPopup mSharePop;
    /**
     * Summary passed in through the arguments; its id keys every request this screen makes, so it
     * must be set before any of them run.
     */
    private MomentItemModel.BlogInfoBean blogInfoBean;
    /**
     * Decoded article body; it is set before the bundled page is loaded so that onPageFinished can
     * hand it to the page.
     */
    private String resultContent;
    private BlogCommentAdapter mAdapter;
    /**
     * Next comment page to request, starting at 1; it moves forward only when a page comes back
     * with items.
     */
    private int page = 1;
    /**
     * Total pages reported by the last comment response; together with page it decides whether
     * load-more asks again.
     */
    private int pageCount = 1;

    /**
     * Full detail from the server, null until getBlogDetail succeeds; the like, collect, shield
     * and avatar handlers check for null and return early without it.
     */
    private BlogDetailEntity blogDetailEntity;


    /**
     * Stores the summary under the key that init reads; the bean travels in the Bundle, so it has
     * to be serializable.
     */
    public static BlogDetailFragment newInstance(MomentItemModel.BlogInfoBean blogInfoBean) {

        Bundle args = new Bundle();
        args.putSerializable("blog", blogInfoBean);
        BlogDetailFragment fragment = new BlogDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_blog_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // On a restore the WebView state is brought back from the bundle. The argument is then
        // read and the requests started in either case.
        if (savedInstanceState != null) {
            // restoreState runs before any load, so a restored history is kept; the detail request
            // still reloads the bundled page once it answers.
            mWebView.restoreState(savedInstanceState);
        }
        {
            Bundle bundle = getArguments();
            // Without the argument, a toast is shown, the hosting activity is closed and nothing
            // is requested; the scroll listener below is still attached.
            if (bundle == null || !bundle.containsKey("blog")) {
                ToastUtils.showShort("参数错误");
                _mActivity.finish();
            } else {
                blogInfoBean = (MomentItemModel.BlogInfoBean) bundle.getSerializable("blog");
                // initView uses only the summary, so the header shows at once while getBlogDetail
                // fetches the full record in the background.
                initView(blogInfoBean);
                getBlogDetail("" + blogInfoBean.id);
                initSharePop();
                initWebView();
                initRecycler();
            }
        }

        // Only onScrolled reacts; reaching the top or bottom does nothing.
        scrollView.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {

            }

            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrolled(boolean scrollOverTop) {
                // While scrollOverTop is true, the owner's avatar and nickname in the bar are made
                // invisible; otherwise they are shown again.
                ivOwnerAvatar.setVisibility(scrollOverTop ? View.INVISIBLE : View.VISIBLE);
                tvNikeName.setVisibility(scrollOverTop ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    /**
     * Wires each share sheet entry. Only the friend, group, Wechat and collection entries do work;
     * the close icon and the remaining entries only dismiss the sheet.
     */
    private void initSharePop() {
        mSharePop = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_pay_success_share_pop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setOnViewListener((view, popup) -> {
                    view.findViewById(R.id.iv_choice).setOnClickListener(v -> {
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_friend).setOnClickListener(v -> {
                        // Sends the article to a contact: the contact search screen receives the
                        // JSON string built by setShareString.
                        start(ContactsSearchFragment.newInstance(3, setShareString(blogInfoBean), 2));
                        popup.dismiss();

                    });
                    view.findViewById(R.id.rl_groups).setOnClickListener(v -> {
                        // Posting to a group goes through AddMomentActivity with the article id as
                        // a string and the summary bean itself.
                        AddMomentActivity.startActivity(_mActivity, 4, "" + blogInfoBean.id, blogInfoBean);
                        popup.dismiss();

                    });
                    view.findViewById(R.id.rl_wechat).setOnClickListener(v -> {
                        // showShare first checks that the Wechat client is installed before
                        // opening any share UI.
                        showShare();
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_wechat_moments).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_qzone).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_weibo).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_complaint).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_copyurl).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_collection).setOnClickListener(v -> {
                        collectBlog(blogInfoBean.id + "");
                        popup.dismiss();
                    });
                    view.findViewById(R.id.rl_adjustment).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_refresh).setOnClickListener(v -> popup.dismiss());
                    view.findViewById(R.id.rl_preservation).setOnClickListener(v -> popup.dismiss());


                })//设置显示的布局
                .apply();
    }

    /**
     * @return 返回分享的数据
     */
    private String setShareString(MomentItemModel.BlogInfoBean model) {

        // Packs the summary into a map serialized by Gson; HashMap gives no fixed key order, so
        // readers must look keys up by name, and tips is always an empty string.
        Map<String, Object> map = new HashMap<>();
        map.put("blogId", model.id);
        map.put("blogtitle", model.title);
        map.put("blogauthor", model.author);
        map.put("blogtime", model.create_time);
        map.put("blogimageurl", model.image_url);
        map.put("tips", "");
        return GsonUtils.toJson(map);
    }


    @Override
    protected void initTitleBar() {
        // The right icon opens the share sheet; the left icon finishes the whole activity rather
        // than popping just this fragment.
        topBar.getRightIconView().setOnClickListener(v -> showSharePop());
        topBar.setOnLeftIconClickListener(v -> _mActivity.finish());
    }

    private void initView(MomentItemModel.BlogInfoBean blogInfoBean) {
        tvTitle.setText(blogInfoBean.title);
        tvAuthor.setText(blogInfoBean.author);
        // create_time is in seconds. Multiplying by 1000L gives milliseconds as a long, so
        // 1600000000 becomes 1600000000000 without int overflow.
        tvData.setText(CommonUtil.getFormatTime(blogInfoBean.create_time * 1000L));

    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Starts with no data; the first page is set by requestData(true), called from
        // onLazyInitView.
        mAdapter = new BlogCommentAdapter(null);
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: after page 1 loads with pageCount 3, page is 2 and the next scroll fetches
            // it. After page 3 loads, page is 4, which exceeds 3, so loadMoreEnd is shown instead
            // of another request.
            if (page <= pageCount) {
                requestData(false);
            } else {
                mAdapter.loadMoreEnd();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initWebView() {

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps link navigation inside the WebView. From Android O, returning false lets
                // the WebView load the URL itself; on older versions it is loaded explicitly and
                // the event is consumed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return false;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs each time a page finishes. If resultContent is empty, nothing is injected
                // into the page.
                if (!TextUtils.isEmpty(resultContent)) {
                    //调用JavaScript中的showWebView()函数
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Wrapping the body in a JSONObject escapes quotes, backslashes and line
                        // breaks, so toString yields a valid JavaScript object literal and the
                        // page function receives an object with a content field.
                        jsonObject.put("content", resultContent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This call depends on JavaScript being enabled in the settings below and on
                    // the bundled page defining showWebView.
                    String jsCall = "javascript:showWebView(" + jsonObject.toString() + ")";
                    view.loadUrl(jsCall);
                }
            }
        });

        mWebView.setOnKeyListener((view, keyCode, event) -> {
            //监听用户的返回操作，使网页可以返回到上一次打开的网页
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                // Back steps through the WebView history first; when there is none, returning
                // false lets the key reach the activity.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
            }
            return false;
        });

        WebSettings settings = mWebView.getSettings();
        // UTF-8 here matches the charset used to decode the article body in getBlogDetail.
        settings.setDefaultTextEncodingName("utf-8");
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        // 不允许网页访问本地文件（android_asset 资源不受影响）
        settings.setAllowFileAccess(false);
        // Together with setAllowFileAccess(false), pages loaded from file URLs cannot read other
        // files or reach other origins; the bundled asset page still loads.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true); //自动加载图片
        settings.setLoadWithOverviewMode(true);         //缩放至屏幕的大小
        settings.setBuiltInZoomControls(false);      //设置内置的缩放控件，若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false);//隐藏原生缩放控件

        // 使用 JavaScript 代码
        settings.setJavaScriptEnabled(true);

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Loads the first comment page once the fragment is lazily shown; refresh true resets page
        // to 1 and replaces the list.
        requestData(true);

    }

    private void requestData(boolean refresh) {
        String token = SPUtils.getStrSharePre(_mActivity, "token");
        // Without a stored token the method returns at once and sends no request.
        if (StringUtils.isTrimEmpty(token)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // The key perIndex carries the fixed count 10, and pageSize carries the current page
        // number.
        map.put("perIndex", 10);
        if (refresh) {
            page = 1;
        }
        map.put("pageSize", page);
        map.put("blog_id", blogInfoBean.id);

        RxHttpUtils.createApi(MomentsApi.class)
                .getBlogCommentList(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<BlogCommentEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // Only a load-more request marks the adapter footer as failed; a failed
                        // first load just shows the toast.
                        if (!refresh) {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(BlogCommentEntity data) {
                        // The footer is released before the empty check, so an empty page stops
                        // the spinner without advancing page or changing pageCount.
                        mAdapter.loadMoreComplete();
                        if (data == null || data.getItems().isEmpty() || data.getMeta() == null) {
                            return;
                        }
                        // page advances only after items arrive, so a failed or empty response
                        // leaves the same page to be asked for next time.
                        page++;
                        if (refresh) {
                            mAdapter.setNewData(data.getItems());
                        } else {
                            mAdapter.addData(data.getItems());
                        }
                        // pageCount comes from the response meta and bounds the load-more check in
                        // initRecycler.
                        pageCount = data.getMeta().getPageCount();

                    }
                });


    }


    /**
     * 分享弹框
     */
    private void showSharePop() {
        // Builds the sheet if it was not created, then anchors it at the bottom of the article's
        // root layout.
        if (mSharePop == null) {
            initSharePop();
        }
        mSharePop.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);


    }

    /**
     * 分享功能的调用
     */
    private void showShare() {

        // Opens the one-key share UI for the Wechat platform with the app name, an invite
        // description, a fixed image and a fixed link. No callback is set on this OnekeyShare
        // instance, so the listener methods below do not see its result.
        Platform platform = cn.sharesdk.framework.ShareSDK.getPlatform(Wechat.NAME);
        boolean validClient = platform.isClientValid();
        if (validClient) {
            OnekeyShare onekeyShare = new OnekeyShare();
            onekeyShare.setPlatform(Wechat.NAME);
            onekeyShare.setText(getString(R.string.app_name));
            onekeyShare.setTitle(getString(R.string.im_action_group_invit_desc));
            onekeyShare.setImageUrl("https://resource.example/user/avatar/default.png");
            onekeyShare.setUrl("https://api.example/v1/app-downloads-html/index");
            onekeyShare.show(MobSDK.getContext());
        } else {
            //没有安装微信客户端
            ToastUtils.showShort("请先安装微信客户端");
        }
    }

    /**
     * 分享微信链接
     */
    public void shareWebpager() {
        // Shares the same fixed text, title, link and image straight through the Wechat platform
        // as a web page, with no share UI. It registers this fragment, so onComplete, onError and
        // onCancel receive the result.
        Platform platform;
        platform = ShareSDK.getPlatform(Wechat.NAME);
        boolean validClient = platform.isClientValid();
        if (validClient) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setText(getString(R.string.app_name));
            sp.setTitle(getString(R.string.im_action_group_invit_desc));//"要分享的标题"
            sp.setUrl("https://api.example/v1/app-downloads-html/index");
            sp.setImageUrl("https://resource.example/user/avatar/default.png");
            sp.setShareType(Platform.SHARE_WEBPAGE);
            platform.setPlatformActionListener(this);
            platform.share(sp);
        } else {
            //没有安装微信客户端
            ToastUtils.showShort("请先安装微信客户端");
        }

    }

    private void getBlogDetail(String id) {
        // Fetches the full article. On success it fills the owner bar, decodes the body, loads the
        // bundled page, and then fills the counters and the ad area through setViewData.
        RxHttpUtils.createApi(MomentsApi.class)
                .getBlogDetail(MyApplication.getAccessToken(), id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<BlogDetailEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BlogDetailEntity data) {
                        if (data == null) {
                            ToastUtils.showShort("数据错误");
                            return;
                        }
                        // Kept for the like, collect, shield and avatar handlers; the first three
                        // toggle its fields after their own requests succeed.
                        blogDetailEntity = data;
                        BlogDetailEntity.UserEntity userInfo = data.getUser();
                        // A missing user leaves the owner avatar and nickname empty, and the
                        // avatar tap is ignored later.
                        if (userInfo != null) {
                            GlideLoader.loadSrcImage(getActivity(), userInfo.getAvatar(), ivOwnerAvatar);
                            tvNikeName.setText(userInfo.getNickname());
                        }

                        String content = data.getContent();
                        // The body arrives Base64 encoded; it is decoded to bytes and read as
                        // UTF-8. It must be stored before loadUrl so that onPageFinished can find
                        // it.
                        resultContent = new String(Base64.decode(content, Base64.DEFAULT), StandardCharsets.UTF_8);
                        // The bundled page is only a shell; the article text reaches it through
                        // showWebView after it finishes loading.
                        mWebView.loadUrl("file:///android_asset/html/blog_detail.html");
                        setViewData(data);

                    }
                });
    }

    private void setViewData(BlogDetailEntity data) {
        // fabulous and collection are read as 0 or 1; any other value leaves the icon, and for
        // collection also the text, as the layout had them.
        tvReadNumber.setText(String.format("阅读 %d", data.getRead_total()));
        tvLike.setText(String.format("赞 %d", data.getLike_total()));
        if (data.getFabulous() == 0) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_like_no, 0, 0, 0);
        } else if (data.getFabulous() == 1) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_dianzan, 0, 0, 0);
        }
        if (data.getCollection() == 0) {
            tvCollect.setText("收藏");
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_collect, 0, 0, 0);
        } else if (data.getCollection() == 1) {
            tvCollect.setText("已收藏");
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_shoucang, 0, 0, 0);
        }
        // A blank or "0" is_ad hides the ad area. Any other value shows it, and only the first
        // advertising entry's title is used.
        if (StringUtils.isTrimEmpty(data.getIs_ad()) ||
                StringUtils.equals("0", data.getIs_ad())) {
            clAdvertising.setVisibility(View.GONE);
        } else {
            clAdvertising.setVisibility(View.VISIBLE);
            List<BlogDetailEntity.AdvertisingBean> advertisingBeans = data.getAdvertising();
            if (advertisingBeans != null && advertisingBeans.size() > 0) {
                BlogDetailEntity.AdvertisingBean advertisingBean = advertisingBeans.get(0);
                tvAdvertisingTitle.setText(advertisingBean.getTitle());
                // The player gets a fixed video address and poster image and starts after
                // preloading; the ad popup is then built so the operation button can open it.
                jzvdStd.setUp("https://resource.example/video/1602296727374_1ff4e93fd0b9485650b491e2eae28f42", "");
                GlideLoader.loadUrlImage(_mActivity, "http://p.qpic.cn/videoyun/0/2449_43b6f696980311e59ed467f22794e792_1/640", jzvdStd.posterImageView);
                jzvdStd.startVideoAfterPreloading();
                initPop();
            }
        }

        // The bottom avatar belongs to the signed-in user, taken from the application, not to the
        // article's author.
        UserInfoModel userInfo = MyApplication.getUserInfo();
        if (userInfo != null) {
            GlideLoader.loadUrlImage(_mActivity, userInfo.getAvatar(), ivAvatar);
        }


    }

    private void initPop() {
        // Builds the small ad menu with an arrow drawn by TriangleDrawable; its close entry
        // shields the article, and the other entry only dismisses the menu.
        mEasyPopup = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_blog_pop)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener((view, popup) -> {
                    View v = view.findViewById(R.id.v_arrow);
                    v.setBackground(new TriangleDrawable(TriangleDrawable.TOP, getResources().getColor(R.color.ash_black)));
                    view.findViewById(R.id.tv_fix).setOnClickListener(v12 -> popup.dismiss());
                    view.findViewById(R.id.tv_close).setOnClickListener(v1 -> {
                        shieldBlog();
                        popup.dismiss();
                    });
                })
                .setFocusAndOutsideEnable(true)
                .apply();
    }


    @OnClick({R.id.iv_owner_avatar,
            R.id.tv_advertising_operation,
            R.id.tv_like,
            R.id.tv_share,
            R.id.tv_comment,
            R.id.tv_collect,
            R.id.tv_start})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_owner_avatar:
                // Before the detail arrives there is no author identifier, so the tap is ignored.
                if (blogDetailEntity == null || blogDetailEntity.getUser() == null) {
                    break;
                }
                getUserInfo(blogDetailEntity.getUser().getIm_identifier());

                break;
            case R.id.tv_advertising_operation:
                // The popup exists only if setViewData found an ad entry, so it is built on demand
                // for this tap.
                if (mEasyPopup == null) {
                    initPop();
                }
                showPop(view);
                break;
            case R.id.tv_like:
                //点赞
                fabulousBlog(String.valueOf(blogInfoBean.id));
                break;
            case R.id.tv_share:
                showSharePop();
                break;
            case R.id.tv_comment:
                //评论
                showCommentDialog();
                break;
            case R.id.tv_collect:
                //收藏
                collectBlog(String.valueOf(blogInfoBean.id));
                break;
        }
    }

    private void getUserInfo(String im_identifier) {
        // Looks the author up by IM identifier, then opens FriendsActivity with 3, null and the
        // identifier the server returns.
        RxHttpUtils.createApi(UserApi.class).getUserInfo(MyApplication.getAccessToken(), im_identifier)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ImUserModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ImUserModel data) {
                        FriendsActivity.startActivity(_mActivity, 3, null, data.getIm_identifier());
                    }
                });
    }

    /**
     * 评论框
     */
    private void showCommentDialog() {
        // The cast is needed because InputDialog.show takes an AppCompatActivity; it throws
        // ClassCastException if the host is another kind. Input is limited to 200 characters,
        // drawn in white, on several lines.
        InputDialog.show(((AppCompatActivity) _mActivity),
                "评论",
                "请输入最长200个字符的内容",
                "发送")
                .setInputInfo(new InputInfo()
                        .setMAX_LENGTH(200)
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .setTextInfo(new TextInfo().setFontColor(0xFFFFFFFF))
                        .setMultipleLines(true)
                )
                .setHintText("请输入评论文字...")
                .setOnOkButtonClickListener((dialog, v, inputStr) -> {
                    // The text is sent as typed; sendComment itself returns early when no token is
                    // stored.
                    sendComment(inputStr);
                    return false;
                });
    }

    /**
     * 发送评论
     */
    private void sendComment(String inputStr) {
        String token = SPUtils.getStrSharePre(_mActivity, "token");
        // Without a token, no request is sent and the typed comment is dropped.
        if (StringUtils.isTrimEmpty(token)) {
            return;
        }
        //评论
        Map<String, Object> map = new HashMap<>();
        map.put("blog_id", blogInfoBean.id);
        // p_id and type are always 0 here; only the article id and the text vary.
        map.put("p_id", 0);
        map.put("content", inputStr);
        map.put("type", 0);
        RxHttpUtils.createApi(MomentsApi.class)
                .postBlogComment(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<BlogCommentModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BlogCommentModel data) {
                        // The returned comment is inserted at position 0, so it appears first
                        // without reloading the list or changing page.
                        mAdapter.addData(0, data);
                    }
                });
    }

    private void collectBlog(String id) {
        // The loading dialog is dismissed in both callbacks, so it never stays up after the
        // request ends.
        showLoadingDialog();
        RxHttpUtils.createApi(MomentsApi.class)
                .collectionBlog(MyApplication.getAccessToken(), id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MessageModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MessageModel data) {
                        dismissDialog();
                        ToastUtils.showShort(data.getMessage());
                        // The server message is shown first. The local flag and button flip only
                        // when the detail is loaded: 0 becomes 1 with the filled icon, 1 becomes
                        // 0, and any other value is left alone.
                        if (blogDetailEntity == null) {
                            return;
                        }
                        if (blogDetailEntity.getCollection() == 0) {
                            blogDetailEntity.setCollection(1);
                            tvCollect.setText("已收藏");
                            tvCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_shoucang, 0, 0, 0);
                        } else if (blogDetailEntity.getCollection() == 1) {
                            blogDetailEntity.setCollection(0);
                            tvCollect.setText("收藏");
                            tvCollect.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_collect, 0, 0, 0);
                        }
                    }
                });
    }

    private void fabulousBlog(String id) {
        showLoadingDialog();
        RxHttpUtils.createApi(MomentsApi.class)
                .fabulousBlog(MyApplication.getAccessToken(), id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MessageModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MessageModel data) {
                        dismissDialog();
                        ToastUtils.showShort(data.getMessage());
                        if (blogDetailEntity == null) {
                            return;
                        }
                        // Example: like_total 5 with fabulous 0 shows and stores 6; with fabulous
                        // 1 it shows and stores 4. At 0 with fabulous 1 the count stays 0 and only
                        // the icon changes.
                        int like = blogDetailEntity.getLike_total();
                        if (blogDetailEntity.getFabulous() == 0) {
                            blogDetailEntity.setFabulous(1);
                            tvLike.setText(String.format("赞 %d", ++like));
                            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_dianzan, 0, 0, 0);
                        } else if (blogDetailEntity.getFabulous() == 1) {
                            blogDetailEntity.setFabulous(0);
                            if (like > 0) {
                                tvLike.setText(String.format("赞 %d", --like));
                            }
                            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_moment_detail_like_no, 0, 0, 0);
                        }
                        // The counter is written back after either branch, so the next tap starts
                        // from the value now shown.
                        blogDetailEntity.setLike_total(like);

                    }
                });
    }

    /**
     * pop弹框
     */
    private void showPop(View view) {
        // Example: at a density where 30 dp is 90 px and with a 120 px wide button, xOff is 90 -
        // 60 = 30 px; yOff is 8 dp in pixels.
        int xOff = SizeUtils.dp2px(30) - view.getWidth() / 2;//XOf为pop相对所属view的X轴的偏移量
        int yOff = SizeUtils.dp2px(8);//YOff为pop相对所属view的Y轴的偏移量
        // 显示在锚点下方，右侧对齐
        mEasyPopup.showAtAnchorView(view, 2, 4, xOff, yOff);
    }

    /**
     * 屏蔽
     */
    private void shieldBlog() {
        String token = SPUtils.getStrSharePre(_mActivity, "token");
        // Without a token nothing is sent and no loading dialog appears.
        if (StringUtils.isTrimEmpty(token)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Sends block_type 0 with the article id.
        map.put("block_type", 0);
        map.put("blog_id", blogInfoBean.id);
        showLoadingDialog();
        RxHttpUtils.createApi(MomentsApi.class)
                .shieldBlog(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MessageModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MessageModel data) {
                        dismissDialog();
                        ToastUtils.showShort(data.getMessage());
                        if (blogDetailEntity == null) {
                            return;
                        }
                        // On success the ad flag and area flip: a blank or "0" flag becomes "1"
                        // and shows the area, while any other value becomes "0" and hides it.
                        if (StringUtils.isTrimEmpty(blogDetailEntity.getIs_ad()) ||
                                StringUtils.equals("0", blogDetailEntity.getIs_ad())) {
                            blogDetailEntity.setIs_ad("1");
                            clAdvertising.setVisibility(View.VISIBLE);

                        } else {
                            blogDetailEntity.setIs_ad("0");
                            clAdvertising.setVisibility(View.GONE);

                        }


                    }
                });


    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the fragment's own teardown runs.
        mWebView.destroy();
        super.onDestroy();
    }

    /**
     * Receives results only from shareWebpager, which registers this fragment; a success is only
     * logged.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        String name = platform.getName();

        LogUtils.e("ShareSDK", "onComplete ---->  分享成功");
    }

    /**
     * Share failures are logged with the throwable's message and printed stack trace; nothing is
     * shown to the user.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        LogUtils.e("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
        LogUtils.e("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
        String message = throwable.getMessage();
        throwable.printStackTrace();
    }

    /**
     * A cancelled share is only logged.
     */
    @Override
    public void onCancel(Platform platform, int i) {
        LogUtils.e("ShareSDK", "onCancel ---->  分享取消");
    }
}
