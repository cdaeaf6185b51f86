/*
 * Plays a GIF decoded from a byte array with the platform Movie class. setBytes decodes the bytes
 * and stops any playing loop, and startAnimation records the start time and begins playing. onDraw
 * picks the frame from the time elapsed since that start, scales the frame to the view's width,
 * and then calls invalidate again, so a playing view keeps redrawing itself. Without a movie, the
 * view draws as a plain ImageView.
 */
package com.velvilor.imageloader.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that plays a GIF given as bytes: setBytes loads it, startAnimation plays it in a
 * loop, scaled to the view's width.
 */
public class SPGifImageView extends ImageView {
    private Movie mMovie;
    /**
     * Uptime in milliseconds when playback began; onDraw measures the frame position from here.
     */
    private long mStart;
    /**
     * Only startAnimation sets this, and only when a movie exists; setBytes clears it, so each
     * newly loaded GIF stays on its first frame until started.
     */
    private boolean mPlaying;

    public SPGifImageView(Context context) {
        super(context);
    }

    public SPGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBytes(byte[] bytes) {
        mMovie = bytes == null ? null : Movie.decodeByteArray(bytes, 0, bytes.length);
        mPlaying = false;
        requestLayout();
        invalidate();
    }

    public void startAnimation() {
        if (mMovie != null) {
            mStart = SystemClock.uptimeMillis();
            mPlaying = true;
            invalidate();
        }
    }

    public int getGifWidth() {
        return mMovie == null ? 0 : mMovie.width();
    }

    public int getGifHeight() {
        return mMovie == null ? 0 : mMovie.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMovie == null) {
            super.onDraw(canvas);
            return;
        }
        // A movie that reports no duration loops over a 1000 ms cycle instead, so the modulo below
        // never divides by zero.
        int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
        // Wraps the elapsed time into the cycle: with a 600 ms movie and 1450 ms elapsed, the
        // frame shown is the one at 250 ms.
        mMovie.setTime(mPlaying ? (int) ((SystemClock.uptimeMillis() - mStart) % duration) : 0);
        // Only the width is fitted, with the same factor on both axes: a 120 px GIF in a 360 px
        // view is drawn three times larger, so its height can run past the view's bounds.
        float scale = mMovie.width() > 0 ? (float) getWidth() / mMovie.width() : 1f;
        canvas.save();
        canvas.scale(scale, scale);
        mMovie.draw(canvas, 0, 0);
        canvas.restore();
        // This keeps the loop going: each frame schedules the next draw until setBytes clears
        // mPlaying.
        if (mPlaying) {
            invalidate();
        }
    }
}
