/*
 * Static helpers used by the wallet's screens. They build a bind-card source string, mask a real
 * name or a login name for display, hide the soft keyboard, classify the current network, and
 * attach a formatter that groups typed card digits in fours. The methods share no state; the only
 * state is the re-entry flag kept by each card formatter's watcher.
 */
package com.velvilor.wallet.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velvilor.core.util.SPStringUtil;
import com.velvilor.wallet.BuildConfig;

public final class SPUtil {
    /** getNetWorkState: no network, Wi-Fi, mobile data. */
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 0;

    private SPUtil() {
    }

    /** The source a bind-card request of that business carries ("OUT_DEPOSIT"). */
    public static String getSource(String business) {
        // The build's platform constant and the business are joined with "_". String concatenation
        // turns a null business into the text "null", so it is not rejected here.
        return BuildConfig.PLATEFORM + "_" + business;
    }

    /** A real name with all but its last character hidden ("张三" → "*三"). */
    public static String getTruenameEnd(String name) {
        // Null, empty and one-character names come back unchanged, so a single character is never
        // hidden.
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            return name;
        }
        StringBuilder masked = new StringBuilder();
        // One star goes in for every character but the last; for "ABC" (length 3) that is two
        // stars followed by 'C', giving "**C".
        for (int i = 0; i < name.length() - 1; i++) {
            masked.append('*');
        }
        return masked.append(name.charAt(name.length() - 1)).toString();
    }

    /** A login name with its middle hidden: "138****5678", "al***@mail.com". */
    public static String loginNameMask(String loginName) {
        if (loginName == null) {
            return null;
        }
        // An "@" anywhere picks the mail masking; any other text goes to the phone masking.
        return loginName.contains("@") ? SPStringUtil.maskEmail(loginName) : SPStringUtil.maskMobile(loginName);
    }

    public static void hideKeyset(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view or an input service there is nothing to hide, so the call is
        // skipped.
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, for example Ethernet, is reported as
        // NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    /** Shows a bank card number typed into the field in groups of four ("6222 0000 1234"). */
    public static void bankCardNumAddSpace(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            // This flag is true while the watcher rewrites the text. The replace below fires
            // afterTextChanged again, and without the flag the watcher would re-enter itself.
            private boolean mFormatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) {
                    return;
                }
                // The old spaces are stripped before regrouping, so edits in the middle still give
                // clean groups. For example, "6222 00001" becomes "622200001", which is regrouped
                // as "6222 0000 1".
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // The text is rewritten only when the grouping differs, which keeps the watcher
                // from rewriting text that is already formatted.
                if (!grouped.toString().equals(s.toString())) {
                    mFormatting = true;
                    s.replace(0, s.length(), grouped);
                    mFormatting = false;
                }
            }
        });
    }
}
