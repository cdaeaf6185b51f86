// Stand-in for Android-PickerView (com.bigkoo.pickerview): listener.OnOptionsSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index of each level (one level here: options2 and options3 are 0). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
