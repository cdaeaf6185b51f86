/*
 * Adds spacing to items of a RecyclerView whose children carry StaggeredGridLayoutManager layout
 * params. An item with an even span index gets half the space on its left, and an item with an odd
 * span index gets it on its right. A type code given to the constructor then adds a full-space top
 * or bottom gap. getItemOffsets works each item out on its own from the constructor's values, with
 * no other state.
 */
package com.wellera.lvzhou.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;

//    0 表示不设置上下间距
//            1 表示设置顶部间距
//            2 表示设置底部间距
//            3 表示设置除去第一个外的顶部间距
//            4 表示设置除去第一个外的底部间距

    private int type;

    //需要间距的值。全局边距
    private int space;

    public StaggeredDividerItemDecoration(Context context, int space, int type) {
        this.context = context;
        this.space = space;
        this.type = type;
    }

    //留给Item左右的间距。 每个item的左右边距是全局边距的一半
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // 得到StaggeredGridLayoutManager.LayoutParams---用于布局子视图，仅在ViewGroup中存在
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        // 通过parent和view得到该view在整个rv中的position
        int position = parent.getChildAdapterPosition(view);
        // With type 3 or 4, the adapter's first item returns here before any offset is set, so it
        // gets no side or vertical spacing at all. Example: with space 20 and type 3, position 0
        // gets nothing, and every other item gets 10 on one side and 20 on top.
        if (position == 0 && (type == 3 || type == 4)) {
            return;
        }
        //偶数下标（一行两个，左边一列），设置左边距
        if ((params.getSpanIndex() % 2) == 0) {
            // Integer division: an odd space such as 15 gives 7 on that side, not 7.5.
            outRect.left = space / 2;
        } else {
            //奇数下标（一行两个，右边一列），设置右边距
            outRect.right = space / 2;
        }

        // Type 0, or any value outside 1 to 4, leaves top and bottom at 0. Types 1 and 3 set the
        // same top gap, and types 2 and 4 the same bottom gap; each pair differs only in the early
        // return for position 0 above.
        if (type == 1) {
            //设置顶部间距
            outRect.top = space;
        } else if (type == 2) {
            //设置底部间距
            outRect.bottom = space;
        } else if (type == 3) {
            //设置顶部间距
            outRect.top = space;
        } else if (type == 4) {
            outRect.bottom = space;
        }
    }

}
