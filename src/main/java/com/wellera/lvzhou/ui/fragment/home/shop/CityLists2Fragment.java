/*
 * Lists one level of a region tree: from the CityModel in the arguments, it keeps the CityInfo
 * entries whose parent id equals the "code" argument. Those entries sit in a static list shared by
 * every instance of this class. newInstance swaps in an empty list, and init fills it only while
 * it is empty. setDate records a new parent id and flags a rebuild, which the next
 * setUserVisibleHint call performs. Tapping a name leaves only that entry checked, makes its id
 * current and posts an event carrying it.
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

public class CityLists2Fragment extends BaseDefFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CityListsAdapter mCityListsAdapter;
    /**
     * Static, so all instances of this class share one list, and the adapter holds this very
     * object.
     */
    private static List<CityInfo> CityModel;
    List<CityInfo> mCityListModel;
    private static String name;
    private CityInfo mCityModel;
    private CityModel mCityModelData;
    private String id;
    private String xingming;
    private boolean isUpdate;
    private boolean isChick;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * No arguments are set here, so init loads entries only if the caller adds "CityModelList" and
     * "code" arguments to the returned fragment.
     */
    public static CityLists2Fragment newInstance(String cityName) {
        //页面的参数
        name = cityName;
        CityModel = new ArrayList<>();
        CityLists2Fragment fragment = new CityLists2Fragment();
        return fragment;
    }

    /*
    传递过来的改变数据
     */
    public void setDate(String id) {
        // The flag is reset first, so passing the same String object as the stored id also cancels
        // a pending rebuild. Any other object sets it.
        isUpdate = false;
        if (this.id != id) {
            this.id = id;
            isUpdate = true;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (CityModel == null) {
            CityModel = new ArrayList<>();
        }
        // Fills only an empty shared list; entries already collected by another instance are shown
        // unchanged.
        if (CityModel.size() == 0) {
            xingming = name;
            Bundle bundle = getArguments();
            if (bundle != null) {
                mCityModel = (CityInfo) bundle.getSerializable("CityModel");
                // Used without a null check, so arguments must carry "CityModelList", and also
                // "code" for the id.equals calls below.
                mCityModelData = (CityModel) bundle.getSerializable("CityModelList");
                id = bundle.getString("code");
                bundle.getString("name");
                mCityListModel = mCityModelData.getmCityListModel();
                // i_d holds the id of the most recent kept entry. isChick becomes true when a
                // later entry's parent id matches it. For example, with code "10", A (parent "10",
                // id "11") and then B (parent "11"), A is kept, i_d becomes "11", and B sets
                // isChick.
                String i_d = "";
                isChick = false;
                if (mCityListModel != null) {
                    for (int i = 0; i < mCityListModel.size(); i++) {
                        CityInfo cityListModel = mCityListModel.get(i);
                        if (cityListModel.getParent_id().equals(i_d)) {
                            isChick = true;
                        }
                        // Keeps only direct children of id, in source order, each reset to
                        // unchecked.
                        if (id.equals(cityListModel.getParent_id())) {
                            i_d = cityListModel.getId();
                            cityListModel.setChick(false);
                            CityModel.add(cityListModel);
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
        // Rebuilds only after setDate changed the id and init loaded the source data. removeAll
        // with the list itself empties it in place, so the adapter keeps the same object.
        if (isUpdate && mCityModelData != null) {
            CityModel.removeAll(CityModel);
            mCityListModel = mCityModelData.getmCityListModel();
            String i_d = "";
            isChick = false;
            if (mCityListModel != null) {
                for (int i = 0; i < mCityListModel.size(); i++) {
                    CityInfo cityListModel = mCityListModel.get(i);
                    if (cityListModel.getParent_id().equals(i_d)) {
                        isChick = true;
                    }
                    if (id.equals(cityListModel.getParent_id())) {
                        i_d = cityListModel.getId();
                        cityListModel.setChick(false);
                        CityModel.add(cityListModel);
                    }
                }
            }
            mCityListsAdapter.setNewData(CityModel);
            // Resetting the flag means later visibility calls skip the rebuild until setDate
            // changes the id again.
            isUpdate = false;
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_name:
                // Every entry is unchecked before the tapped one is checked, so at most one shows
                // as checked.
                for (CityInfo info : CityModel) {
                    info.setChick(false);
                }
                CityModel.get(position).setChick(true);
                // id now holds the tapped entry's id, which hasChildren checks below and setDate
                // later compares against.
                id = CityModel.get(position).getId();
                mCityListsAdapter.setNewData(CityModel);
                // Sends 131080 when the tapped entry has deeper entries, otherwise 131081. The
                // payload is the tapped CityInfo.
                if (CityListsFragment.hasChildren(mCityListModel, id)) {
                    EventBusUtil.sendEvent(new Event<>(131080, adapter.getData().get(position)));
                } else {
                    EventBusUtil.sendEvent(new Event<>(131081, adapter.getData().get(position)));
                }
                break;
        }
    }

}
