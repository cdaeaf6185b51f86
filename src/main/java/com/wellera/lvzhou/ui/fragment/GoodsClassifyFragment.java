/*
 * Shows a paged goods list for a category in a two-column staggered grid. newInstance packs a type
 * code and one or two category models into the arguments; init reads them, builds the adapter for
 * that type and requests the first page. Later pages come from the adapter's load-more callback,
 * and the observer in getGoodsList either replaces or appends items and tells the adapter how
 * loading ended. pageIndex and pageCount are shared by the callback and the observer: pageIndex is
 * the page to request and pageCount says whether another page may exist.
 */
package com.wellera.lvzhou.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.shop.GoodsClassifyAdapter;
import com.wellera.lvzhou.adapter.shop.GoodsClassifyOneAdapter;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.decoration.SpaceItemDecoration;
import com.wellera.lvzhou.model.home.GoodsCategoryChildModel;
import com.wellera.lvzhou.model.home.GoodsInfo;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.StringUtil;

/**
 * Fragment  分类商品列表
 */
public class GoodsClassifyFragment extends BaseFragment
{
    @BindView(R.id.recycler_community)
    RecyclerView mRecyclerView;

    /**
     * True while another page may exist; set false once a response is null or has fewer than 10
     * items, after which load-more ends without a request.
     */
    private boolean pageCount;


    private GoodsClassifyAdapter mGoodsClassifyAdapter;
    private GoodsClassifyOneAdapter mGoodsClassifyOneAdapter;
    /**
     * Parent category; its cat_id is passed as id1 on every request.
     */
    private GoodsCategoryChildModel mGoodsCategoryChildModel1;


    /**
     * Child category id; stays empty when type is 1, in which case the request filters by the
     * parent id instead.
     */
    private String ID = "";
    private int pageIndex = 1;

    /**
     * Chooses the adapter: 3 uses GoodsClassifyOneAdapter and any other value uses
     * GoodsClassifyAdapter; it is also sent to the server with each request.
     */
    private int type=0;


