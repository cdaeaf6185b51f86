/*
 * Full-screen image gallery. start packs a URL list and a starting index into the intent, and init
 * reads them back. initView builds one ImageView per URL with GlideLoader and hands those views to
 * a ViewPager through AdPagerAdapter. A page-change listener keeps the "current/total" counter
 * text in step with the visible page, and the back button finishes the activity.
 */
package com.wellera.lvzhou.ui.activity.redpkg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.glide.GlideLoader;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class PreviewAdActivity extends BaseActivity {
    public static void start(Context context, ArrayList<String> imgUrlList, int position) {
        Intent intent = new Intent(context, PreviewAdActivity.class);
        intent.putExtra("imgList", imgUrlList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private ArrayList<String> imgUrlList;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_preview_ad;
    }

    private ImageView mIvBack;
    private ViewPager mViewpagerAd;
    /**
     * Filled once in initView, in the same order as imgUrlList, so pager position i shows URL i;
     * the adapter reuses these views instead of inflating new ones.
     */
    private List<ImageView> imageViewList = new ArrayList<>();
    private int position;
    private TextView mTvPager;

    private void findView() {
        mIvBack = findViewById(R.id.iv_back);
        mViewpagerAd = findViewById(R.id.viewpager_ad);
        mTvPager = findViewById(R.id.tv_pager);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).fullScreen(true).init();
        imgUrlList = getIntent().getStringArrayListExtra("imgList");
        position = getIntent().getIntExtra("position", 0);
        findView();
        initView();
    }

    private void initView() {
        mIvBack.setOnClickListener(v -> finish());
        // A null or empty list leaves imageViewList empty, so the pager gets no pages.
        if (imgUrlList != null && imgUrlList.size() > 0) {
            for (int i = 0; i < imgUrlList.size(); i++) {
                ImageView imageView = new ImageView(this);
                GlideLoader.loadUriImage(this, imgUrlList.get(i), imageView);
                imageViewList.add(imageView);
            }
        }
        mViewpagerAd.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so the counter adds one: selecting position 2 of five URLs
                // shows "3/5".
                mTvPager.setText(String.format("%s/%s", position + 1, imgUrlList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewpagerAd.setAdapter(new AdPagerAdapter());
        mViewpagerAd.setCurrentItem(position);
        // Sets the counter for the starting page directly instead of waiting for a page change; a
        // start position of 0 with four images shows "1/4".
        mTvPager.setText(String.format("%s/%s", position + 1, imgUrlList.size()));

    }


    /**
     * Serves the prebuilt views: getCount follows imageViewList, and each page object is the
     * ImageView itself.
     */
    class AdPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison is enough because instantiateItem returns the same view it added
            // to the container.
            return view == object;
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(imageViewList.get(position));
            return imageViewList.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in imageViewList, so instantiateItem can add it
            // again when the page comes back.
            container.removeView((View) object);
        }
    }
}
