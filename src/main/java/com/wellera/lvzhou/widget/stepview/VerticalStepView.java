/*
 * Builds a vertical list of steps from plain child views. Each text gets a row with a 16 dp icon
 * and a weighted label, and every row except the first gets a 1 dp vertical line before it. All
 * settings live in fields. Every setter stores its value and calls rebuild, which discards all
 * children and recreates them from those fields. A chain of N setters therefore rebuilds N times,
 * and only the state after the last call is shown. Nothing appears until setStepViewTexts supplies
 * a non-empty list.
 */
package com.wellera.lvzhou.widget.stepview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向步骤条（如物流轨迹）：每步一行，图标 + 文字，行间一条竖线。
 * 序号小于“已完成位置”的为已完成步骤，等于它的为当前步骤，其后为未完成步骤。
 * 每个 setter 都会重新排布，返回自身以便链式调用。
 */
public class VerticalStepView extends LinearLayout {

    /**
     * Holds the caller's list itself, not a copy, so later edits to that list show only at the
     * next rebuild.
     */
    private List<String> mTexts = new ArrayList<>();
    /**
     * Defaults to 0, so the first step is the current one until a position is set.
     */
    private int mComplectedPosition;
    private int mTextSize = 14;
    private float mLinePaddingProportion = 1f;
    /**
     * The colour fields start at 0, which is fully transparent, and the icons start null, which
     * leaves each icon view empty until set.
     */
    private int mCompletedLineColor;
    private int mUnCompletedLineColor;
    private int mComplectedTextColor;
    private int mUnComplectedTextColor;
    private Drawable mCompleteIcon;
    private Drawable mDefaultIcon;
    private Drawable mAttentionIcon;

    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public VerticalStepView setStepsViewIndicatorComplectedPosition(int position) {
        mComplectedPosition = position;
        return rebuild();
    }

    public VerticalStepView setStepViewTexts(List<String> texts) {
        mTexts = texts == null ? new ArrayList<>() : texts;
        return rebuild();
    }

    public VerticalStepView setTextSize(int sp) {
        mTextSize = sp;
        return rebuild();
    }

    public VerticalStepView setLinePaddingProportion(float proportion) {
        mLinePaddingProportion = proportion;
        return rebuild();
    }

    public VerticalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        mCompletedLineColor = color;
        return rebuild();
    }

    public VerticalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        mUnCompletedLineColor = color;
        return rebuild();
    }

    public VerticalStepView setStepViewComplectedTextColor(int color) {
        mComplectedTextColor = color;
        return rebuild();
    }

    public VerticalStepView setStepViewUnComplectedTextColor(int color) {
        mUnComplectedTextColor = color;
        return rebuild();
    }

    public VerticalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        mCompleteIcon = icon;
        return rebuild();
    }

    public VerticalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        mDefaultIcon = icon;
        return rebuild();
    }

    public VerticalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        mAttentionIcon = icon;
        return rebuild();
    }

    private VerticalStepView rebuild() {
        removeAllViews();
        int iconSize = dp(16);
        for (int i = 0; i < mTexts.size(); i++) {
            // The current step counts as done here, so its label and the line above it take the
            // completed colours, while the icon chooser below separates it with a strict
            // comparison. Example with four texts and position 1: step 0 gets the complete icon,
            // step 1 the attention icon, and steps 2 and 3 the default icon. Steps 0 and 1, and
            // the line above step 1, use completed colours; steps 2 and 3 and their lines use the
            // uncompleted ones.
            boolean done = i <= mComplectedPosition;
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(done ? mCompletedLineColor : mUnCompletedLineColor);
                LayoutParams lp = new LayoutParams(dp(1), (int) (dp(16) * mLinePaddingProportion));
                // A left margin of half the icon width starts the line at the icon's centre. Its
                // height is 16 dp scaled by the proportion and truncated, so a proportion of 0.5
                // gives 8 dp.
                lp.leftMargin = iconSize / 2;
                addView(line, lp);
            }
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(i < mComplectedPosition ? mCompleteIcon
                    : i == mComplectedPosition ? mAttentionIcon : mDefaultIcon);
            row.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView text = new TextView(getContext());
            text.setText(mTexts.get(i));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            text.setTextColor(done ? mComplectedTextColor : mUnComplectedTextColor);
            LayoutParams tp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            tp.leftMargin = dp(8);
            row.addView(text, tp);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    private int dp(int value) {
        // The result is truncated rather than rounded: at a density of 2.75, 1 dp becomes 2 px and
        // 16 dp becomes 44 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
