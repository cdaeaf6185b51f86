/*
 * Collects a report with a reason, an optional contact and up to three images, uploads each picked
 * image to Qiniu with a token fetched at lazy init, and posts the text with a JSON array of the
 * returned keys. A pick comes back in onActivityResult, which appends to path (the adapter's list)
 * and starts an upload. The upload callback adds keys to keyList and lowers the uploading counter,
 * and prepare refuses to submit while that counter is above zero. Clicks pass through
 * SingleClickAspect before handleClick routes them, and tapping a thumbnail opens a popup that
 * removes that image.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.ReportAdapter;
import com.wellera.lvzhou.api.Api;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.entity.ReportMessageBean;
import com.wellera.lvzhou.glide.GlideEngine;
import com.wellera.lvzhou.model.UpTokenModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.widget.TriangleDrawable;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 举报留言
 */

public class ReportFragment extends BaseDefFragment {
    //选择图片的请求码
    private static final int REQUEST_SELECT_IMAGE = 212;
    //点击防抖切面使用的连接点
    private static final JoinPoint.StaticPart CLICK_JOIN_POINT;

    static {
        // Built once when the class loads: a static join point describing the execution of
        // onClick(View), which every click reuses to create its own JoinPoint.
        Factory factory = new Factory("ReportFragment.java", ReportFragment.class);
        CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.me.ReportFragment",
                        "android.view.View", "view", "", "void"), 147);
    }

    //举报内容
    @BindView(R.id.report_et_message)
    EditText etReport;
    //举报了联系方式
    @BindView(R.id.report_et_contact)
    EditText etContact;
    //举报字数计算
    @BindView(R.id.report_tv_message_counts)
    TextView tvCounts;
    //添加图片
    @BindView(R.id.report_tv_add_images)
    TextView tvAdd;
    //提交
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    //pop布局
    private EasyPopup mEasyPopup;
    //当前显示图片的ReCycler
    @BindView(R.id.report_recycler_show_image)
    RecyclerView recyclerShow;
    @BindView(R.id.toolbar)
    ActionBarCommon titleBar;
    /**
     * Wraps the same list object as path, so changes to path appear once notifyDataSetChanged is
     * called.
     */
    private ReportAdapter adapter;
    /**
     * Qiniu upload token set by getUpToken; it stays null until that request succeeds, and upload
     * passes whatever it holds at the moment of the call.
     */
    private String token;
    private UploadManager uploadManager;
    /**
     * Number of uploads started but not yet called back; it goes up before put and down at the
     * start of the callback, and prepare blocks submission while it is above zero.
     */
    private int uploading;
    //recyclerView 适配器中需要的数据源
    private List<LocalMedia> path=new ArrayList<>();
    /**
     * Adapter position of the last tapped thumbnail, read by the popup's remove action when the
     * user taps it.
     */
    private int delete;
    /**
     * Keys returned by successful uploads, in completion order; prepare serialises them into the
     * attachment field.
     */
    private List<String> keyList=new ArrayList<>();

    /**
     * Returns a fragment with an empty arguments bundle.
     */
    public static ReportFragment newInstance() {
        Bundle args = new Bundle();
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_report;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // The recycler is set up first, so the adapter exists before any later step notifies it.
        initRecycler();
        addTextWatcher();
        initPop();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The upload token is requested on lazy init rather than in init, so the request is made
        // when the fragment's lazy init runs.
        getUpToken();
    }

    /**
     * 添加最多输入字段
     */

    private void addTextWatcher() {
        etReport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Below 150 characters only the counter changes, e.g. 42 characters shows "42 /
                // 150"; at 150 or more the text is capped and a toast is shown instead, and the
                // counter is not updated.
                if (s.length() < 150) {
                    tvCounts.setText(s.length() + " / " + "150");
                } else {
                    if (s.length() > 150) {
                        // Pasting up to 160 characters deletes 150..160, leaving 150. Editing the
                        // Editable fires afterTextChanged again with length 150, which takes this
                        // branch without deleting.
                        s.delete(150, s.length());
                    }
                    ToastUtils.showShort("最多输入150个字");
                }
            }
        });
    }

    /**
     * 点击事件，经 SingleClickAspect 防止重复点击
     */
    @OnClick({R.id.report_tv_add_images,R.id.tv_commit})
    public void onClick(View view) {
        try {
            // Each click gets its own join point carrying this fragment and the view. The state
            // array order must match the casts in ReportFragmentClickClosure.run: index 0 is the
            // fragment, 1 is the view, 2 is the join point.
            JoinPoint point = Factory.makeJP(CLICK_JOIN_POINT, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The aspect receives the closure, and handleClick runs only if the aspect proceeds
            // through it.
            aspect.aroundJoinPoint(new ReportFragmentClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable, checked ones included, out of onClick without wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * Static entry reached only through the closure; ids other than the two cases fall through
     * with no action.
     */
    static final void handleClick(ReportFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.report_tv_add_images:
                fragment.selectImage(REQUEST_SELECT_IMAGE);
                break;
            case R.id.tv_commit:
                fragment.prepare();
                break;
        }
    }

    /**
     * 准备提交
     */
    private void prepare() {
        String contact=etContact.getText().toString();
        String content=etReport.getText().toString();
        // The reason is checked before the upload counter, so an empty reason is reported even
        // while an image is still uploading.
        if (TextUtils.isEmpty(content)){
            ToastUtils.showShort("请填写举报原因");
            return;
        }
        // A pending upload would add its key to keyList after submission, so the submit waits
        // until every callback has run.
        if (uploading > 0) {
            ToastUtils.showShort("图片上传中，请稍候");
            return;
        }
       if (TextUtils.isEmpty(contact)){contact="";}
        String attachment="";
        // For example, keys a.jpg and b.jpg give the attachment ["a.jpg","b.jpg"]; with no keys it
        // keeps its initial value.
        if (keyList.size()>0) {
            String[] strings = keyList.toArray(new String[keyList.size()]);
            attachment= GsonUtils.toJson(strings);
        }
        postReportMessage(content,contact,attachment);
    }

    private void getUpToken() {
        // Requests a token with the scope argument "complaint"; on error a toast is shown and
        // token keeps its previous value.
        RxHttpUtils.createApi(Api.class)
                .getUpToken(MyApplication.getAccessToken(),"complaint")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UpTokenModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UpTokenModel upTokenModel) {
                        token=upTokenModel.getUpToken();
                    }
                });
    }

    /**
     * 选择上传图片
     *
     * @param cameraType
     */
    private void selectImage(final int cameraType) {
        // Opens a single-selection, images-only gallery with the camera off and compression at
        // quality 80. The result returns to onActivityResult under cameraType. selectionMedia
        // receives the previous result, which is null before the first pick.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .isWithVideoImage(false)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn( true )
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled( true )
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(cameraType);
    }
    /**
     * Latest picker result, which selectImage also passes back as the preselection.
     */
    private List<LocalMedia> selectList;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_IMAGE) {
                // 图片、视频、音频选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                for (LocalMedia media : selectList) {
                    Log.i(TAG, "是否压缩:" + media.isCompressed());
                    Log.i(TAG, "压缩:" + media.getCompressPath());
                    Log.i(TAG, "原图:" + media.getPath());
                    Log.i(TAG, "是否裁剪:" + media.isCut());
                    Log.i(TAG, "裁剪:" + media.getCutPath());
                    Log.i(TAG, "是否开启原图:" + media.isOriginal());
                    Log.i(TAG, "原图路径:" + media.getOriginalPath());
                    Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                    // The list is capped at three images: once it is full, a toast is shown and
                    // return also skips the upload below for this result.
                    if (path.size()<3) {
                        path.add(media);
                        adapter.notifyDataSetChanged();
                    }
                    else {
                        ToastUtils.showShort("最多上传三张");
                        return;
                    }
                }
             //选择了一张处理 上传
                if (requestCode==REQUEST_SELECT_IMAGE && selectList.size()>0) {
                    LocalMedia media=selectList.get(0);
                    // The Android Q path is preferred, and the compressed path is used when it is
                    // blank or whitespace-only.
                    String path = media.getAndroidQToPath();
                    if (StringUtils.isTrimEmpty(path)) {
                        path=media.getCompressPath();
                    }
                    // The file name is passed as the upload key.
                    upload(path,media.getFileName());
                }
            }
        }
    }
    /**

     * 上传图片
     * @param path 图片路径

     */

    private void upload(String path, String name) {

        // Connect timeout is 10 s and response timeout 60 s; the configuration is built on every
        // call but used only when the manager is first created.
        Configuration configuration = new Configuration.Builder()

                .connectTimeout(10)

                .responseTimeout(60)

                .build();

        // The manager is created on the first upload and reused for later ones.
        if (uploadManager==null)
        uploadManager = new UploadManager(configuration,3);

      File file = new File(path);

        // Incremented before put, so prepare sees the upload as pending from this point until the
        // callback.
        uploading++;
        uploadManager.put(file,name,token,  (key, info, response) -> {
                    // Decremented first, so the counter falls on failure and on a JSON error too.
                    uploading--;

                    //上传成功后记录七牛返回的文件key
                    try {
                        // On success the key is read from the response JSON; a non-OK result only
                        // shows a toast and records no key.
                        if (info.isOK()){
                            keyList.add(response.getString("key"));
                        } else {
                            ToastUtils.showShort("图片上传失败,请重新选择");
                        }

                    } catch(JSONException  e) {

                        // Also shown when the OK response lacks a readable "key".
                        ToastUtils.showShort("图片上传失败,请重新选择");

                    }

                }, null
        );
    }

