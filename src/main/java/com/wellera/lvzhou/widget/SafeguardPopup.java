/*
 * Shows a list of guarantee entries in a dimmed popup whose confirm button closes it. Callers
 * build it through create, which stores the context and list. initAttributes sets the layout and
 * the dim and focus options, and initViews binds the stored list to a vertical RecyclerView with
 * white dividers sized by the dp_15 dimension.
 */
package com.wellera.lvzhou.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.SafeguardPopAdapter;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;
import com.wellera.lvzhou.model.home.goods.GuaranteeModel;
import com.wellera.lvzhou.widget.popup.BasePopup;

import java.util.List;

public class SafeguardPopup extends BasePopup<SafeguardPopup> {

    private Context mContext;
    private List<GuaranteeModel> mList;

    public static SafeguardPopup create(Context context, List<GuaranteeModel> list) {
        return new SafeguardPopup(context, list);
    }

    private SafeguardPopup(Context context, List<GuaranteeModel> list) {
        this.mContext = context;
        this.mList = list;
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.layout_safeguard_pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f);
    }

    @Override
    protected void initViews(View v, SafeguardPopup popup) {
        // The layout given to setContentView in initAttributes must contain recyclerView and
        // tv_confirm, since both are looked up here by id.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // mList is read only here, when the views are built, so the list passed to create is what
        // the popup displays.
        SafeguardPopAdapter adapter = new SafeguardPopAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(mContext)
                .color(Color.WHITE)
                .sizeResId(R.dimen.dp_15)
                .build();
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        // The confirm button only dismisses; it reports nothing back to the caller.
        findViewById(R.id.tv_confirm).setOnClickListener(confirmView -> dismiss());
    }
}
