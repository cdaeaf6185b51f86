package com.wellera.lvzhou.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SwipeBackLayout;

/**
 * A fragment closed by swiping from the edge: inflates getLayoutResId() into the swipe-back frame,
 * binds the ButterKnife views, then init; the status bar is set each time it becomes visible.
 * A BaseSupportFragment like the others (WalletManager.startPay takes one).
 */
public abstract class BaseSwipeBackFragment extends BaseSupportFragment {
    private Unbinder unbinder;
    private SwipeBackLayout swipeBackLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        getSwipeBackLayout().removeAllViews();
        getSwipeBackLayout().addView(view);
        return swipeBackLayout;
    }

    /** The frame that pops this fragment when swiped away. */
    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) {
            swipeBackLayout = new SwipeBackLayout(requireContext());
            swipeBackLayout.setOnSwipedAwayListener(this::pop);
        }
        return swipeBackLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
    }

    public abstract int getLayoutResId();

    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subclasses still reach their bound views (web views) in their own onDestroy.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
