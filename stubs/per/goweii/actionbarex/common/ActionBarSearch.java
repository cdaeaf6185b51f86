// Stand-in for the ActionBarEx library's ActionBarSearch: the ActionBarCommon row with a search field
// (getEditTextView, hint from app:ab_hintText) in place of the title.
package per.goweii.actionbarex.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ActionBarSearch extends ActionBarCommon {
    private final EditText mEdit;

    public ActionBarSearch(Context context) {
        this(context, null);
    }

    public ActionBarSearch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getTitleTextView().setVisibility(GONE);
        mEdit = new EditText(context);
        mEdit.setSingleLine();
        mEdit.setHint(attrText(attrs, "ab_hintText"));
        mRow.addView(mEdit, mRow.indexOfChild(getTitleTextView()) + 1,
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public EditText getEditTextView() {
        return mEdit;
    }
}
