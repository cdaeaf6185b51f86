// Stand-in for the Banner library (com.youth.banner 1.x API): shows one image of the list at a time
// through the ImageLoader, moves to the next one every delay while auto play runs, and reports clicks
// with the shown position.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mLoader;
    private OnBannerListener mListener;
    /**
     * A single ImageView whose picture is swapped in place, so the user cannot swipe between pages
     * and there is no indicator or title, unlike the library's Banner, which pages through a
     * ViewPager.
     */
    private ImageView mImageView;
    private int mPosition;
    private int mDelayTime = 2000;
    private boolean mAutoPlay;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (!mAutoPlay || mImages.size() < 2) return;
            show((mPosition + 1) % mImages.size());
            postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (mListener != null && !mImages.isEmpty()) mListener.OnBannerClick(mPosition);
        });
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        if (images != null) mImages.addAll(images);
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        mLoader = loader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** Shows the first image and starts auto play. */
    public Banner start() {
        if (mLoader != null && mImageView == null) {
            mImageView = mLoader.createImageView(getContext());
            addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(0);
        startAutoPlay();
        return this;
    }

    private void show(int position) {
        mPosition = position;
        if (mImageView != null && position < mImages.size()) {
            mLoader.displayImage(getContext(), mImages.get(position), mImageView);
        }
    }

    public void startAutoPlay() {
        mAutoPlay = true;
        removeCallbacks(mNext);
        postDelayed(mNext, mDelayTime);
    }

    public void stopAutoPlay() {
        mAutoPlay = false;
        removeCallbacks(mNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
