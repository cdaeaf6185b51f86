// Stand-in for the Fragmentation library: the fragment transactions behind SupportActivity and
// SupportFragment. A root fragment has no back-stack entry; every start() adds one entry that adds
// the new fragment and hides the one below, so popping it shows that one again.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

final class Stack {
    private static int sSeq;

    private Stack() {
    }

    private static String tagOf(Fragment f) {
        return f.getClass().getName() + "#" + (++sSeq);
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to) {
        Fragment f = (Fragment) to;
        fm.beginTransaction().add(containerId, f, tagOf(f)).commitAllowingStateLoss();
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment f = (Fragment) tos[i];
            ft.add(containerId, f, tagOf(f));
            if (i != showPosition) ft.hide(f);
        }
        ft.commitAllowingStateLoss();
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show == hide) return;
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != null) {
            ft.hide((Fragment) hide);
        } else {
            for (Fragment f : fm.getFragments()) if (f != show) ft.hide(f);
        }
        ft.commitAllowingStateLoss();
    }

    static void start(FragmentManager fm, Fragment from, ISupportFragment to, int containerId) {
        Fragment f = (Fragment) to;
        String tag = tagOf(f);
        FragmentTransaction ft = fm.beginTransaction().add(containerId, f, tag);
        if (from != null) ft.hide(from);
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    /** Starts {@code to} in place of {@code from}: back from {@code to} leads to what was below {@code from}. */
    static void startWithPop(FragmentManager fm, Fragment from, ISupportFragment to) {
        int container = from.getId();
        Fragment below = null;
        for (Fragment f : fm.getFragments()) {
            if (f == from) break;
            if (f.getId() == container) below = f;
        }
        int n = fm.getBackStackEntryCount();
        if (n > 0 && from.getTag() != null && from.getTag().equals(fm.getBackStackEntryAt(n - 1).getName())) {
            fm.popBackStack();
            start(fm, below, to, container);
        } else {
            Fragment f = (Fragment) to;
            fm.beginTransaction().remove(from).add(container, f, tagOf(f)).commitAllowingStateLoss();
        }
    }

    static void replace(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack) {
        Fragment f = (Fragment) to;
        String tag = tagOf(f);
        FragmentTransaction ft = fm.beginTransaction().replace(containerId, f, tag);
        if (addToBackStack) ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    /** Pops the top back-stack entry of fm; false when there is none (only the root is left). */
    static boolean pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() == 0) return false;
        fm.popBackStack();
        return true;
    }

    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> cls) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass() == cls) return cls.cast(list.get(i));
        }
        return null;
    }

    /** The top SupportFragment the user sees in fm (else the last one not hidden), or null. */
    static SupportFragment top(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        SupportFragment shown = null;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!(list.get(i) instanceof SupportFragment)) continue;
            SupportFragment f = (SupportFragment) list.get(i);
            if (f.isSupportVisible()) return f;
            if (shown == null && !f.isHidden()) shown = f;
        }
        return shown;
    }

    /** Offers a back press to the top fragment of fm, deepest child first; true when consumed. */
    static boolean dispatchBack(FragmentManager fm) {
        SupportFragment top = top(fm);
        if (top == null || !top.isAdded()) return false;
        FragmentManager child = top.getChildFragmentManager();
        return dispatchBack(child) || pop(child) || top.onBackPressedSupport();
    }
}
