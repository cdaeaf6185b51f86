// Stand-in for the ActionBarEx library's ActionBarCommon: a title bar row of left icon, left text,
// title, right text and right icon. Texts/icons come from app:ab_titleText, ab_leftText, ab_rightText,
// ab_leftIconRes, ab_rightIconRes or from code; a left/right child without content stays hidden.
package per.goweii.actionbarex.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import per.goweii.actionbarex.ActionBarEx;

public class ActionBarCommon extends ActionBarEx {
    protected final LinearLayout mRow;
    private final ImageView mLeftIcon;
    private final TextView mLeftText;
    private final TextView mTitle;
    private final TextView mRightText;
    private final ImageView mRightIcon;

    public ActionBarCommon(Context context) {
        this(context, null);
    }

    public ActionBarCommon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Padding (12dp) and minimum row height (48dp) are fixed here, whereas the library reads
        // sizes, colors and paddings from its own attributes, which this stub ignores.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mRow = new LinearLayout(context);
        mRow.setGravity(Gravity.CENTER_VERTICAL);
        mRow.setMinimumHeight(pad * 4);
        mLeftIcon = icon(attrs, "ab_leftIconRes", pad);
        mLeftText = text(attrs, "ab_leftText", pad);
        mRow.addView(mLeftIcon);
        mRow.addView(mLeftText);
        mTitle = text(attrs, "ab_titleText", pad);
        mTitle.setVisibility(VISIBLE);
        addMiddle(mTitle);
        mRightText = text(attrs, "ab_rightText", pad);
        mRightIcon = icon(attrs, "ab_rightIconRes", pad);
        mRow.addView(mRightText);
        mRow.addView(mRightIcon);
        getTitleBar().addView(mRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Puts the stretching middle child (title or search field) into the row. */
    protected void addMiddle(View middle) {
        mRow.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private ImageView icon(AttributeSet attrs, String name, int pad) {
        ImageView v = new ImageView(getContext());
        v.setPadding(pad, pad, pad, pad);
        int res = attrResource(attrs, name);
        if (res != 0) v.setImageResource(res);
        v.setVisibility(res != 0 ? VISIBLE : GONE);
        return v;
    }

    private TextView text(AttributeSet attrs, String name, int pad) {
        TextView v = new TextView(getContext());
        v.setPadding(pad, pad, pad, pad);
        v.setGravity(Gravity.CENTER);
        CharSequence s = attrText(attrs, name);
        v.setText(s);
        v.setVisibility(s != null && s.length() > 0 ? VISIBLE : GONE);
        return v;
    }

    public ImageView getLeftIconView() {
        return mLeftIcon;
    }

    public TextView getLeftTextView() {
        return mLeftText;
    }

    public TextView getTitleTextView() {
        return mTitle;
    }

    public TextView getRightTextView() {
        return mRightText;
    }

    public ImageView getRightIconView() {
        return mRightIcon;
    }

    public void setOnLeftIconClickListener(OnActionBarChildClickListener listener) {
        mLeftIcon.setOnClickListener(listener == null ? null : listener::onClick);
    }

    public void setOnRightTextClickListener(OnActionBarChildClickListener listener) {
        mRightText.setOnClickListener(listener == null ? null : listener::onClick);
    }

    public void setOnRightIconClickListener(OnActionBarChildClickListener listener) {
        mRightIcon.setOnClickListener(listener == null ? null : listener::onClick);
    }
}
