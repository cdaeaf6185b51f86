/*
 * Carries one finished load from a worker thread to SPImageTaskHandler. Exactly one of bitmap or
 * gifBytes is set, depending on the constructor, and the message type tells the handler which one
 * to read.
 */
package com.velvilor.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 图片的加载结果
 */
public class SPImageTaskResult {

    public Bitmap bitmap;
    public byte[] gifBytes;
    public ImageView imageView;
    public int errorResId;
    public String uri;

    public SPImageTaskResult(ImageView imageView, String uri, Bitmap bitmap, int errorResId) {
        this.imageView = imageView;
        this.uri = uri;
        this.bitmap = bitmap;
        this.errorResId = errorResId;
    }

    public SPImageTaskResult(ImageView imageView, String uri, byte[] bytes, int errorResId) {
        this.imageView = imageView;
        this.uri = uri;
        this.gifBytes = bytes;
        this.errorResId = errorResId;
    }
}
