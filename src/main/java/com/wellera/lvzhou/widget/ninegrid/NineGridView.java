/*
 * Creates one ImageView per picture, capped at nine, and works out the column and row counts once
 * in setAdapter. onMeasure turns the available width and those counts into a square cell size.
 * onLayout then places each child by its index, row by row. The static image loader is shared by
 * every grid.
 */
package com.wellera.lvzhou.widget.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellera.lvzhou.widget.ninegrid.preview.NineGridViewClickAdapter;

import java.util.List;

/**
 * Up to nine pictures in a grid: one picture alone at two thirds of the width, four in two rows of
 * two, otherwise rows of three. Pictures are drawn by the app-wide ImageLoader; a tap goes to the
 * adapter.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_SIZE = 9;
    /**
     * Static, so one loader serves every grid. Cells created while it is null get no picture.
     */
    private static ImageLoader mImageLoader;
    private final int gridSpacing;
    private int columnCount;
    private int rowCount;
    private int gridWidth;
    private NineGridViewClickAdapter mAdapter;

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void setAdapter(NineGridViewClickAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter.getImageInfo();
        int count = infos == null ? 0 : Math.min(infos.size(), MAX_SIZE);
        setVisibility(count == 0 ? GONE : VISIBLE);
        // Four pictures get two columns (a 2x2 square); other counts use up to three. Rows round
        // up: five pictures give 3 columns and (5 + 2) / 3 = 2 rows. Zero pictures give no columns
        // or rows, and the view is gone.
        columnCount = count == 4 ? 2 : Math.min(count, 3);
        rowCount = columnCount == 0 ? 0 : (count + columnCount - 1) / columnCount;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The click reads mAdapter at tap time but uses the picture list captured here.
            imageView.setOnClickListener(v -> mAdapter.onImageItemClick(getContext(), this, index, infos));
            addView(imageView);
            if (mImageLoader != null) {
                mImageLoader.onDisplayImage(getContext(), imageView, infos.get(i).getThumbnailUrl());
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = 0;
        if (columnCount > 0) {
            // A single picture takes two thirds of the width. Otherwise the cell is a third of the
            // width less two gaps, whatever the column count: 300 px with 9 px gaps gives (300 -
            // 18) / 3 = 94 px cells.
            gridWidth = getChildCount() == 1 ? width * 2 / 3 : (width - gridSpacing * 2) / 3;
            height = gridWidth * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
            int spec = MeasureSpec.makeMeasureSpec(gridWidth, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
        // Height stays 0 with no pictures; the width always comes from the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (gridWidth + gridSpacing) * (i % columnCount);
            int top = getPaddingTop() + (gridWidth + gridSpacing) * (i / columnCount);
            child.layout(left, top, left + gridWidth, top + gridWidth);
        }
    }
}
