// Stand-in for the ActionBarEx library (per.goweii.actionbarex): a bar view whose title bar
// (getTitleBar) holds the layout named by app:ab_titleBarLayout, inside a vertical getActionBar().
package per.goweii.actionbarex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ActionBarEx extends FrameLayout {
    private final LinearLayout mActionBar;
    private final FrameLayout mTitleBar;

    public ActionBarEx(Context context) {
        this(context, null);
    }

    public ActionBarEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActionBar = new LinearLayout(context);
        mActionBar.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new FrameLayout(context);
        mActionBar.addView(mTitleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mActionBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int layout = attrResource(attrs, "ab_titleBarLayout");
        if (layout != 0) LayoutInflater.from(context).inflate(layout, mTitleBar, true);
    }

    public LinearLayout getActionBar() {
        return mActionBar;
    }

    public FrameLayout getTitleBar() {
        return mTitleBar;
    }

    /** The resource id an app: attribute of this name points to, or 0. */
    protected static int attrResource(AttributeSet attrs, String name) {
        if (attrs == null) return 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeResourceValue(i, 0);
        }
        return 0;
    }

    /** The text of an app: attribute of this name (literal or @string), or null. */
    protected CharSequence attrText(AttributeSet attrs, String name) {
        int res = attrResource(attrs, name);
        if (res != 0) return getContext().getText(res);
        if (attrs == null) return null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeValue(i);
        }
        return null;
    }
}
