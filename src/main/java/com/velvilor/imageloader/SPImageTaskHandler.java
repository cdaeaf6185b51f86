/*
 * Main-thread handler that applies finished load results to their image views, dropping any result
 * whose uri no longer matches the view's tag.
 */
package com.velvilor.imageloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.velvilor.core.appertizers.SPLog;
import com.velvilor.imageloader.gif.SPGifImageView;

public class SPImageTaskHandler extends Handler {
    public static final int MESSAGE_POST_RESULT_BITMAP = 1;//显示图片的标识
    public static final int MESSAGE_POST_RESULT_GIF = 2;//显示GIF的标识

    public SPImageTaskHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        SPImageTaskResult result = (SPImageTaskResult) msg.obj;
        ImageView imageView = result.imageView;
        // The bind calls set the tag to the uri before queueing a task, so here it is the uri the
        // view currently wants.
        String uri = (String) imageView.getTag();

        // A mismatch means the view was rebound after this load started, so the stale result is
        // only logged.
        if (uri.equals(result.uri)) {
            if (MESSAGE_POST_RESULT_BITMAP == msg.what) {
                if (result.bitmap != null) {
                    imageView.setImageBitmap(result.bitmap);
                } else {
                    if (result.errorResId != 0) {
                        imageView.setImageResource(result.errorResId);
                    }
                }
            } else if (MESSAGE_POST_RESULT_GIF == msg.what) {
                // Gif results for views that cannot play them are ignored, and an empty byte array
                // counts as a failed load.
                if (imageView instanceof SPGifImageView) {
                    if (result.gifBytes != null && result.gifBytes.length > 0) {
                        ((SPGifImageView) imageView).setBytes(result.gifBytes);
                        ((SPGifImageView) imageView).startAnimation();
                    } else {
                        if (result.errorResId != 0) {
                            imageView.setImageResource(result.errorResId);
                        }
                    }
                }
            }
        } else {
            SPLog.d("IMAGE_LOADER", "不是最新数据");
        }
    }
}
