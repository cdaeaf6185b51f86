/*
 * Shows community posts with a title, author, avatar and a cover sized to half the screen width,
 * and fetches them page by page from CategoryApi. refreshData stores the im id, the selected group
 * id and the mode, resets paging and loads page 1, which replaces the list. Later pages are
 * appended through loadData(false), which convert calls on every bind. When flag is 1, the item
 * whose id equals groupId is dropped from each page; for any other flag it is marked checked.
 * pageIndex, loadMoreFlag and isCanLoadMore are shared between these calls and the response
 * callbacks, and they allow one request at a time.
 */
package com.wellera.lvzhou.adapter.home.moment;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.association.CoverModel;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.observer.DataObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectGroupAdapter extends BaseQuickAdapter<CommunityInfoModel, BaseViewHolder> {

    /**
     * Next page to request. refreshData sets it to 1, and it advances only after a successful
     * response, so a failed page is requested again on the next attempt.
     */
    private int pageIndex;
    /**
     * True while a request is in flight. loadData returns early while it is set, and both
     * callbacks clear it.
     */
    private boolean loadMoreFlag = false;
    /**
     * Becomes false once the page count in the response meta has been reached. Only refreshData
     * sets it back to true.
     */
    private boolean isCanLoadMore;
    private String imId;
    /**
     * Compared with each item's id, either to drop that item (flag 1) or to check it (any other
     * flag).
     */
    private String groupId;
    private int flag; //0 选择主叛不需要删除   1 转发 需要删除已选择的主叛

    public SelectGroupAdapter() {
        super(R.layout.item_select_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityInfoModel item) {
        // A blank or whitespace-only description is shown as empty text. In this adapter library's
        // setGone, true means visible, so the checkbox shows only when flag is 0, and iv_latching
        // is always hidden.
        helper.setText(R.id.tv_title, StringUtils.isTrimEmpty(item.getDesc()) ? "" : item.getDesc())
                .setChecked(R.id.cb_checkbox, item.isChecked())
                .setGone(R.id.cb_checkbox, flag == 0)
                .setGone(R.id.iv_latching, false);
        UserModel user = item.getUser();

        if (user != null) {
            helper.setText(R.id.tv_nickname, user.getNickname());
            GlideLoader.loadUrlImage(mContext, user.getAvatar(), (ImageView) helper.getView(R.id.iv_icon));
        }

        final CoverModel cover = item.getCover();
        // An item without cover data skips both the image sizing and the paging call below.
        if (cover == null) return;

        final ImageView ivCover = (ImageView) helper.getView(R.id.iv_cover);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        /*
         *   我的广播图片大小为: 宽：屏幕的一半  高：根据 后台服务器返回的高度和宽度 来
         *
         * */
        int mWidth = screenWidth / 2 - SizeUtils.dp2px(22.5f);
        // Height keeps the cover's aspect ratio, and multiplying before dividing keeps integer
        // precision. Example: a 1080 px screen at density 3 gives mWidth = 540 - 68 = 472, and an
        // 800x600 cover gives 600 * 472 / 800 = 354.
        int mHeight = cover.getH() * mWidth / cover.getW();

        // The params are changed in place and set back so the view takes the computed size before
        // Glide loads into it.
        ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
        layoutParams.width = mWidth;
        layoutParams.height = mHeight;
        ivCover.setLayoutParams(layoutParams);
        GlideLoader.loadUrlImage(mContext, cover.getUrl(), ivCover);
        // Every bind asks for the next page. The guards in loadData make this do nothing while a
        // request is pending or after the last page.
        loadData(false);
    }

    /**
     * Must run before any paging: it supplies im_id, groupId and flag, and it sets isCanLoadMore,
     * which starts out false. Clearing loadMoreFlag lets the page-1 request go out even if an
     * earlier request is still pending.
     */
    public void refreshData(String imId, String groupId, int flag) {
        this.imId = imId;
        this.groupId = groupId;
        this.flag = flag;
        loadMoreFlag = false;
        isCanLoadMore = true;
        pageIndex = 1;
        loadData(true);
    }

    /**
     * Requests page pageIndex with 10 items per page and live and user expanded, passing the
     * access token. synchronized makes the check and set of loadMoreFlag atomic for callers of
     * this method. The callbacks change the same fields without the lock.
     */
    private synchronized void loadData(final boolean isRefresh) {
        if (loadMoreFlag || !isCanLoadMore) return;
        loadMoreFlag = true;

        Map<String, Object> params = new HashMap<>();
        params.put("im_id", imId);
        params.put("expand", "live,user");
        params.put("per-page", 10);
        params.put("page", pageIndex);
        RxHttpUtils.createApi(CategoryApi.class)
                .getCategoryLists(MyApplication.getAccessToken(), params)
                .compose(Transformer.<CategoryInfo>switchSchedulers())
                .subscribe(new DataObserver<CategoryInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Only the in-flight flag is reset, so pageIndex and isCanLoadMore keep
                        // their values.
                        ToastUtils.showShort(errorMsg);
                        loadMoreFlag = false;
                    }

                    @Override
                    protected void onSuccess(CategoryInfo data) {
                        if (isRefresh) {
                            // Filtering is done per page, so a page can add fewer than 10 items.
                            if (flag == 1) {
                                List<CommunityInfoModel> filterList = new ArrayList<>();
                                for (CommunityInfoModel info : data.getItems()) {
                                    if (!TextUtils.equals(info.getId(), groupId)) {
                                        filterList.add(info);
                                    }
                                }
                                setNewData(filterList);
                            } else {
                                // With no groupId nothing is checked. Otherwise every item whose
                                // id matches is marked before it is shown.
                                if (!TextUtils.isEmpty(groupId)) {
                                    for (CommunityInfoModel info : data.getItems()) {
                                        if (TextUtils.equals(info.getId(), groupId)) {
                                            info.setChecked(true);
                                        }
                                    }
                                }
                                setNewData(data.getItems());
                            }
                        } else {
                            if (flag == 1) {
                                List<CommunityInfoModel> filterList = new ArrayList<>();
                                for (CommunityInfoModel info : data.getItems()) {
                                    if (!TextUtils.equals(info.getId(), groupId)) {
                                        filterList.add(info);
                                    }
                                }
                                addData(filterList);
                            } else {
                                if (!TextUtils.isEmpty(groupId)) {
                                    for (CommunityInfoModel info : data.getItems()) {
                                        if (TextUtils.equals(info.getId(), groupId)) {
                                            info.setChecked(true);
                                        }
                                    }
                                }
                                addData(data.getItems());
                            }
                        }
                        // Example: with pageCount 3, page 1 moves pageIndex to 2 and 2 <= 3 keeps
                        // paging. Page 3 moves it to 4, which stops further loads.
                        ++pageIndex;
                        isCanLoadMore = pageIndex <= data.get_meta().getPageCount();
                        loadMoreFlag = false;
                    }
                });
    }
}
