/*
 * Wraps image loading with parameters that are Glide types: RequestListener, SimpleTarget and
 * Priority. Every overload forwards its host (a Context, Fragment or Activity), the URL, the
 * target and any options to x, with this first and under a number of its own. As a result, each
 * combination of host type and arguments takes its own path. The constructor is private and a
 * single INSTANCE is built when the class loads, while callers go through getInstance. The two
 * private assertDestroyed overloads, one for a Context and one for a Fragment, return a boolean.
 */
package com.velvilor.wallet.framework.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.security.inner.c8a7b1c.x;

/**
 * @Description:图片加载管理类，基于Glide
 */
public class PicLoader {

    /**
     * 缓略图显示百分比
     */
    private static final float THUMB_PERCENT = 0.1f;

    /**
     * Private, so no code outside this class can create another instance.
     */
    private PicLoader() {

    }

    /**
     * Built eagerly during class initialization, which the JVM runs once per class loader.
     */
    private static final PicLoader INSTANCE = new PicLoader();

    /**
     * Casts whatever x.l returns, so any object that is not a PicLoader throws ClassCastException
     * here.
     */
    public static PicLoader getInstance() {
        return (PicLoader) x.l(4074);
    }


    /**
     * 清楚Glide在硬盘中的缓存
     */
    public void GuideClearDiskCache(Context context) {
        x.v(4075, this, context);
    }

    /**
     * 清楚Glide在内存中的缓存
     */
    public void GuideClearMemory(Context context) {
        x.v(4076, this, context);
    }

    /**
     * These overloads differ by the optional defaultImage and errorImage resource ids, which are
     * passed as plain ints with no check here.
     */
    public void load(Context context, String url, ImageView imageView) {
        x.v(4079, this, context, url, imageView);
    }

    public void load(Context context, String url, ImageView imageView, int defaultImage) {
        x.v(4080, this, context, url, imageView, defaultImage);
    }

    public void load(Context context, String url, ImageView imageView, int defaultImage, int errorImage) {
        x.v(4081, this, context, url, imageView, defaultImage, errorImage);
    }



    /**
     * Fragment here is android.app.Fragment, so a support-library fragment does not match these
     * overloads.
     */
    public void load(Fragment fragment, String url, ImageView imageView, int defaultImage) {
        x.v(4077, this, fragment, url, imageView, defaultImage);
    }


    public void load(Fragment fragment, String url, ImageView imageView, int defaultImage, int errorImage) {
        x.v(4078, this, fragment, url, imageView, defaultImage, errorImage);

    }




    /**
     * The listener variants take a RequestListener<Drawable>, so their callbacks receive Drawable
     * results.
     */
    public void loadAfterPreload(Context context, String url, ImageView imageView) {
        x.v(4085, this, context, url, imageView);

    }

    public void loadAfterPreload(Fragment fragment, String url, ImageView imageView) {
        x.v(4083, this, fragment, url, imageView);

    }

    /**
     * This is the only preload-then-load form whose host is an Activity.
     */
    public void loadAfterPreload(Activity activity, String url, ImageView imageView, RequestListener<Drawable> listener) {
        x.v(4082, this, activity, url, imageView, listener);

    }

    public void loadAfterPreload(Fragment fragment, String url, ImageView imageView, RequestListener<Drawable> listener) {
        x.v(4084, this, fragment, url, imageView, listener);

    }



    /**
     * The fit-center and center-crop variants take only a Context as host.
     */
    public void loadWithFitCenter(Context context, String url, ImageView imageView) {
        x.v(4093, this, context, url, imageView);

    }
    /**
     * Skip-cache loading is offered for Activity and Fragment hosts, but not for a plain Context.
     */
    public void loadSkipCache(Activity activity, String url, ImageView imageView){
       x.v(4088,this,activity,url,imageView);

    }

    public void loadSkipCache(Fragment fragment,String url, ImageView imageView){
        x.v(4089,this,fragment,url,imageView);

    }

    public void loadWithCenterCrop(Context context, String url, ImageView imageView) {
       x.v(4090,this,context,url,imageView);

    }

    /**
     * errorImage is an int resource id, passed on unchanged for both the Context and Fragment
     * hosts.
     */
    public void loadWithErroImg(Context context, String url, ImageView imageView, int errorImage) {

       x.v(4092,this,context,url,imageView,errorImage);

    }

    public void loadWithErroImg(Fragment fragment, String url, ImageView imageView, int errorImage) {

       x.v(4091,this,fragment,url,imageView,errorImage);

    }


    /**
     * The target here receives a Bitmap rather than a Drawable, unlike the listener overloads.
     */
    public void loadWithSimpleTarget(Context context, String url, SimpleTarget<Bitmap> simpleTarget){

       x.v(4100,this,context,url,simpleTarget);

    }

    public void loadWithSimpleTarget(Fragment fragment,String url,SimpleTarget<Bitmap> simpleTarget){
       x.v(4099,this,fragment,url,simpleTarget);
    }

    /**
     * Each host has a form with defaultImage and one without, and the listener is passed through
     * unchanged.
     */
    public void loadWithListener(Context context, String url, ImageView imageView, int defaultImage, RequestListener<Drawable> requestListener) {

      x.v(4096,this,context,url,imageView,defaultImage,requestListener);
   }

    public void loadWithListener(Context context, String url, ImageView imageView, RequestListener<Drawable> requestListener) {

       x.v(4097,this,context,url,imageView,requestListener);

    }

    public void loadWithListener(Fragment fragment, String url, ImageView imageView, int defaultImage, RequestListener<Drawable> requestListener) {
      x.v(4094,this,fragment,url,imageView,defaultImage,requestListener);

    }


    public void loadWithListener(Fragment fragment, String url, ImageView imageView, RequestListener<Drawable> requestListener) {

       x.v(4095,this,fragment,url,imageView,requestListener);

    }

    /**
     * priority is Glide's request Priority enum, passed on unchanged.
     */
    public void loadWithPriority(Context context, String url, ImageView imageView, Priority priority) {

      x.v(4098,this,context,url,imageView,priority);

    }


    /**
     * 动态通过skip 将gif 图直接作为gif播放
     */
    public void loadImageViewDynamicGif(Context context, String url, ImageView imageView) {

       x.v(4086,this,context,url,imageView);

    }

    /**
     * 静态播放 ，只展示第一帧
     */
    public void loadImageViewStaticGif(Context context, String url, ImageView imageView) {
       x.v(4087,this,context,url,imageView);

    }

    /**
     * No ImageView is passed, so these overloads have no view to load into; the second form adds a
     * listener.
     */
    public void preload(Context context, String uri) {
      x.v(4101,this,context,uri);
    }

    public void preload(Context context, String uri, RequestListener<Drawable> requestListener) {

        x.v(4102,this,context,uri,requestListener);

    }

    /**
     * Private; the boolean result comes straight from x.z.
     */
    private boolean assertDestroyed(Context context) {
        return x.z(4073, this, context);

    }

    private boolean assertDestroyed(Fragment fragment) {
       return x.z(4072, this, fragment);
    }
}
