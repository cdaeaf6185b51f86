/*
 * Shows a TXLivePusher camera preview and returns to the previous page, either plainly or with an
 * OK result. The pusher is created and its preview started in init, then stopped and released in
 * onDestroyView. Clicks on the back and start buttons go through onClick, which hands a closure to
 * SingleClickAspect. That closure calls onClick_aroundBody0, where the actual handling lives.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * des:  推流预览页
 **/
public class LivePushPreviewFragment extends BaseFragment {
    /**
     * Static description of the onClick execution. It is built once in ajc$preClinit and reused
     * for every JoinPoint made in onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.video_view)
    TXCloudVideoView mPusherView;

    private TXLivePusher mLivePusher;

    static {
        // Has to run before any click, since onClick passes ajc$tjp_0 to Factory.makeJP.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LivePushPreviewFragment.java", LivePushPreviewFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.wellera.lvzhou.ui.fragment.association.LivePushPreviewFragment", "android.view.View",
                        "view", "", "void"), 82);
    }

    public static LivePushPreviewFragment newInstance() {
        Bundle args = new Bundle();
        LivePushPreviewFragment fragment = new LivePushPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initPushPreview();
    }

    /**
     * The config exists only inside this method; the pusher is kept in a field. Settings are applied before
     * startCameraPreview so the preview starts with them.
     */
    private void initPushPreview() {
        TXLivePushConfig mLivePushConfig = new TXLivePushConfig();
        // Kept in a field so that onDestroyView can stop this same pusher.
        mLivePusher = new TXLivePusher(_mActivity);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setVideoQuality(2, true, false);
        mLivePusher.setBeautyFilter(1, 5, 5, 5);

        mLivePusher.startCameraPreview(mPusherView);
    }

    @Override
    public void onDestroyView() {
        if (mLivePusher != null) {
            // Stops the preview before super.onDestroyView tears the view down; nulling the field
            // makes a second call do nothing.
            mLivePusher.stopCameraPreview(true);
            mLivePusher = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_live_push_preview;
    }

    /**
     * Holds the real click logic. It is static and takes the fragment as a parameter so the
     * closure can call it with the saved state.
     */
    static final void onClick_aroundBody0(LivePushPreviewFragment fragment, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the page without setting any result.
                fragment.pop();
                break;
            case R.id.tv_begin:
                Bundle bundle = new Bundle();
                // The result (RESULT_OK, "result_ok" = "OK") is set before pop() so the caller
                // receives it when this page closes.
                bundle.putString("result_ok", "OK");
                fragment.setFragmentResult(RESULT_OK, bundle);
                fragment.pop();
                break;
            default:
                break;
        }
    }

    // Routed through SingleClickAspect to suppress repeated clicks
    @OnClick({R.id.iv_back, R.id.tv_begin})
    public void onClick(View view) {
        try {
            // A new join point is built for every click from the static part, this fragment and
            // the clicked view.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in LivePushPreviewFragment$AjcClosure1.run: fragment,
            // view, join point.
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new LivePushPreviewFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves unchanged and unwrapped.
            throw rethrow$(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
