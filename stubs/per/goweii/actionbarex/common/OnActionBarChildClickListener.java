// Stand-in for the ActionBarEx library: click listener for a child (icon/text) of an action bar.
package per.goweii.actionbarex.common;

import android.view.View;

public interface OnActionBarChildClickListener {
    void onClick(View v);
}
