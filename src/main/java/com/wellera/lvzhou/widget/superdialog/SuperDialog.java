/*
 * Collects dialog settings in a builder and turns them, in build, into an AppCompat AlertDialog
 * that is created, shown and returned in one call. The buttons are first added with no listener so
 * the platform lays them out. Once the dialog is showing, their click handlers are replaced so
 * that each runs the caller's listener and then closes the dialog. The window background and the
 * positive button's colour are also applied only after showing.
 */
package com.wellera.lvzhou.widget.superdialog;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

/**
 * A confirm dialog: title, message and up to two buttons; a button runs its listener (if any) and
 * closes the dialog. build() shows it.
 */
public class SuperDialog {

    public static class Builder {
        private final FragmentActivity activity;
        private String title;
        private String message;
        private int backgroundColor = 0xFFFFFFFF;
        private String negativeText;
        private View.OnClickListener negativeListener;
        private String positiveText;
        private View.OnClickListener positiveListener;
        /**
         * Null means no colour was given; once set, it stays even if the two-argument
         * setPositiveButton is called afterwards.
         */
        private Integer positiveColor;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** As above, with the button's text colour. */
        public Builder setPositiveButton(String text, int textColor, View.OnClickListener listener) {
            positiveColor = textColor;
            return setPositiveButton(text, listener);
        }

        /** Shows the dialog. */
        public AlertDialog build() {
            AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(title).setMessage(message);
            // A button is added only when its text is non-null; a listener on its own does not
            // create one.
            if (negativeText != null) {
                b.setNegativeButton(negativeText, null);
            }
            if (positiveText != null) {
                b.setPositiveButton(positiveText, null);
            }
            AlertDialog dialog = b.create();
            // AlertDialog creates its button views when it is first shown, so before this call
            // getButton would return null and neither the handlers nor the colour could be
            // applied.
            dialog.show();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
            }
            wire(dialog, AlertDialog.BUTTON_NEGATIVE, negativeListener);
            wire(dialog, AlertDialog.BUTTON_POSITIVE, positiveListener);
            if (positiveColor != null && dialog.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(positiveColor);
            }
            return dialog;
        }

        private static void wire(AlertDialog dialog, int which, View.OnClickListener listener) {
            View button = dialog.getButton(which);
            if (button != null) {
                // Setting this click listener replaces the dialog's own handler, which would
                // otherwise have closed it, so the dismiss below is needed. A null listener still
                // closes the dialog.
                button.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    dialog.dismiss();
                });
            }
        }
    }
}
