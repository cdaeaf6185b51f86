/*
 * Turns each adapter item into a child view and tracks the set of tapped positions. changeAdapter
 * rebuilds every child from the adapter and clears the selection. It runs on setAdapter and
 * whenever the adapter's notifyDataChanged is called, which is why the adapter keeps the back
 * reference set in attach. Each tag's listeners capture its position, so they hold until the next
 * rebuild.
 */
package com.wellera.lvzhou.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

/**
 * A {@link FlowLayout} filled by a {@link TagAdapter}. A tap toggles the tag's selection (shown as
 * the selected state of its view), then reports the tap and the selected positions.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;
    /**
     * A TreeSet keeps positions in ascending order, so selecting 2 and then 0 is reported as [0,
     * 2].
     */
    private final Set<Integer> selected = new TreeSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;
    private OnLongClickListener onLongClickListener;

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnLongClickListener {
        void onLongClick(View view, int position);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        onLongClickListener = listener;
    }

    /** The selected positions, in order. */
    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers and listeners cannot change the internal selection.
        return new TreeSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> {
                // remove returns false when the position was not selected. So one tap deselects a
                // selected tag, and otherwise falls through to add and selects it.
                if (!selected.remove(position)) {
                    selected.add(position);
                }
                v.setSelected(selected.contains(position));
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
                if (onSelectListener != null) {
                    onSelectListener.onSelected(getSelectedList());
                }
            });
            tag.setOnLongClickListener(v -> {
                if (onLongClickListener == null) {
                    // Returning false leaves the long press unconsumed when no listener is set.
                    return false;
                }
                onLongClickListener.onLongClick(v, position);
                return true;
            });
            addView(tag);
        }
    }
}
