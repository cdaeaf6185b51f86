/*
 * Abstract base Activity giving subclasses a shared title bar, fragment switching, status-bar
 * styling, toasts and alert dialogs, login entry points, and permission and activity-result
 * handling. Every method body of the activity forwards to the static dispatcher x: x.v for void
 * calls, x.i for int, x.z for boolean and x.l for objects, each with a fixed integer key and then,
 * for instance methods, the activity and the method's arguments. No Java body here reads or writes
 * a private field beyond its initializer, so instance state reaches x only through the this
 * argument.
 */
package com.velvilor.wallet.base;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.velvilor.wallet.R;
import com.velvilor.wallet.common.bean.Theme;
import com.velvilor.wallet.common.event.ExitEvent;
import com.velvilor.wallet.common.event.UnifyDispose;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.widget.IFragmentSwitchListener;
import com.velvilor.wallet.framework.widget.ITitleBarListener;
import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.velvilor.wallet.home.widget.TitleBar;
import com.velvilor.wallet.user.login.Utils.WifiLoginUtil;
import com.security.inner.c8a7b1c.x;

/**
 * Implementing OnRequestPermissionsResultCallback lets ActivityCompat deliver permission results
 * to onRequestPermissionsResult below.
 */
public abstract class SuperActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Sentinel meaning no fragment is current; mCurrentFragment starts at this value.
     */
    public static final int INVALID_FRAGMENT = -1;
    /**
     * Static, so callers can compare against it without an instance, unlike the instance-level
     * request codes below; 0x1001 is 4097 in decimal.
     */
    public static final int REQUEST_OUT_LOGIN_CODE = 0x1001;
    /**
     * Public, static and mutable, so one value is shared by every activity in the process and any
     * class can change it.
     */
    public static boolean first = true;
    /**
     * Holds a color resource id, not an ARGB value, so it must be resolved through resources
     * before being used as a color.
     */
    public final int DEFAULT_STATUS_COLOR = R.color.wifipay_color_0286EE;
    public boolean isWifiLogin = true;
    /**
     * Non-static finals, so each instance carries its own copy and they are read through an
     * activity reference; 10201, 10202 and 10203 differ from each other and from
     * REQUEST_OUT_LOGIN_CODE (4097).
     */
    public final int REQUEST_WIFI_CODE = 10201;
    public final int REQUEST_WIFI_CODE_AGAIN = 10202;
    public final int REQUEST_OPEN_SDK_CODE = 10203;
    public Theme theme;
    public WifiLoginUtil wifiLoginUtil;
    /**
     * Private, so only this class can refer to this request code by name.
     */
    private static final int PHONE_STATE_PERMISSION_RESULT_CODE = 98987743;
    protected FragmentManager mFragmentManager;
    private boolean atyIsFront = false;
    /**
     * Static, so one value is shared by all instances rather than tracked per activity.
     */
    private static int sdpAtyNum;
    private boolean mAttached = false;
    private int mContainerId;
    private int mCurrentFragment = INVALID_FRAGMENT;
    private FrameLayout mContentLayer;
    /**
     * SparseArray maps int keys to FragmentInfo without boxing the keys as Integer.
     */
    private SparseArray<FragmentInfo> mFragments;
    private ActivityHelper mActivityHelper;
    private LayoutInflater mLayoutInflater;
    /**
     * Null at construction, since no initializer or constructor assigns it.
     */
    private FragmentInfo mLastFragment;
    private TitleBar mTitleBar;

    public static int getSdpAtyNum() {
        // Static, so x.i(22) receives only the key and no activity.
        return x.i(22);
    }

    /**
     * Static helper taking any Activity, so it can style windows of activities outside this
     * hierarchy; the activity and color pass straight to x.v.
     */
    public static void setTransparentStatusBar(Activity activity, int bgColor) {
        x.v(26, activity, bgColor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override here only forwards to x.v; a subclass that overrides one of them
        // must call super, or the forwarded call for that stage never runs.
        x.v(52, this, savedInstanceState);
    }

    protected void requestPermission() {
        x.v(68, this);
    }


    protected void setTranslucentStatus(boolean bool) {
        x.v(86, this, bool);
    }

    protected void setStatusBar(boolean translucent, int color) {
        // The two setStatusBar overloads use different keys, 75 and 74, so in Java the
        // one-argument form does not call the two-argument one.
        x.v(75, this, translucent, color);
    }

    protected void setStatusBar(boolean translucent) {
        x.v(74, this, translucent);
    }

    @Override
    protected void onResume() {
        x.v(59, this);
    }

    @Override
    protected void onRestart() {
        x.v(58, this);
    }

    @Override
    protected void onPause() {
        x.v(56, this);
    }

    @Override
    protected void onStop() {
        x.v(61, this);
    }

    @Override
    protected void onDestroy() {
        x.v(53, this);
    }

    /**
     * Set current Fragment.
     */
    private void setCurrentFragment(int fragmentId, Bundle args) {
        // This Bundle variant uses key 25; the id-only overload below uses key 24, and neither
        // calls the other in Java.
        x.v(25, this, fragmentId, args);
    }

    @Override
    public void setContentView(int layoutViewId) {
        // Overriding setContentView sends every setContentView(int) call from subclasses to x.v
        // under key 0x47 (71) instead of Activity's own implementation.
        x.v(0x47, this, layoutViewId);
    }


    /**
     * 创建父模板View
     */
    private void createParentView() {
        x.v(19, this);
    }

    /**
     * 加载内容布局
     *
     * @param layoutId 内容布局的id
     */
    private View addCustomView(int layoutId) {
        // x.l returns Object; the cast throws ClassCastException if anything but a View or null
        // comes back, and the same holds for every x.l cast below.
        return (View) x.l(18, this, layoutId);
    }


    /**
     * Set current fragment by fragment id.
     */
    private void setCurrentFragment(int fragmentId) {
        x.v(24, this, fragmentId);
    }

    /**
     * Do fragment changed while switched fragment.
     */
    private void doFragmentChanged(int fragmentId, boolean isRestore, Bundle args) {
        // Of the two doFragmentChanged overloads, this void one takes a restore flag and args,
        // while the other takes a FragmentTransaction and returns one, so a caller can keep using
        // the returned transaction.
        x.v(21, this, fragmentId, isRestore, args);
    }

    private void showDialogLogin(final UnifyDispose unifyDispose) {
        x.v(27, this, unifyDispose);
    }

    /**
     * Do fragment changed while switched fragment.
     */
    private FragmentTransaction doFragmentChanged(int fragmentId, FragmentTransaction transaction) {
        return (FragmentTransaction) x.l(20, this, fragmentId, transaction);
    }

    /**
     * Setup the root layout ID while create Activity.
     */
    public void setup(int containerId) {
        x.v(87, this, containerId);
    }

    /**
     * Get a fragment.
     */
    public BaseFragment getFragment(int fragmentId) {
        // A null result passes the cast unchanged, so callers must handle null.
        return (BaseFragment) x.l(43, this, fragmentId);
    }

    /**
     * Add the Fragments.
     */
    public void addFragment(int fragmentId, Class<?> clss, Bundle args) {
        // clss is a Class<?>, so the compiler does not check that it names a BaseFragment subtype.
        x.v(28, this, fragmentId, clss, args);
    }

    /**
     * @return Return current Fragment ID.
     */
    public int getCurrentFragment() {
        // The int comes from x.i under key 42; INVALID_FRAGMENT (-1) is the value mCurrentFragment
        // starts with.
        return x.i(42, this);
    }

    public TitleBar getmTitleBar() {
        return (TitleBar) x.l(44, this);
    }

    /**
     * Get current Fragment.
     */
    public BaseFragment getCurrFragment() {
        return (BaseFragment) x.l(41, this);
    }

    /**
     * Show toast for long period.
     */
    public void toastLong(String toastText) {
        x.v(93, this, toastText);
    }

    /**
     * Show toast for short period.
     */
    public void toast(String toastText) {
        x.v(92, this, toastText);
    }

    /**
     * Show an alert without title.
     */
    public void alert(String contentText) {
        // The alert overloads use consecutive keys 0x1d to 0x22 (29 to 34), each adding to the one
        // before: title and listener, positive text, negative text and listener, the visible flag,
        // then a key listener.
        x.v(0x1d, this, contentText);
    }


    public void alert(String title, String content, WPAlertDialog.onPositiveListener positiveListener) {
        x.v(0x1e, this, title, content, positiveListener);
    }

    /**
     * Show an alert with a positive button.
     */
    public void alert(String title, String content, String positiveText,
                      WPAlertDialog.onPositiveListener positiveListener) {
        x.v(0x1f, this, title, content, positiveText, positiveListener);
    }

    /**
     * Show an alert with negative button.
     */
    public void alert(String title, String content, String positiveText,
                      WPAlertDialog.onPositiveListener positiveListener, String negativeText,
                      WPAlertDialog.onNegativeListener negativeListener) {
        x.v(0x20, this, title, content, positiveText, positiveListener, negativeText, negativeListener);
    }

    /**
     * Show an alert with negative button.
     */
    public void alert(String title, String content, String positiveText,
                      WPAlertDialog.onPositiveListener positiveListener, String negativeText,
                      WPAlertDialog.onNegativeListener negativeListener, boolean visible) {
        x.v(0x21, this, title, content, positiveText, positiveListener, negativeText, negativeListener, visible);
    }

    /**
     * Show an alert with negative button.
     */
    public void alert(String title, String content, String positiveText,
                      WPAlertDialog.onPositiveListener positiveListener, String negativeText,
                      WPAlertDialog.onNegativeListener negativeListener,
                      boolean visible, WPAlertDialog.onKeyListener listener) {
        x.v(0x22, this, title, content, positiveText, positiveListener, negativeText, negativeListener, visible, listener);
    }

    /**
     * Show an alert with a custom view.
     */
    public void alertView(String title, String positiveText,
                          WPAlertDialog.onPositiveListener positiveListener, View view) {
        // The two alertView overloads take keys 0x23 and 0x24 (35 and 36), continuing right after
        // the alert keys.
        x.v(0x23, this, title, positiveText, positiveListener, view);
    }

    /**
     * Show an alert with a custom view and negative button.
     */
    public void alertView(String title, String content, String positiveText,
                          WPAlertDialog.onPositiveListener positiveListener, String negativeText,
                          WPAlertDialog.onNegativeListener negativeListener,
                          boolean visible, View view) {
        x.v(0x24, this, title, content, positiveText, positiveListener, negativeText, negativeListener, visible, view);
    }

    /**
     * Show progress dialog.
     */
    public void showProgress() {
        // Show uses key 0x5a (90), and dismissProgress below uses 0x27 (39).
        x.v(0x5a, this);
    }

    /**
     * Dismiss the progress dialog.
     */
    public void dismissProgress() {
        x.v(0x27, this);
    }

    public void showPayProgress() {
        x.v(89, this);
    }

    public void showCustomProgress(String message) {
        x.v(88, this, message);
    }

    public void dismissCustomProgress() {
        x.v(38, this);
    }

    public boolean isFront() {
        // The result is whatever boolean x.z returns for key 47, passed back unchanged.
        return x.z(47, this);
    }

    public void jumpAction(String action) {
        x.v(0x30, this, action);
    }

    public void jumpH5Action(String url) {
        x.v(0x31, this, url);
    }

    public void openSdkLogin() {
        x.v(65, this);
    }

    public void wifiLogin() {
        // The no-argument wifiLogin uses key 0x61 (97) and the request-code form uses 0x62 (98);
        // in Java the no-argument form does not call the other.
        x.v(0x61, this);
    }

    public void wifiLogin(int requestCode) {
        x.v(0x62, this, requestCode);
    }

    public void wifiAction(final String action, final String url) {
        x.v(0x5f, this, action, url);
    }

    public void wifiBrowser(final String title, final String url) {
        x.v(0x60, this, title, url);
    }

    protected void beforeLogin() {
        x.v(37, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        x.v(55, this, intent);
    }

    protected void reSaveToken(Intent intent) {
        x.v(0x42, this, intent);
    }

    protected void reStartForGound() {
        x.v(67, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode, resultCode and data all go to x.v under key 50; a subclass overriding this
        // needs super for that to run.
        x.v(50, this, requestCode, resultCode, data);
    }


    /**
     * 系统所有权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Called through the ActivityCompat callback; by the platform contract, permissions and
        // grantResults are parallel arrays of equal length, and they go to x.v unchanged.
        x.v(57, this, requestCode, permissions, grantResults);
    }

    @Subscribe
    public void handlerNullSubscribe(ExitEvent event) {
        x.v(46, this, event);
    }

    /**
     * Handler for UnifyDispose events; unitaryLogic and solveSelf take the same type and are
     * protected, so subclasses can override how such an event is handled.
     */
    @Subscribe
    public void handleTokenFailure(final UnifyDispose unifyDispose) {
        x.v(45, this, unifyDispose);
    }

    protected void unitaryLogic(final UnifyDispose unifyDispose) {
        x.v(94, this, unifyDispose);
    }

    protected void solveSelf(final UnifyDispose unifyDispose) {
        x.v(91, this, unifyDispose);
    }

    public void setDriverVisibility(int view) {
        x.v(72, this, view);
    }

    public void setBackgroundColor(int color) {
        // The title-bar and color setters below each forward one value under their own key from 69
        // to 85; setTitleBackgroundColor (77) and setTitleBackground (76) are separate keys even
        // though both take an int.
        x.v(70, this, color);
    }

    public void setTitleBackgroundColor(int color) {
        x.v(77, this, color);
    }

    public void setTitleBackground(int color) {
        x.v(76, this, color);
    }

    public void setTitleRightResource(int resourceId) {
        x.v(84, this, resourceId);
    }

    public void setTitleLeftResource(int resourceId) {
        x.v(82, this, resourceId);
    }

    public void setTitleBarVisibility(int visibility) {
        x.v(78, this, visibility);
    }

    public void setTitleLeftVisibility(int visibility) {
        x.v(83, this, visibility);
    }

    public void setTitleRightVisibility(int visibility) {
        x.v(85, this, visibility);
    }

    public void setTitleContentColor(int color) {
        x.v(80, this, color);
    }

    public void setRightBackText(String text) {
        x.v(73, this, text);
    }

    public void setAppThemeColor() {
        x.v(69, this);
    }

    public void setTitleContent(CharSequence title) {
        x.v(79, this, title);
    }

    public void setTitleLeftClose() {
        x.v(81, this);
    }

    @Override
    public void onAttachedToWindow() {
        // mAttached starts false; the attach and detach callbacks forward under keys 51 and 54.
        x.v(51, this);
    }

    @Override
    public void onDetachedFromWindow() {
        x.v(54, this);
    }

    /**
     * This fragment switch listener will be called while switching fragment.
     */
    private IFragmentSwitchListener mSwitchListener = new IFragmentSwitchListener() {
        // Created when the activity is constructed, before onCreate, because field initializers
        // run as part of the constructor.
        @Override
        public void onSwitch(int upperLevelFragmentId, Bundle extras) {
            // Inside the anonymous class, this is the listener, not the activity, so x.v gets the
            // listener under key 0x268 (616); the activity is reachable only through the
            // listener's enclosing-instance reference.
            x.v(0x268, this, upperLevelFragmentId, extras);
        }
    };


    private ITitleBarListener mTitleListener = new ITitleBarListener() {

        @Override
        public boolean onTitleClick(int position) {
            // As with the switch listener, this is the ITitleBarListener, under key 0x269 (617),
            // and the boolean from x.z goes back to the caller unchanged.
            return x.z(0x269, this, position);
        }
    };

    @Override
    public void finish() {
        // finish is overridden and forwarded under key 40; a subclass overriding it needs super
        // for that to run.
        x.v(40, this);
    }

    /**
     * Both title-click handlers are public and non-final, so subclasses can override them; each
     * returns the x.z result unchanged.
     */
    public boolean onTitleLeftClick() {
        return x.z(63, this);
    }

    public boolean onTitleRightClick() {
        return x.z(64, this);
    }

    public void onSwitch(int upperLevelFragmentId, Bundle extras) {
        // The activity's own onSwitch uses key 62, separate from mSwitchListener.onSwitch under
        // key 616; the listener's Java body does not call this method.
        x.v(62, this, upperLevelFragmentId, extras);
    }

    /**
     * Per-fragment record: tag and class are fixed at construction, args can be replaced later,
     * and fragment is null until something assigns it.
     */
    static final class FragmentInfo {
        private final Class<?> clss;
        private final int tag;
        private Bundle args;
        private BaseFragment fragment;

        FragmentInfo(int _tag, Class<?> _class, Bundle _args) {
            tag = _tag;
            clss = _class;
            // Stores the Bundle reference without copying it, so later changes to the caller's
            // Bundle show up here.
            args = _args;
        }

    }


}
