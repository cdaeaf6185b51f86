/*
 * Lists the entries of a flat region list whose parent id equals a given code, shows them in a
 * RecyclerView and lets the user tick one. init fills the rows once from the fragment arguments.
 * setDate records a new parent id, and setUserVisibleHint rebuilds the rows for it when visibility
 * changes, so setDate has to come first. A tap ticks the row, makes its id the current code and
 * posts event 131080 or 131081 with the row; NewAddressFragment in this document handles both. The
 * shown rows live in a static list that every instance of this class shares.
 */
package com.wellera.lvzhou.ui.fragment.home.shop;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.shop.CityListsAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.home.shopcar.CityInfo;
import com.wellera.lvzhou.model.home.shopcar.CityModel;

import java.util.ArrayList;
import java.util.List;

public class CityLists4Fragment extends BaseDefFragment
        implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CityListsAdapter mCityListsAdapter;
    private boolean isChick, isUpdate;
    List<CityInfo> mCityListModel;
    private String id;
    private String xingming;
    private CityInfo mCityModel;
    private com.wellera.lvzhou.model.home.shopcar.CityModel mCityModelData;

    /**
     * Static, so all instances read and write the same rows; newInstance replaces it with an empty
     * list, and init and setUserVisibleHint fill it.
     */
    private static List<CityInfo> CityModel;

    /**
     * Static value handed from newInstance to init, where it is copied into xingming; a later
     * newInstance call overwrites it for every instance.
     */
    private static String name;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * Only resets the shared row list so the next init can load; no arguments are set here, and
     * without them init leaves the list empty.
     */
    public static CityLists4Fragment newInstance(String Name) {
        name = Name;
        CityModel = new ArrayList<>();


        return new CityLists4Fragment();
    }

    /**
     * isUpdate becomes true only when the given String reference differs from the stored one;
     * setUserVisibleHint reads the flag and then clears it.
     */
    public void setDate(String id) {
        isUpdate = false;
        if (this.id != id) {
            this.id = id;
            isUpdate = true;

        }
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Covers init running before newInstance has ever created the shared list.
        if (CityModel == null) {
            CityModel = new ArrayList<>();
        }
        // Loads only while the shared list is empty; if it already holds rows, the adapter below
        // is simply given them again.
        if (CityModel.size() == 0) {
            xingming = name;
            Bundle args = getArguments();
            if (args != null) {
                mCityModel = (CityInfo) args.getSerializable("CityModel");

                mCityModelData = (com.wellera.lvzhou.model.home.shopcar.CityModel) args.getSerializable("CityModelList");

                id = args.getString("code");
                args.getString("name");

                mCityListModel = mCityModelData.getmCityListModel();
                String cityID = "";




                isChick = false;
                if (mCityListModel != null) {

                    // Keeps each entry whose parent id equals the code, in list order, with its
                    // tick cleared. For entries (11, parent 0), (12, parent 0) and (21, parent 11)
                    // with code 0, the rows become 11 and 12.
                    for (int i = 0; i < mCityListModel.size(); i++) {
                        CityInfo mCityInfo = mCityListModel.get(i);
                        if (mCityInfo.getParent_id().equals(cityID)) {
                            isChick = true;
                        }
                        if (id.equals(mCityInfo.getParent_id())) {
                            cityID = mCityInfo.getId();
                            mCityInfo.setChick(false);
                            CityModel.add(mCityInfo);
                        }
                    }
                }
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mCityListsAdapter = new CityListsAdapter();
        mCityListsAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(mCityListsAdapter);
        mCityListsAdapter.setNewData(CityModel);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        if (isUpdate) {
            // mCityModelData is assigned only in init, so this also skips the rebuild before init
            // has created the adapter used below; isUpdate stays set for a later call.
            if (mCityModelData == null) {
                return;
            }
            // Removing the list from itself empties it in place, and setNewData below is given the
            // same list object.
            CityModel.removeAll(CityModel);

            mCityListModel = mCityModelData.getmCityListModel();
            String cityID = "";
            isChick = false;
            if (mCityListModel != null) {

                for (int i = 0; i < mCityListModel.size(); i++) {
                    CityInfo mCityInfo = mCityListModel.get(i);
                    if (mCityInfo.getParent_id().equals(cityID)) {
                        isChick = true;
                    }
                    if (id.equals(mCityInfo.getParent_id())) {
                        cityID = mCityInfo.getId();
                        mCityInfo.setChick(false);
                        CityModel.add(mCityInfo);
                    }
                }
            }
            mCityListsAdapter.setNewData(CityModel);
            // Cleared only after a rebuild, so later visibility changes do nothing until setDate
            // receives a different id.
            isUpdate = false;

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_name) {
            // At most one row stays ticked, because every flag is cleared before the tapped one is
            // set; the tapped id then becomes the current code.
            for (CityInfo c : CityModel)
                c.setChick(false);
            CityModel.get(position).setChick(true);
            this.id = CityModel.get(position).getId();
            mCityListsAdapter.setNewData(CityModel);

            // Whether the tapped row has children of its own decides which of the two event codes is sent.
            if (CityListsFragment.hasChildren(mCityListModel, this.id)) {
                EventBusUtil.sendEvent(new Event<>(131080, adapter.getData().get(position)));
            } else {
                EventBusUtil.sendEvent(new Event<>(131081, adapter.getData().get(position)));
            }
        }
    }
}