//RecyclerView相关
    private void initRecycler(){
        // Horizontal strip of thumbnails.
        LinearLayoutManager llManager = new LinearLayoutManager(_mActivity);
        llManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerShow.setLayoutManager(llManager);
        adapter = new ReportAdapter(_mActivity,path);
        recyclerShow.setAdapter(adapter);
        setAdapterClick();
    }

    /**
     * recycle图片点击事件
     */
    private void setAdapterClick(){
        adapter.setOnItemClickListener(new ReportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The popup is shown first and the position recorded second; the remove action
                // reads delete only later, when the user taps it.
                showPop(v);
                delete= position;
            }
        });
    }

    /**
     * 举报
     */
    private void postReportMessage(String content,String linkfree,String files) {
        try {
            // The try only covers errors raised while building and subscribing the request;
            // failures after that arrive in onError.
            RxHttpUtils.createApi(UserApi.class)
                    .reportMessage(MyApplication.getAccessToken(),content,linkfree,files)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<ReportMessageBean>() {
                        @Override
                        protected void onError(String errorMsg) {
                           ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        protected void onSuccess(ReportMessageBean bean) {
                               // Counts as submitted only when the returned content is non-empty;
                               // otherwise nothing happens and the screen stays open.
                               if (!TextUtils.isEmpty(bean.getContent())) {
                                   ToastUtils.showShort("提交成功");
                                   pop();
                               }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化pop（图片点击）
     */
    private void initPop() {
        // Built once from init and reused for every thumbnail tap; its remove action works on
        // whichever position delete holds at tap time.
        mEasyPopup = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_left_pop)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener((view, popup) -> {
                    View viewArrow = view.findViewById(R.id.v_arrow);
                    // The arrow view's background is drawn as an upward triangle in black.
                    Drawable drawable = new TriangleDrawable(TriangleDrawable.TOP, R.color.black);
                    viewArrow.setBackground(drawable);
                    view.findViewById(R.id.tv_scan).setOnClickListener(v -> {
                       // Removes the image and its key, which is its file name (upload sends the name
                       // as the key). An image whose upload failed has no key, so the others stay.
                       keyList.remove(path.remove(delete).getFileName());
                       // Dismisses the popup and then refreshes the strip so the removed thumbnail
                       // disappears.
                       popup.dismiss();
                       adapter.notifyDataSetChanged();
                    });
                })
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    /**
     * 显示pop（图片点击）————向左移动
     */
    private void showPop(View v) {
        //pop距离屏幕右边距
        int offsetX= SizeUtils.dp2px(20)-v.getWidth()/2;
        // Vertical offset is half the height difference, e.g. a 168 px title bar and a 100 px
        // thumbnail give 34.
        int offsetY=(titleBar.getHeight()-v.getHeight())/2;
        // The horizontal offset is dp2px(20) minus half the anchor width, e.g. 60 px at 3x density
        // minus 50 for a 100 px-wide thumbnail gives 10.
        mEasyPopup.showAtAnchorView(v,2, 4,offsetX,offsetY);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so the throwable is thrown unchanged. The method never
        // returns normally; its return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
