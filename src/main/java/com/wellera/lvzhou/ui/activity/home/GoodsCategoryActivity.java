/*
 * Shows a screen whose text view, when clicked, shares a fixed web page to WeChat through ShareSDK
 * and logs the outcome. A click enters onClick, which builds a join point and hands a closure to
 * SingleClickAspect. The aspect decides whether the closure runs. When it does,
 * onClick_aroundBody0 fills in the share parameters and registers this activity as the
 * PlatformActionListener, so onComplete, onError or onCancel receive the result. The static
 * initializer fills ajc$tjp_0, which onClick reads on every click.
 */
package com.wellera.lvzhou.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseSwipeBackActivity;

import java.util.Arrays;
import java.util.HashMap;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GoodsCategoryActivity extends BaseSwipeBackActivity implements PlatformActionListener {

    /**
     * Static description of the onClick execution point. It is built once in ajc$preClinit and
     * reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    // onClick 的连接点静态信息，供防重复点击切面使用
    private static void ajc$preClinit() {
        Factory factory = new Factory("GoodsCategoryActivity.java", GoodsCategoryActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.activity.home.GoodsCategoryActivity", "",
                "", "", "void"), 70);
    }

    /**
     * No extras are added, because init reads no arguments.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, GoodsCategoryActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public boolean swipeBackPriority() {
        return super.swipeBackPriority();
    }

    @Override  //页面跳转动画
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_goods_category;
    }

    static final void onClick_aroundBody0(GoodsCategoryActivity activity, JoinPoint joinPoint) {

        Platform platform = ShareSDK.getPlatform(Wechat.NAME);

        Platform.ShareParams params = new Platform.ShareParams();

        params.setText("哈哈哈哈");
        params.setTitle("呵呵呵");
        params.setUrl("http://m.shop.example/sharelink/");
        params.setImageUrl("https://t3.ftcdn.net/jpg/02/01/25/00/240_F_201250053_xMFe9Hax6w01gOiinRLEPX0Wt1zGCzYz.jpg");//网络图片rul

        params.setShareType (Platform.SHARE_WEBPAGE);

        // The listener is set before share is called so that the result of this share is delivered
        // to the activity's callbacks.
        platform.setPlatformActionListener(activity); // 设置分享事件回调
        // 执行分享
        platform.share(params);
    }

    @OnClick(R.id.text)
    public void onClick() {
        try {
            // Each click creates a new join point from the shared static part, with this activity
            // as both the executing object and the target.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // 经由防重复点击切面执行分享
            aspect.aroundJoinPoint(new GoodsCategoryActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable from the aspect, including checked ones, leave onClick
            // unchanged, even though onClick declares no exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // 分享成功的回调
        String name = platform.getName();   // 分享平台的名称
        LogUtils.e("ShareSDK","onComplete ----> " + " 分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // 分享失败的回调  ， 可以Toast一些错误信息 ， 或者直接写个LogUtils吧
        LogUtils.e("ShareSDK","onError ----> " + " 分享失败" + Arrays.toString(throwable.getStackTrace()));
        LogUtils.e("ShareSDK","onError ----> " + " 分享失败" + throwable.getMessage());
        throwable.getMessage();
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // 分享取消的回调
        LogUtils.e("ShareSDK","onCancel ----> " + " 分享取消");
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...) so their
        // statement visibly ends there.
        throw (T) thrown;
    }
}