    /**
     * Meant for type 1, because init reads GoodsCategoryChildModel2 whenever type is not 1.
     */
    public static Fragment newInstance(GoodsCategoryChildModel GoodsCategoryChildModel, int type) {
        GoodsClassifyFragment fragment = new GoodsClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("GoodsCategoryChildModel1", GoodsCategoryChildModel);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Stores the parent under GoodsCategoryChildModel1 and the child under
     * GoodsCategoryChildModel2; for any type other than 1, init takes the child's cat_id as ID.
     */
    public static Fragment newInstance(GoodsCategoryChildModel mGoodsCategoryChildModel,GoodsCategoryChildModel GoodsCategoryChildModel, int type) {
        GoodsClassifyFragment fragment = new GoodsClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("GoodsCategoryChildModel1", mGoodsCategoryChildModel);
        bundle.putSerializable("GoodsCategoryChildModel2", GoodsCategoryChildModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_goods_classify_list;
    }

    @Override
    public void init(Bundle savedInstanceState)
    {
        // Arguments must come from newInstance; a fragment created without them gets null from
        // getArguments.
        type=getArguments().getInt("type", 0);
        mGoodsCategoryChildModel1= (GoodsCategoryChildModel) getArguments().getSerializable("GoodsCategoryChildModel1");
        if(type!=1) {
            GoodsCategoryChildModel mGoodsCategoryChildModel2 = (GoodsCategoryChildModel) getArguments().getSerializable("GoodsCategoryChildModel2");
            ID=mGoodsCategoryChildModel2.getCat_id();
        }
        // Reset before the first load so paging starts open.
        pageCount=true;
        // initView has to run before getGoodsList, because the observer writes into the adapter
        // that initView creates.
        initView();
        // loadType 0 marks the first page, whose result replaces the adapter's data.
        getGoodsList(mGoodsCategoryChildModel1.getCat_id(),ID,0);
    }

    private void initView()
    {
        // Both branches set up the same grid, spacing and load-more logic; only the adapter class
        // differs.
        if(type==3){
            mGoodsClassifyOneAdapter=new GoodsClassifyOneAdapter(null,getActivity(),type);
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext(),2,0));
            mRecyclerView.setAdapter(mGoodsClassifyOneAdapter);
            // pageIndex is raised before the check. If the request fails, onError lowers it again,
            // so for example 1 becomes 2, the failure brings it back to 1, and the next scroll
            // asks for page 2 again.
            mGoodsClassifyOneAdapter.setOnLoadMoreListener(() -> {
                pageIndex++;
                if(pageCount){
                    getGoodsList(mGoodsCategoryChildModel1.getCat_id(),ID,1);
                }else {
                    mGoodsClassifyOneAdapter.loadMoreEnd(false);
                }
            }, mRecyclerView);
        }else {
            mGoodsClassifyAdapter=new GoodsClassifyAdapter(null,getActivity(),type);
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext(),2,0));
            mRecyclerView.setAdapter(mGoodsClassifyAdapter);
            mGoodsClassifyAdapter.setOnLoadMoreListener(() -> {
                pageIndex++;
                if(pageCount){
                    getGoodsList(mGoodsCategoryChildModel1.getCat_id(),ID,1);
                }else {
                    mGoodsClassifyAdapter.loadMoreEnd(false);
                }
            }, mRecyclerView);
        }

    }

    /**
     * loadType 0 replaces the list; loadType 1 appends a page and reports the load-more outcome to
     * the adapter.
     */
    private void getGoodsList(String id1, String id2, int loadType)
    {

        // When id2 is empty, id1 is sent and the child slot stays empty; otherwise the first slot
        // is sent empty and id2 carries the filter. The page size of 10 matches the short-page
        // check in onSuccess.
        RxHttpUtils
                .createApi(GoodsApi.class)
                .getGoodsList(MyApplication.getAccessToken(),type,StringUtil.isEmpty(id2)?id1:"",id2,pageIndex,10)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GoodsInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // Only a failed load-more rolls back pageIndex and marks the load as
                        // failed; a failed first load only shows the toast.
                        if(loadType==1){
                            pageIndex--;
                            if(type==3){
                                mGoodsClassifyOneAdapter.loadMoreFail();
                            }else {
                                mGoodsClassifyAdapter.loadMoreFail();
                            }

                        }
                    }

                    @Override
                    protected void onSuccess(GoodsInfo data) {
                        // A null body is treated as the end of the list, and an open load-more is
                        // closed.
                        if(data==null){
                            pageCount=false;
                            ToastUtils.showShort("数据错误");
                            if(loadType==1){
                                if(type==3){
                                    mGoodsClassifyOneAdapter.loadMoreEnd(false);
                                }else {
                                    mGoodsClassifyAdapter.loadMoreEnd(false);
                                }
                            }
                            return;
                        }else {

                            // A page with fewer than 10 items is the last one; for example, 7
                            // items sets pageCount false, so the next load-more calls loadMoreEnd
                            // instead of sending a request.
                            if(data.getItems().size()<10){
                                pageCount=false;
                            }
                        }

                        if(type==3){
                            // The first page replaces the data; later pages are appended, and
                            // loadMoreComplete lets the adapter trigger the next load.
                            if(loadType==0){
                                mGoodsClassifyOneAdapter.setNewData(data.getItems());
                            }else {
                                mGoodsClassifyOneAdapter.addData(data.getItems());
                                mGoodsClassifyOneAdapter.loadMoreComplete();
                            }
                        }else {
                            if(loadType==0){
                                mGoodsClassifyAdapter.setNewData(data.getItems());
                            }else {
                                mGoodsClassifyAdapter.addData(data.getItems());
                                mGoodsClassifyAdapter.loadMoreComplete();
                            }
                        }
                    }
                });
    }
}
