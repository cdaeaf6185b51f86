// Stand-in for the Fragmentation library: a fragment that starts/pops other fragments in its
// FragmentManager, loads child roots, gets onLazyInitView once when first visible, visibility
// callbacks, back-press handling and fragment results (startForResult / setFragmentResult).
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    private static final String KEY_REQUEST_CODE = "fragmentation_request_code";
    private static final String KEY_RESULT_TO = "fragmentation_result_to";
    private static final String KEY_RESULT_CODE = "fragmentation_result_code";
    private static final String KEY_RESULT_DATA = "fragmentation_result_data";

    protected FragmentActivity _mActivity;
    private Bundle mSavedState;
    private boolean mSupportVisible;
    private boolean mLazyDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldBeVisible()) dispatchVisible(true);
    }

    @Override
    public void onPause() {
        dispatchVisible(false);
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) dispatchVisible(shouldBeVisible());
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) dispatchVisible(shouldBeVisible());
    }

    @Override
    public void onDestroyView() {
        dispatchVisible(false);
        mLazyDone = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Popped (removed, not torn down with the activity): the result goes back to the starter.
        Bundle args = getArguments();
        FragmentManager fm = getFragmentManager();
        if (isRemoving() && args != null && args.containsKey(KEY_REQUEST_CODE) && fm != null) {
            Fragment target = fm.findFragmentByTag(args.getString(KEY_RESULT_TO));
            int requestCode = args.getInt(KEY_REQUEST_CODE);
            args.remove(KEY_REQUEST_CODE);
            if (target instanceof ISupportFragment) {
                ((ISupportFragment) target).onFragmentResult(requestCode,
                        args.getInt(KEY_RESULT_CODE, RESULT_CANCELED), args.getBundle(KEY_RESULT_DATA));
            }
        }
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    private boolean shouldBeVisible() {
        if (isHidden() || !getUserVisibleHint()) return false;
        Fragment parent = getParentFragment();
        if (parent == null) return true;
        if (parent instanceof SupportFragment) return ((SupportFragment) parent).mSupportVisible;
        return !parent.isHidden() && parent.getUserVisibleHint();
    }

    private void dispatchVisible(boolean visible) {
        if (visible == mSupportVisible) return;
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyDone) {
                mLazyDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) return;
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof SupportFragment) {
                SupportFragment child = (SupportFragment) f;
                child.dispatchVisible(visible && child.isResumed() && child.shouldBeVisible());
            }
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    /** Return true to consume the back press; false lets it go on (the screen is popped). */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // In this stub the fragment always gets a no-animation animator. In the Fragmentation
        // library, a fragment takes its default animator from its activity, which is a vertical
        // slide unless the activity sets another.
        return new DefaultNoAnimator();
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        Bundle args = getArguments();
        if (args == null) return;
        args.putInt(KEY_RESULT_CODE, resultCode);
        args.putBundle(KEY_RESULT_DATA, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Stack.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    /** The root has no back-stack entry either way; animations are not played. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        Stack.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        Stack.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows showFragment and hides hideFragment, both children of this fragment. */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Stack.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        Stack.start(getParentFragmentManager(), this, toFragment, getId());
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        Fragment to = (Fragment) toFragment;
        Bundle args = to.getArguments();
        if (args == null) {
            args = new Bundle();
            to.setArguments(args);
        }
        args.putInt(KEY_REQUEST_CODE, requestCode);
        args.putString(KEY_RESULT_TO, getTag());
        start(toFragment);
    }

    public void startWithPop(ISupportFragment toFragment) {
        Stack.startWithPop(getParentFragmentManager(), this, toFragment);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        Stack.replace(getParentFragmentManager(), getId(), toFragment, addToBackStack);
    }

    /** Pops the top of this fragment's stack; with only the activity's root left, closes the activity. */
    public void pop() {
        if (!Stack.pop(getParentFragmentManager()) && getParentFragment() == null && _mActivity != null) {
            _mActivity.finish();
        }
    }

    /** Looks among this fragment's siblings, then among its children. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        FragmentManager fm = getFragmentManager();
        T found = fm == null ? null : Stack.find(fm, fragmentClass);
        // In this stub, a class not found among the siblings is then looked for among the
        // children. The library's findFragment searches only the fragment's own FragmentManager.
        return found != null || !isAdded() ? found : Stack.find(getChildFragmentManager(), fragmentClass);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return Stack.find(getChildFragmentManager(), fragmentClass);
    }

    public void hideSoftInput() {
        if (_mActivity == null) return;
        View focus = _mActivity.getCurrentFocus() != null ? _mActivity.getCurrentFocus() : getView();
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
