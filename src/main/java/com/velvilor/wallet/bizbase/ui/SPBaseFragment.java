package com.velvilor.wallet.bizbase.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.velvilor.wallet.framework.widget.SPAlertDialog;

/**
 * Base of the wallet's pages (shown by an SPBaseActivity): the page's view from setContentView,
 * views by id, and the host screen's progress, toasts and alerts. onSwitch moves the host to
 * another of its pages.
 */
public class SPBaseFragment extends Fragment {
    protected View mView;

    public SPBaseActivity getBaseActivity() {
        return (SPBaseActivity) getActivity();
    }

    /** Inflates the page's layout; onCreateView returns it. */
    public View setContentView(int layoutId) {
        mView = getActivity().getLayoutInflater().inflate(layoutId, null);
        return mView;
    }

    public <T extends View> T findViewById(int id) {
        return mView == null ? null : (T) mView.findViewById(id);
    }

    /** Asks the host to show its page registered under the id. */
    public void onSwitch(int fragmentId, Bundle extras) {
        getBaseActivity().switchFragment(fragmentId, extras);
    }

    /** Called when the page is shown again with new arguments. */
    protected void onNewArguments(Bundle args) {
    }

    /** Runs the action on the main thread while the page's screen is there. */
    public void runOnUiThreadSafely(Runnable action) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(action);
        }
    }

    public void showProgress() {
        getBaseActivity().showProgress();
    }

    public void showPayProgress() {
        getBaseActivity().showPayProgress();
    }

    public void dismissProgress() {
        getBaseActivity().dismissProgress();
    }

    public void toast(String message) {
        getBaseActivity().toast(message);
    }

    public void alert(String message) {
        getBaseActivity().alert(message);
    }

    public void alert(String title, String message, String positiveText, SPAlertDialog.onPositiveListener positiveListener) {
        getBaseActivity().alert(title, message, positiveText, positiveListener);
    }

    public void alert(String title, String message, String positiveText, SPAlertDialog.onPositiveListener positiveListener,
                      String negativeText, SPAlertDialog.onNegativeListener negativeListener) {
        getBaseActivity().alert(title, message, positiveText, positiveListener, negativeText, negativeListener);
    }

    public void alertView(String title, String message, String positiveText, SPAlertDialog.onPositiveListener positiveListener,
                          String negativeText, SPAlertDialog.onNegativeListener negativeListener, boolean outside, View msgView) {
        getBaseActivity().alertView(title, message, positiveText, positiveListener, negativeText, negativeListener, outside, msgView);
    }

    public void alertView(String title, String positiveText, SPAlertDialog.onPositiveListener positiveListener, View msgView) {
        getBaseActivity().alertView(title, positiveText, positiveListener, msgView);
    }

    /** Told whether a permission getPermission asked for was granted. */
    public interface permissionCallBack {
        void success();

        void failed();
    }

    private int mPermissionRequest = -1;
    private permissionCallBack mPermissionCallBack;

    /** Runs the callback at once when the permission is held, else after the user answered the request. */
    protected void getPermission(String permission, permissionCallBack callBack, int requestCode) {
        if (getActivity().checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            callBack.success();
        } else {
            mPermissionCallBack = callBack;
            mPermissionRequest = requestCode;
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == mPermissionRequest && mPermissionCallBack != null) {
            permissionCallBack callBack = mPermissionCallBack;
            mPermissionCallBack = null;
            if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                callBack.success();
            } else {
                callBack.failed();
            }
        }
    }
}
