/*
 * Receives the clicked view, either the close icon or the open text.
 */
package com.wellera.lvzhou.widget.dialog;

import android.view.View;

public interface OnNewRedPacketDialogClickListener {
    void onOpenClick(View AVA);
}
