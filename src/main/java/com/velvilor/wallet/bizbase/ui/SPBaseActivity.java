/*
 * Wraps every content view in a vertical layout with a title bar built in code, so subclasses
 * supply only the body. Pages are framework fragments tagged with their ids: mPageClasses and
 * mPageArgs hold what to build, mPageStack orders what has been shown, and switchFragment and
 * onBackClick keep that stack and the fragment manager in step. The back button goes through
 * onBackClick, so it pops a page before it closes the screen. Progress, toasts and alerts are thin
 * wrappers, and onDestroy dismisses any progress dialog still up.
 */
package com.velvilor.wallet.bizbase.ui;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.velvilor.wallet.framework.widget.SPAlertDialog;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Base of the wallet's screens: a title bar above the content (back button, title, right button),
 * progress dialogs, toasts and alerts, and pages: fragments registered by id with addFragment (the
 * first one shows at once), switched to with switchFragment / a fragment's onSwitch, and left
 * again with onBackClick. SPWalletTaskManager follows its instances.
 */
public class SPBaseActivity extends FragmentActivity {
    private LinearLayout mTitleBar;
    private TextView mTitleLeft;
    private TextView mTitleView;
    private TextView mTitleRight;
    private ProgressDialog mProgressDialog;
    /**
     * Page id to class and to default arguments; calling addFragment again with the same id
     * replaces both entries.
     */
    private final SparseArray<Class<? extends SPBaseFragment>> mPageClasses = new SparseArray<>();
    private final SparseArray<Bundle> mPageArgs = new SparseArray<>();
    /**
     * Page ids with the newest on top; an id appears at most once because switchFragment removes
     * it before pushing it.
     */
    private final Deque<Integer> mPageStack = new ArrayDeque<>();
    /**
     * True between onResume and onPause; isFront reads it.
     */
    private boolean mFront;
    /** The view the pages show in, made by the first addFragment. */
    private int mPageContainerId = View.NO_ID;

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the layout root's own layout params; the wrapper
        // below sizes the view instead.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // A new wrapper is built on every call, so a second setContentView replaces the whole
        // title bar and the title fields point at the new views; title text set before is not
        // carried over.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new LinearLayout(this);
        mTitleBar.setGravity(Gravity.CENTER_VERTICAL);
        mTitleLeft = new TextView(this);
        mTitleLeft.setText("返回");
        mTitleLeft.setPadding(24, 24, 24, 24);
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleLeftClick();
            }
        });
        mTitleView = new TextView(this);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleRight = new TextView(this);
        mTitleRight.setPadding(24, 24, 24, 24);
        // INVISIBLE rather than GONE, so the button keeps its space in the row.
        mTitleRight.setVisibility(View.INVISIBLE);
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleRightClick();
            }
        });
        mTitleBar.addView(mTitleLeft);
        // Zero width with weight 1 gives the title whatever room the two buttons leave.
        mTitleBar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mTitleBar.addView(mTitleRight);
        root.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Zero height with weight 1 gives the content all the height under the title bar.
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    /** Colours the status bar (the cashier's sheets make it transparent). */
    public static void setTransparentStatusBar(Activity activity, int bgColor) {
        activity.getWindow().setStatusBarColor(bgColor);
    }

    /** Whether the window draws under a translucent status bar (floating sheets keep it opaque). */
    public void setStatusBar(boolean translucent) {
        if (translucent) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** The title bar's left button closes the screen (it reads "关闭"). */
    public void setTitleLeftClose() {
        // The title bar setters do nothing before setContentView has built the bar.
        if (mTitleLeft != null) {
            mTitleLeft.setText("关闭");
        }
    }

    public void setTitleContent(CharSequence title) {
        // Also sets the activity's own title, so the window title matches the bar.
        setTitle(title);
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    public void setTitleBarVisibility(int visibility) {
        if (mTitleBar != null) {
            mTitleBar.setVisibility(visibility);
        }
    }

    public void setTitleLeftVisibility(int visibility) {
        if (mTitleLeft != null) {
            mTitleLeft.setVisibility(visibility);
        }
    }

    public void setTitleRightVisibility(int visibility) {
        if (mTitleRight != null) {
            mTitleRight.setVisibility(visibility);
        }
    }

    /** Shows the right button with the drawable as its picture. */
    public void setTitleRightResource(int resourceId) {
        if (mTitleRight != null) {
            // Text is cleared so only the background picture shows.
            mTitleRight.setText("");
            mTitleRight.setBackgroundResource(resourceId);
            mTitleRight.setVisibility(View.VISIBLE);
        }
    }

    /** The title bar, whose right end takes the views added to it. */
    public ViewGroup getmTitleRight() {
        return mTitleBar;
    }

    public void setTitleLeftText(String text) {
        if (mTitleLeft != null) {
            mTitleLeft.setText(text);
        }
    }

    public void setRightBackText(String text) {
        if (mTitleRight != null) {
            mTitleRight.setText(text);
            mTitleRight.setVisibility(View.VISIBLE);
        }
    }

    /** The title bar's back button; returns whether the click was handled. */
    public boolean onTitleLeftClick() {
        // The click listener ignores this result; it always goes through onBackClick.
        onBackClick();
        return true;
    }

    public boolean onTitleRightClick() {
        // No right-button action by default; a subclass overrides this to handle it.
        return false;
    }

    // ---- pages

    /**
     * Registers a page under its id; the first page registered is shown at once.
     */
    public void addFragment(int fragmentId, Class<? extends SPBaseFragment> fragmentClass, Bundle args) {
        // Registering can happen at any time; only the call made while no page has been shown also
        // displays the page.
        mPageClasses.put(fragmentId, fragmentClass);
        mPageArgs.put(fragmentId, args);
        // The stack is empty only before the first page, since onBackClick never pops the last
        // one.
        if (mPageStack.isEmpty()) {
            // The container replaces the screen's content through the setContentView override, so
            // the screen ends up with the title bar above the page container; it is made once and
            // then reused.
            if (mPageContainerId == View.NO_ID) {
                FrameLayout container = new FrameLayout(this);
                mPageContainerId = View.generateViewId();
                container.setId(mPageContainerId);
                setContentView(container);
            }
            switchFragment(fragmentId, args);
        }
    }

    /** The id of the page shown, or -1. */
    public int getCurrentFragment() {
        // push puts the newest id at the head, which peek returns.
        return mPageStack.isEmpty() ? -1 : mPageStack.peek();
    }

    public SPBaseFragment getFragment(int fragmentId) {
        // The tag is the id in decimal, e.g. page 3 is tagged "3"; asking for -1 looks up the tag
        // "-1".
        return (SPBaseFragment) getFragmentManager().findFragmentByTag(String.valueOf(fragmentId));
    }

    /**
     * Shows the registered page (extras, when given, replace its arguments); the page shown
     * before stays behind it for onBackClick.
     */
    public void switchFragment(int fragmentId, Bundle extras) {
        Class<? extends SPBaseFragment> pageClass = mPageClasses.get(fragmentId);
        // An id that was never registered is ignored and the page on show stays as it is.
        if (pageClass == null) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The page on top may be the target itself; its hide is then undone by the show further
        // down in the same transaction.
        SPBaseFragment current = getFragment(getCurrentFragment());
        if (current != null) {
            transaction.hide(current);
        }
        SPBaseFragment page = getFragment(fragmentId);
        // Example: addFragment(2, P, a), then switchFragment(2, b) while no page 2 exists, builds
        // it with b; with null extras it gets a.
        Bundle args = extras != null ? extras : mPageArgs.get(fragmentId);
        if (page == null) {
            try {
                // Reflection needs a public no-argument constructor in the page class; a failure
                // is rethrown as IllegalStateException.
                page = pageClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            page.setArguments(args);
            transaction.add(mPageContainerId, page, String.valueOf(fragmentId));
        } else {
            // An existing page keeps its first arguments; only onNewArguments sees the new ones.
            if (extras != null) {
                page.onNewArguments(extras);
            }
            transaction.show(page);
        }
        // commitAllowingStateLoss lets the switch run even after state has been saved, at the cost
        // of the change being lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        // Runs the transaction at once so getFragment finds the new page by its tag straight away.
        getFragmentManager().executePendingTransactions();
        // Moves the id to the top: switching 1, then 2, then 1 leaves the stack as [1, 2], so back
        // from page 1 goes to page 2, not out of the screen.
        mPageStack.remove(fragmentId);
        mPageStack.push(fragmentId);
    }

    /**
     * Back: to the page shown before this one, or out of the screen.
     */
    public void onBackClick() {
        // With one page (or none) left, back closes the screen; the last page is never popped.
        if (mPageStack.size() > 1) {
            int leaving = mPageStack.pop();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            SPBaseFragment page = getFragment(leaving);
            if (page != null) {
                // The page being left is removed rather than hidden, so its state is not kept for
                // a later switch back to it.
                transaction.remove(page);
            }
            SPBaseFragment previous = getFragment(getCurrentFragment());
            if (previous != null) {
                transaction.show(previous);
            }
            transaction.commitAllowingStateLoss();
        } else {
            finish();
        }
    }

    // ---- feedback

    public void showProgress() {
        // showPayProgress and showLoading end up here too; all of them share one dialog.
        showCustomProgress(null);
    }

    public void showPayProgress() {
        showProgress();
    }

    public void showLoading() {
        showProgress();
    }

    public void showCustomProgress(String message) {
        // One dialog per screen, made on first use; it cannot be cancelled with back or by
        // touching outside it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        // The message is updated even while the dialog is showing, so a second call changes its
        // text without opening it again.
        mProgressDialog.setMessage(message);
        // Nothing is shown while the screen is finishing, so a late callback does not open a
        // dialog on a closing screen.
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgress() {
        // Does nothing when no dialog was made or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void dismissCustomProgress() {
        dismissProgress();
    }

    public void hideLoading() {
        dismissProgress();
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void toastLong(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** An alert with the message and one "确定" button that only closes it. */
    public void alert(String message) {
        alert(null, message, "确定", null, null, null);
    }

    public void alert(String message, String positiveText, SPAlertDialog.onPositiveListener positiveListener) {
        alert(null, message, positiveText, positiveListener, null, null);
    }

    public void alert(String title, String message, String positiveText, SPAlertDialog.onPositiveListener positiveListener) {
        alert(title, message, positiveText, positiveListener, null, null);
    }

    public void alert(String title, String message, String positiveText, SPAlertDialog.onPositiveListener positiveListener,
                      String negativeText, SPAlertDialog.onNegativeListener negativeListener) {
        // outside defaults to false, so a tap outside the alert leaves it open.
        alert(title, message, positiveText, positiveListener, negativeText, negativeListener, false);
    }

    public void alert(String title, String message, String positiveText, SPAlertDialog.onPositiveListener positiveListener,
                      String negativeText, SPAlertDialog.onNegativeListener negativeListener, boolean outside) {
        // A new helper for each alert; the helper returns null when the screen is finishing.
        new SPDialogHelper(this).alert(title, message, positiveText, positiveListener, negativeText, negativeListener, outside);
    }

    /** An alert showing the view under the title. */
    public void alertView(String title, String positiveText, SPAlertDialog.onPositiveListener positiveListener, View msgView) {
        // Passes a null message and no negative button.
        alertView(title, null, positiveText, positiveListener, null, null, false, msgView);
    }

    public void alertView(String title, String message, String positiveText, SPAlertDialog.onPositiveListener positiveListener,
                          String negativeText, SPAlertDialog.onNegativeListener negativeListener, boolean outside, View msgView) {
        SPAlertDialog dialog = new SPDialogHelper(this).alert(title, message, positiveText, positiveListener,
                negativeText, negativeListener, outside);
        // dialog is null when the screen was finishing, and the view is then not attached.
        if (dialog != null && msgView != null) {
            dialog.showTitMsgView(msgView);
        }
    }

    public boolean isFront() {
        return mFront;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFront = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so isFront already reads false while the pause runs.
        mFront = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Closes a progress dialog that is still showing, so its window is not left attached to
        // the destroyed activity.
        dismissProgress();
        super.onDestroy();
    }
}
