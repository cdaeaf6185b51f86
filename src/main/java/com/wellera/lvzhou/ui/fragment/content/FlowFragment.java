/*
 * Lets the user pick category types from a server-loaded grid, up to a maximum count, and hands
 * the chosen ids back to the hosting activity as its result. newInstance packs the maximum and any
 * preselected ids into the arguments. init reads them, wires the buttons, builds the adapter and
 * then requests the list. When the list arrives, preselected entries are checked and counted. Taps
 * toggle the check flags against the shared selectCount, and the confirm button collects every
 * checked id into the activity result.
 */
package com.wellera.lvzhou.ui.fragment.content;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.release.FlowFragmentAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.association.CategoryTypeModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class FlowFragment extends BaseDefFragment implements View.OnClickListener {

    @BindView(R.id.flow_layout)
    GridView mFlowLayout;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_determine)
    TextView tv_determine;

    private FlowFragmentAdapter mRecordsAdapter;
    /**
     * maxSelectCount comes from the arguments. selectCount is the number of checked models in
     * mList, kept in step by onSuccess and by the item click listener.
     */
    private int maxSelectCount,selectCount;
    private List<CategoryTypeModel> mList = new ArrayList<>();
    private List<Integer> selectIds;
    /**
     * Set when the maximum is 1, so a tap on a new item moves the single check instead of running
     * into the limit.
     */
    private boolean singleClick =false;

    public static FlowFragment newInstance(int maxCount, ArrayList<Integer> selectIds) {
        Bundle args = new Bundle();
        args.putInt("arg_int", maxCount);
        // A null or empty list is not stored, so init reads null for selectIds and nothing is
        // preselected.
        if (ListUtil.isNotEmpty(selectIds)) {
            args.putIntegerArrayList("arg_data", selectIds);
        }
        FlowFragment fragment = new FlowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_flow;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the argument is missing this reads 0, and on the multi-select path every new
            // check is then refused, because selectCount 0 >= 0.
            maxSelectCount = bundle.getInt("arg_int");
            selectIds = bundle.getIntegerArrayList("arg_data");
        }
        if (maxSelectCount == 1) {
            singleClick = true;
        }
        tv_determine.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // The adapter has to exist before the request starts, because onSuccess hands the list to
        // mRecordsAdapter.
        initFlowLayout();
        requestData();
    }

    private void requestData() {
        RxHttpUtils
                .createApi(CategoryApi.class)
                .getCategoryType(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<CategoryTypeModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<CategoryTypeModel> data) {
                        // Until this runs, mList is the empty initial list, so taps made before
                        // the data arrives are ignored by the size guard in the click listener.
                        mList = data;
                        if (ListUtil.isNotEmpty(selectIds)) {
                            // Every model whose id equals an entry in selectIds is checked and
                            // counted; an id listed twice counts its model twice, and the count is
                            // not capped at maxSelectCount here.
                            for (int id : selectIds) {
                                for (CategoryTypeModel model : data) {
                                    if (model.getId() == id) {
                                        model.setCheck(true);
                                        selectCount++;
                                    }
                                }
                            }
                        }
                        mRecordsAdapter.setData(mList);
                    }
                });
    }

    private void initFlowLayout() {
        mRecordsAdapter = new FlowFragmentAdapter(getContext());
        mFlowLayout.setAdapter(mRecordsAdapter);
        mFlowLayout.setOnItemClickListener((parent, view, position, id) -> {
            // Skips taps when there is no list or the position lies past its end.
            if (mList == null || mList.size() <= position) {
                return;
            }
            CategoryTypeModel type = mList.get(position);
            if (type.isCheck()) {
                type.setCheck(false);
                selectCount--;
            } else {
                // Example: with a maximum of 1, A checked, and a tap on B, all flags are cleared,
                // B is checked and the count is reset to 1.
                if(singleClick){
                    for (CategoryTypeModel model : mList) {
                        model.setCheck(false);
                    }
                    type.setCheck(true);
                    selectCount=1;
                }else {
                    // Example: with a maximum of 3 and three items already checked, a fourth tap
                    // only shows the toast and leaves the flags unchanged.
                    if (selectCount >= maxSelectCount) {
                        ToastUtils.showShort("超过最大可选数量");
                    } else {
                        type.setCheck(true);
                        selectCount++;
                    }
                }
            }
            // The check flags were changed in place on the models, so the grid must redraw to show
            // them.
            mRecordsAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Finishes without calling setResult, so the caller gets the activity's default
                // result.
                _mActivity.finish();
                break;
            case R.id.tv_determine:
                ArrayList<Integer> selects = new ArrayList<>();
                if (ListUtil.isNotEmpty(mList)) {
                    for (CategoryTypeModel model : mList) {
                        if (model.isCheck()) {
                            selects.add(model.getId());
                        }
                    }
                }
                // With nothing checked, the activity returns RESULT_CANCELED and no data intent.
                if(ListUtil.isNotEmpty(selects)){
                    Intent intent = new Intent();
                    // Returned under the same "arg_data" key that newInstance uses for the
                    // preselected ids.
                    intent.putExtra("arg_data", selects);
                    _mActivity.setResult(Activity.RESULT_OK, intent);
                }else {
                    _mActivity.setResult(Activity.RESULT_CANCELED);
                }
                _mActivity.finish();
                break;
        }
    }
}
