/*
 * Builds a grid of key views, rows by columns, from a list of KeyInfo entries and draws 1-pixel
 * grid lines over it. Pressable keys become Buttons tagged with their KeyInfo. Taps and long
 * presses read that tag and call the onKeyClick listener, which gets the key's content or, for a
 * key without content, a delete request. resetInit swaps new entries into the existing views
 * without rebuilding the grid. The listener must be set before the first key press.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.wallet.common.bean.KeyInfo;
import com.velvilor.wallet.framework.utils.DrawableCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: WPKeyBoardTable
 * @Description: 安全键盘的按键表格
 */
public class WPKeyBoardTable extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Grid line colour, an opaque light grey in ARGB.
     */
    private int mLineColor = 0xFFC6C6C6;
    private int mColumn;
    private int mRow;
    /**
     * Key views by grid position i * column + j, filled by init and read by dispatchDraw and
     * resetInit.
     */
    private Map<Integer, View> mKeyButtons = new HashMap<Integer, View>();
    public onKeyClick mListener;

    /**
     * @Fields DEFAULT_BORDER_WIDTH : 表格边框宽度
     */
    public static final int DEFAULT_BORDER_WIDTH = 1;

    public boolean mDeleteAllTag = false;

    /**
     * Default Constructor
     *
     * @param context Context
     * @param row     the number of rows in table
     * @param table   the number of columes in table
     */
    public WPKeyBoardTable(Context context, int row, int table, List<KeyInfo> datas) {
        super(context);
        this.mRow = row;
        this.mColumn = table;

        init(datas);
    }

    public void setListener(onKeyClick listener) {
        this.mListener = listener;
    }

    private View createView(KeyInfo keyinfo) {
        // Only pressable keys get listeners, a background and a tag; the rest are plain centred
        // TextViews with no text.
        if (keyinfo.onclickEnabled) {

            @SuppressWarnings("deprecation")
            View v = new Button(getContext());
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);

            // Both -1 and 0 mean no icon, falling back to the cached button style drawable.
            if (keyinfo.icon != -1 && keyinfo.icon != 0) {
                v.setBackgroundResource(keyinfo.icon);
            } else {
                Drawable bg = DrawableCache.getDrawable("wifipay_key_button_style.xml");
                v.setBackgroundDrawable(bg);
            }
            v.setTag(keyinfo);
            ((Button) v).setText(labelOf(keyinfo));
            return v;
        }
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /** A key's text: its content, or 删除 on the pressable key that has none (the delete key). */
    private static String labelOf(KeyInfo keyinfo) {
        // Example: a pressable key with empty content gets "删除"; a non-pressable key with empty
        // content keeps its empty content.
        return keyinfo.onclickEnabled && TextUtils.isEmpty(keyinfo.content) ? "删除" : keyinfo.content;
    }

    /**
     * 初始化
     */
    private void init(List<KeyInfo> datas) {
        int index = 0;
        int index_view = 0;

        List<KeyInfo> list = datas;
        setOrientation(VERTICAL);
        for (int i = 0; i < mRow; i++) {
            LinearLayout row = new LinearLayout(getContext());
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            rowParams.weight = 1;
            row.setWeightSum(mColumn);
            for (int j = 0; j < mColumn; j++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                // Positions wrap over the list: with 4 rows, 3 columns and 10 entries, cells 10
                // and 11 reuse entries 0 and 1. The list must be non-empty, since the modulo by
                // zero would throw ArithmeticException.
                index_view = i * mColumn + j;
                index = ((i * mColumn) + j) % list.size();
                // Each cell gets its own KeyInfo copy, so later changes to the list's objects do
                // not reach the tags.
                KeyInfo keyinfo = new KeyInfo(list.get(index));
                View v = createView(keyinfo);
                params.weight = 1;
                mKeyButtons.put(index_view, v);
                row.addView(v, params);
            }
            addView(row, rowParams);
        }
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Lines are drawn after the children, so they sit on top of the key backgrounds.
        super.dispatchDraw(canvas);

        // The stroke is 1 pixel; the outer border lines are inset by that width so they fall
        // inside the view's bounds.
        Paint mPaint = new Paint();
        mPaint.setColor(mLineColor);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(DEFAULT_BORDER_WIDTH);

        // 外边框
        canvas.drawLine(0, DEFAULT_BORDER_WIDTH, getMeasuredWidth(),
                DEFAULT_BORDER_WIDTH, mPaint);

        canvas.drawLine(0, DEFAULT_BORDER_WIDTH, 0, getMeasuredHeight(), mPaint);
        canvas.drawLine(getMeasuredWidth() - DEFAULT_BORDER_WIDTH, DEFAULT_BORDER_WIDTH,
                getMeasuredWidth() - DEFAULT_BORDER_WIDTH,
                getMeasuredHeight(), mPaint);
        canvas.drawLine(0, getMeasuredHeight() - DEFAULT_BORDER_WIDTH,
                getMeasuredWidth(), getMeasuredHeight() - DEFAULT_BORDER_WIDTH, mPaint);

        // 内含竖线和横线
        for (int i = 0; i < mRow; i++) {
            for (int j = 0; j < mColumn; j++) {
                int index = i * mColumn + j;
                View v = mKeyButtons.get(index);
                if (v == null) {
                    continue;
                }
                // 右边竖线
                int x = v.getRight() - DEFAULT_BORDER_WIDTH;
                int _y = v.getTop();
                int y = v.getBottom();
                // Example: a key with right edge 120 gets its right line at x = 119, just inside
                // the key.
                canvas.drawLine(x, _y, x, y, mPaint);

                // draw top
                int top = v.getTop();
                // The top line sits one pixel above the key; for the first row that is y = -1, off
                // the canvas, while the outer border's top line is drawn at y = 1.
                int y_top = top - DEFAULT_BORDER_WIDTH;
                int x_left = v.getLeft();
                int x_right = v.getRight();
                canvas.drawLine(x_left, y_top, x_right, y_top, mPaint);
            }
        }
    }



    @Override
    public void onClick(View view) {
        // The tag is the KeyInfo set in createView or resetInit.
        Object object = view.getTag();
        handleClick(object, true);
    }

    /**
     * 处理按键事件
     *
     * @param obj
     * @param clearAll 是否删除所有密码
     */
    private void handleClick(Object obj, boolean clearAll) {
        // Non-empty content is passed on as a digit; empty content means delete. Both onClick and
        // onLongClick pass clearAll as true, so a delete from this table always asks to clear
        // everything.
        if (obj != null) {
            KeyInfo info = (KeyInfo) obj;
            if (!TextUtils.isEmpty(info.content)) {
                mListener.addPassword(info.content);
            } else {
                mListener.deletePassword(clearAll);
            }
        }
    }

    public interface onKeyClick {
        public void addPassword(String password);

        public void deletePassword(boolean clearAll);
    }

    @Override
    public boolean onLongClick(View v) {
        handleClick(v.getTag(), true);
        return true;
    }

    /**
     * Unlike init, entries are neither wrapped nor copied: datas must hold at least row * column
     * entries, and each tag becomes the list's own object. Whether a view is a pressable Button
     * was fixed at init; only the tag and label change here, and the cast covers Buttons because
     * Button is a TextView.
     */
    public void resetInit(List<KeyInfo> datas) {
        for (int i = 0; i < mRow * mColumn; i++) {
            if (mKeyButtons.get(i) != null) {
                mKeyButtons.get(i).setTag(datas.get(i));
                ((TextView) mKeyButtons.get(i)).setText(labelOf(datas.get(i)));
            }
        }
    }
}
