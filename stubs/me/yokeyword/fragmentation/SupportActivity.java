// Stand-in for the Fragmentation library: an activity holding a stack of SupportFragments
// (loadRootFragment, start, pop, findFragment) that offers back presses to the top fragment first.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private boolean mDispatchingBack;

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Stack.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /** The root has no back-stack entry either way; animations are not played. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        Stack.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /** Starts toFragment above the fragment now shown (in its container). */
    public void start(ISupportFragment toFragment) {
        SupportFragment top = Stack.top(getSupportFragmentManager());
        Stack.start(getSupportFragmentManager(), top, toFragment,
                top != null ? top.getId() : android.R.id.content);
    }

    /** Pops the top fragment; with only the root left, finishes the activity. */
    public void pop() {
        if (!Stack.pop(getSupportFragmentManager())) finish();
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return Stack.find(getSupportFragmentManager(), fragmentClass);
    }

    /** A back press made while one is dispatched is queued and runs after it, as the library's action queue does. */
    @Override
    public void onBackPressed() {
        if (mDispatchingBack) {
            new Handler(Looper.getMainLooper()).post(this::onBackPressed);
            return;
        }
        mDispatchingBack = true;
        if (!Stack.dispatchBack(getSupportFragmentManager())) onBackPressedSupport();
        mDispatchingBack = false;
    }

    /** Called when no fragment consumed the back press. */
    public void onBackPressedSupport() {
        pop();
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }
}
