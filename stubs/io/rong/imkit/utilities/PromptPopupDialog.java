// Stand-in for the IM kit's io.rong.imkit.utilities.PromptPopupDialog (IMKit 4.0.x): a confirmation
// prompt with OK / cancel; OK calls the listener. Drawn as a plain AlertDialog, so the kit's layout
// choice (setLayoutRes) changes nothing here.
package io.rong.imkit.utilities;

import android.app.AlertDialog;
import android.content.Context;

public class PromptPopupDialog {
    private final Context context;
    private final String message;
    private OnPromptButtonClickedListener listener;

    public interface OnPromptButtonClickedListener {
        void onPositiveButtonClicked();
    }

    private PromptPopupDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public static PromptPopupDialog newInstance(Context context, String message) {
        return new PromptPopupDialog(context, message);
    }

    public PromptPopupDialog setLayoutRes(int layoutRes) {
        return this;
    }

    public PromptPopupDialog setPromptButtonClickedListener(OnPromptButtonClickedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onPositiveButtonClicked();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
