package com.wellera.lvzhou.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The player of the full-screen vertical video pages. It knows the list position it was bound to
 * and reports the end of a clip (one that does not loop) with that position.
 */
public class JzvdStdTikTok extends JzvdStd {
    private int position = -1;
    private OnVideoCompletionListener onVideoCompletionListener;

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnVideoCompletionListener(OnVideoCompletionListener listener) {
        this.onVideoCompletionListener = listener;
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (onVideoCompletionListener != null) {
            onVideoCompletionListener.onVideoCompletion(position);
        }
    }

    public interface OnVideoCompletionListener {
        void onVideoCompletion(int position);
    }
}
