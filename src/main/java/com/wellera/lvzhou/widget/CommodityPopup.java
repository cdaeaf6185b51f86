/*
 * Shows a list of GoodsSpuModel entries in a full-width, content-high popup with a dimmed
 * background, built only through create because the constructor is private. The list and context
 * given to create are kept in fields and read later by initViews, which fills a vertical
 * RecyclerView through CommodityParametersAdapter and makes the confirm view close the popup.
 */
package com.wellera.lvzhou.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.CommodityParametersAdapter;
import com.wellera.lvzhou.model.home.goods.GoodsSpuModel;
import com.wellera.lvzhou.widget.popup.BasePopup;

import java.util.List;

/**
 * 参数弹窗
 */
public class CommodityPopup extends BasePopup<CommodityPopup> {

    private List<GoodsSpuModel> mList;
    private Context mContext;

    public static CommodityPopup create(Context context, List<GoodsSpuModel> list) {
        return new CommodityPopup(context, list);
    }

    /**
     * Both fields are stored before setContext, and initViews reads them later, so a null list
     * given here is handed to the adapter as is.
     */
    private CommodityPopup(Context context, List<GoodsSpuModel> list) {
        this.mList = list;
        this.mContext = context;
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.layout_commodity_parameters_pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.5f);
    }

    @Override
    protected void initViews(View v, CommodityPopup popup) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        CommodityParametersAdapter parametersAdapter = new CommodityParametersAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(parametersAdapter);

        // Confirm only dismisses the popup; no choice or result is passed back to the caller.
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            CommodityPopup.this.dismiss();
        });
    }

}
