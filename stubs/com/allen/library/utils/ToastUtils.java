// Stand-in for RxHttpUtils' ToastUtils (com.allen.library.utils): a short toast.
package com.allen.library.utils;

import android.content.Context;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;

public class ToastUtils {

    public static void showToast(String msg) {
        Context context = RxHttpUtils.getContext();
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
