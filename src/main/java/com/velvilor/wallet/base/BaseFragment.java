/*
 * Base for pages built on the platform Fragment that also serve as title-bar listeners. Only
 * onAttach, getActivityArguments and backPre have bodies here. The lifecycle, dialog, EventBus,
 * permission and title-bar methods pass this fragment and their arguments to x.v, x.z or x.l with
 * fixed indexes. mContext and mActivity are set in onAttach, so they are null before the first
 * attach. After a detach they keep their last values.
 */
package com.velvilor.wallet.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvilor.wallet.common.bean.Theme;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.eventbus.ThreadMode;
import com.velvilor.wallet.framework.utils.FragmentsVisible;
import com.velvilor.wallet.framework.widget.IFragmentSwitchListener;
import com.velvilor.wallet.framework.widget.ITitleBarListener;
import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

public class BaseFragment extends Fragment implements ITitleBarListener {

    private static final String TAG = "BaseFragment";

    /**
     * Static, so every BaseFragment in the process shares this one object.
     */
    private static FragmentsVisible lfFragments_visible_stack = new FragmentsVisible();

    /**
     * Private and never set in the code here.
     */
    private String instanceDesc;

    /**
     * Starts true; isFragmentInvisible takes its answer from x.z rather than returning this field.
     */
    private boolean fragmentInvisible = true;

    private IFragmentSwitchListener mSwitchListener;

    /**
     * Public and set nowhere in this class, so it stays null unless other code assigns it.
     */
    public Theme theme;

    /** The page's root view (made by onCreateView), its context and activity (set when attached). */
    protected View mView;
    protected Context mContext;
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // getActivity is read here because the fragment has just been attached, so it reflects the
        // host at attach time.
        mActivity = getActivity();
    }

    /** The arguments the host activity was started with. */
    public Bundle getActivityArguments() {
        // getActivity is null when the fragment is not attached, and extras are null when the
        // intent carries none.
        Bundle extras = getActivity() == null ? null : getActivity().getIntent().getExtras();
        // Returns an empty Bundle instead of null, so callers can read keys without a null check.
        return extras == null ? new Bundle() : extras;
    }

    /** Goes back the given number of pages; past the first page the activity closes. */
    public void backPre(int count) {
        // Example: count 3 with one back-stack entry pops that entry, finds zero entries on the
        // next pass, finishes the activity and returns. A count of 0 or less does nothing.
        FragmentManager manager = getFragmentManager();
        for (int i = 0; i < count; i++) {
            if (manager != null && manager.getBackStackEntryCount() > 0) {
                // The pop is immediate, so the entry count read on the next pass is already
                // current.
                manager.popBackStackImmediate();
            } else if (getActivity() != null) {
                getActivity().finish();
                // Stops the loop so finish is not called again for the remaining counts.
                return;
            }
        }
    }

    /**
     * Fragment所在的Activity
     */
    public SuperActivity getBaseActivity() {
        // The result is cast to SuperActivity; any other type throws ClassCastException.
        return (SuperActivity) x.l(288, this);
    }

    /**
     * 显示进度框
     */
    public void showProgress() {
        x.v(308, this);
    }

    /**
     * 显示支付加载进度框
     */
    public void showPayProgress() {
        x.v(307, this);

    }

    /**
     * 关闭进度框
     */
    public void dismissProgress() {
        x.v(287, this);

    }

    /**
     * 显示提示框
     */
    public void toast(String str) {
        x.v(309, this, str);

    }

    /**
     * 显示提示对话框
     */
    public void alert(String str) {
        x.v(282, this, str);

    }

    /**
     * 显示提示对话框
     */
    public void alert(String title, String msg, WPAlertDialog.onPositiveListener pListener) {
        x.v(283, this, title, msg, pListener);

    }

    /**
     * 显示提示对话框(自定义按钮)
     */
    public void alert(String title, String msg, String pBtnText, WPAlertDialog.onPositiveListener pListener, String nBtnText, WPAlertDialog.onNegativeListener nListener) {
        x.v(284, this, title, msg, pBtnText, pListener, nBtnText, nListener);

    }

    /**
     * 显示提示对话框,加载子view
     */
    public void alertView(String title, String msg, WPAlertDialog.onPositiveListener pListener, View msgView) {
        x.v(285, this, title, msg, pListener, msgView);
    }

    /**
     * 显示提示对话框(自定义按钮,可自定义是否可点其它地方不消失)
     */
    public void alertView(String title, String msg, String pBtnText, WPAlertDialog.onPositiveListener pListener, String nBtnText, WPAlertDialog.onNegativeListener nListener, boolean outside, View msgView) {
        x.v(286, this, title, msg, pBtnText, pListener, nBtnText, nListener, outside, msgView);
    }

    public boolean onTitleLeftClick() {
        // The boolean result comes straight from x.z.
        return x.z(303, this);
    }

    public boolean onTitleRightClick() {
        return x.z(304, this);
    }

    /**
     * Deprecated in favour of the separate left and right title handlers above.
     */
    @Override
    @Deprecated
    public boolean onTitleClick(int seqNo) {
        return x.z(302, this, seqNo);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Fragment#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle args) {
        x.v(291, this, args);
    }


    /*
     * (non-Javadoc)
     *
     * @see android.app.Fragment#onResume()
     */
    @Override
    public void onResume() {
        x.v(298, this);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Fragment#onStart()
     */
    @Override
    public void onStart() {
        x.v(299, this);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Fragment#onStop()
     */
    @Override
    public void onStop() {
        x.v(300, this);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Fragment#onDestroy()
     */
    @Override
    public void onDestroy() {
        x.v(293, this);
    }

    /**
     * EventBus框架处理入口
     *
     * @param e
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object... e) {
        x.v(295, this, e);
    }

    // onNewArgs接收新的参数
    void onNewArgs(Bundle newArgs) {
        // Package-private, so only classes in this package can pass new arguments in.
        x.v(297, this, newArgs);
    }

    public void onSwitch(int toTab, Bundle args) {
        x.v(301, this, toTab, args);
    }

    public void runOnUiThreadSafely(Runnable action) {
        x.v(305, this, action);
    }

    /**
     * Callback with one method for a granted permission and one for a refused one.
     */
    public interface permissionCallBack {
        public void success();

        public void failed();
    }

    /**
     * The request code goes along with the permission, presumably so the matching result can be
     * identified.
     */
    protected void getPermission(final String permission, final permissionCallBack callBack, int requestCodeParam) {
        x.v(289, this, permission, callBack, requestCodeParam);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned object is cast to View and becomes the fragment's root view.
        return (View) x.l(292, this, inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        x.v(296, this, hidden);

    }

    public boolean isFragmentInvisible() {
        return x.z(290, this);
    }

    @Override
    public void onDestroyView() {
        x.v(294, this);
    }

    public void setSwitchListener(IFragmentSwitchListener mSwitchListener) {
        x.v(306, this, mSwitchListener);

    }
}
