/*
 * onCreate loads page 1, and the scroll listener asks for the next page whenever the last row
 * comes into view. loadNextPage checks loading and hasMore, so only one request runs at a time and
 * paging stops once a short page arrives. Each success appends the page to bills, hands the
 * adapter a fresh copy of the whole list and shows the empty text while nothing has arrived.
 */
package com.velvilor.wallet.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.other.SPContextProvider;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.home.adapter.SPWalletBillStickyAdapter;
import com.velvilor.wallet.home.request.SPWalletBillReq;
import com.velvilor.wallet.home.response.SPWalletDetailResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's bill (WP_WALLETBILL), opened by SPWalletApi.startBill and the home grid's bill entry:
 * the user's bill lines, newest first, a page at a time (the next page when the list is scrolled to
 * its end), in months; "no bill yet" when there is none.
 */
public class SPWalletBillActivity extends SPBaseActivity {
    /**
     * A page with fewer rows than this marks the end of the bill.
     */
    private static final int PAGE_SIZE = 20;

    private final List<SPWalletDetailResp.ResultObjectBean.ListBean> bills = new ArrayList<>();
    private SPWalletBillStickyAdapter adapter;
    private TextView tvEmpty;
    /**
     * Counts pages loaded so far; each request asks for pageNo + 1, so the first asks for page 1.
     */
    private int pageNo = 0;
    private boolean loading;
    private boolean hasMore = true;

    public static Intent getActivityIntent() {
        Intent intent = new Intent("com.openpay.action.WP_WALLETBILL");
        intent.setPackage(SPContextProvider.getInstance().getApplication().getPackageName());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_wallet_bill);
        setTitleContent(getString(R.string.wifipay_bill_title));
        ListView listView = (ListView) findViewById(R.id.wifipay_bill_list);
        tvEmpty = (TextView) findViewById(R.id.wifipay_bill_empty);
        adapter = new SPWalletBillStickyAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll is called often, on layout as well as on scrolling, so this can call
                // loadNextPage repeatedly; the loading flag drops the extra calls, and
                // totalItemCount > 0 keeps an empty list from asking again.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadNextPage();
                }
            }
        });
        loadNextPage();
    }

    private void loadNextPage() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        SPWalletBillReq req = new SPWalletBillReq();
        // pageNo only advances on success, so a failed page is asked for again the next time the
        // list reaches its end.
        req.addParam("pageNo", String.valueOf(pageNo + 1));
        req.addParam("pageSize", String.valueOf(PAGE_SIZE));
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPWalletDetailResp>() {
            @Override
            public void onSuccess(SPWalletDetailResp response, Object tag) {
                List<SPWalletDetailResp.ResultObjectBean.ListBean> page =
                        response.resultObject == null ? null : response.resultObject.list;
                pageNo++;
                // With PAGE_SIZE 20, a page of 20 rows keeps hasMore true, while 13 rows or a
                // missing list ends paging; a full last page costs one more request that returns
                // nothing.
                hasMore = page != null && page.size() == PAGE_SIZE;
                if (page != null) {
                    bills.addAll(page);
                }
                // The adapter gets its own copy rather than bills itself, which keeps growing.
                adapter.refreshAdapter(new ArrayList<>(bills));
                tvEmpty.setVisibility(bills.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                return false;
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
                // loading is reset in onAfter, not only in onSuccess, so a failed request does not
                // block later loads.
                loading = false;
            }
        });
    }
}
