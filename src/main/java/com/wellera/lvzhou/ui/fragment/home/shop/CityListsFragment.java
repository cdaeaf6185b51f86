/*
 * Shows the entries of a flat region list, passed in the arguments, whose parent id equals a code,
 * and lets the user tick one. init fills this instance's row list once. setDate records a new
 * parent id, and setUserVisibleHint rebuilds the rows for it when visibility changes, so setDate
 * has to come first. A tapped row is ticked and its id becomes the current code. Event 131080 is
 * posted with the row when the flat list holds entries below it, and 131081 otherwise. hasChildren
 * makes that test and is also used by CityLists4Fragment.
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

public class CityListsFragment extends BaseDefFragment
        implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CityListsAdapter mCityListsAdapter;
    private boolean isChick, isUpdate;
    List<CityInfo> mCityListModel;
    private String id;
    private String xingming;
    private CityModel mCityModelData;

    /**
     * Held per instance and empty in a new one, so each instance's first init loads.
     */
    private List<CityInfo> CityModelList = new ArrayList<>();

    /**
     * Static, so every instance copies the value from the latest newInstance call into xingming
     * during init.
     */
    private static String name;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * Sets no arguments; without arguments, init leaves the row list empty.
     */
    public static CityListsFragment newInstance(String Name) {

        name = Name;


        return new CityListsFragment();
    }

    /**
     * Compares references: isUpdate becomes true when the given String object differs from the
     * stored one. setUserVisibleHint reads the flag and then clears it.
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

        // Skips loading when this instance's list already holds entries from an earlier init.
        if (CityModelList.size() == 0) {
            xingming = name;
            Bundle args = getArguments();
            if (args != null) {
                // Reads the flat region list holder and the parent code from the arguments; the
                // code decides which entries become rows.
                mCityModelData = (com.wellera.lvzhou.model.home.shopcar.CityModel) args.getSerializable("CityModelList");

                id = args.getString("code");

                mCityListModel = mCityModelData.getmCityListModel();
                isChick = false;
                if (mCityListModel != null) {


                    String cityID = "";
                    // Adds every entry whose parent id equals the code, in list order, with its
                    // tick cleared. For example, code 11 over (11, parent 0), (21, parent 11) and
                    // (22, parent 11) yields rows 21 and 22.
                    for (int i = 0; i < mCityListModel.size(); i++) {
                        CityInfo mCityInfo = mCityListModel.get(i);
                        if (mCityInfo.getParent_id().equals(cityID)) {
                            isChick = true;
                        }
                        if (id.equals(mCityInfo.getParent_id())) {
                            cityID = mCityInfo.getId();
                            mCityInfo.setChick(false);
                            CityModelList.add(mCityInfo);
                        }
                    }
                }
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mCityListsAdapter = new CityListsAdapter();
        mCityListsAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(mCityListsAdapter);
        mCityListsAdapter.setNewData(CityModelList);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isUpdate) {
            // mCityModelData is set only in init, so before init there is neither data nor an
            // adapter; returning here leaves isUpdate set for a later call.
            if (mCityModelData == null) {
                return;
            }
            // Empties the row list in place, so the adapter, which still holds this list, shows
            // only the new parent's children after setNewData.
            CityModelList.removeAll(CityModelList);
            mCityListModel = mCityModelData.getmCityListModel();
            isChick = false;
            if (mCityListModel != null) {

                String cityID = "";
                for (int i = 0; i < mCityListModel.size(); i++) {
                    CityInfo mCityInfo = mCityListModel.get(i);
                    if (mCityInfo.getParent_id().equals(cityID)) {
                        isChick = true;
                    }
                    if (id.equals(mCityInfo.getParent_id())) {
                        cityID = mCityInfo.getId();
                        mCityInfo.setChick(false);
                        CityModelList.add(mCityInfo);
                    }
                }
            }
            mCityListsAdapter.setNewData(CityModelList);
            // Cleared only after a rebuild, so visibility changes do nothing until setDate brings
            // a different id.
            isUpdate = false;

        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_name) {
            // Clears every tick and then sets the tapped row, so at most one row is ticked; the
            // tapped id becomes the code that setDate compares against.
            for (CityInfo c : CityModelList)
                c.setChick(false);
            CityModelList.get(position).setChick(true);
            this.id = CityModelList.get(position).getId();
            mCityListsAdapter.setNewData(CityModelList);

            // Whether the tapped row has children of its own decides which of the two event codes is sent.
            if (hasChildren(mCityListModel, this.id)) {
                EventBusUtil.sendEvent(new Event<>(131080, adapter.getData().get(position)));
            } else {
                EventBusUtil.sendEvent(new Event<>(131081, adapter.getData().get(position)));
            }
        }
    }

    /** Whether any entry of cities has parentId as its parent, i.e. the tapped entry has a deeper level. */
    static boolean hasChildren(List<CityInfo> cities, String parentId) {
        // A null list yields false, and the scan stops at the first match. With (21, parent 11) in
        // the list, parentId 11 returns true and parentId 21 returns false.
        if (cities != null) {
            for (CityInfo info : cities) {
                if (parentId.equals(info.getParent_id())) {
                    return true;
                }
            }
        }
        return false;
    }
}
