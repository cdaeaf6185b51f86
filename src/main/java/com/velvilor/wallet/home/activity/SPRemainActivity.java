/*
 * onCreate sets up the layout and reads the cached home configuration, or the default one when the
 * cache fails, to fill the entry list. onStart refreshes the balance from the server each time the
 * page comes to the front. show filters the configuration's elementList down to WALLET_MONEY
 * elements in listAlipay and keeps the response in appResp. The item click handler then indexes
 * appResp by row position. A tapped entry opens its h5Url in the browser, or else starts its
 * nativeUrl as an in-app action.
 */
package com.velvilor.wallet.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.cache.SPCacheCallImpl;
import com.velvilor.core.net.cache.SPGenericCacheCallback;
import com.velvilor.core.other.SPContextProvider;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.net.cache.SPCacheHelper;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.home.adapter.SPRemainAdapter;
import com.velvilor.wallet.home.bean.SPSettingType;
import com.velvilor.wallet.home.homepage.bean.SPApplicationBean;
import com.velvilor.wallet.home.homepage.bean.SPApplicationResp;
import com.velvilor.wallet.home.manager.SPLoadManager;

/**
 * The wallet's balance (WP_REMAIN), opened by SPWalletApi.startRemain and the home grid's balance
 * entry: the balance from the server, and the balance page's entries (deposit, withdraw: the
 * WALLET_MONEY elements of the home configuration, the built-in ones without it).
 */
public class SPRemainActivity extends SPBaseActivity {
    private TextView tvBalance;
    private ListView listView;
    private SPApplicationResp appResp;

    public static Intent getActivityIntent() {
        // The intent is limited to this app's package, so no other app's activity resolves the
        // action.
        Intent intent = new Intent("com.openpay.action.WP_REMAIN");
        intent.setPackage(SPContextProvider.getInstance().getApplication().getPackageName());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_remain);
        setTitleContent(getString(R.string.wifipay_remain_title));
        tvBalance = (TextView) findViewById(R.id.wifipay_remain_balance);
        listView = (ListView) findViewById(R.id.wifipay_remain_list);
        loadEntries();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is used as an index into listAlipay, so the adapter's rows must follow
                // that list's order.
                SPApplicationBean bean = appResp.resultObject.listAlipay.get(position);
                // h5Url wins over nativeUrl; an element with neither does nothing when tapped.
                if (!TextUtils.isEmpty(bean.h5Url)) {
                    SPWebUtil.startBrowser(SPRemainActivity.this, bean.h5Url);
                } else if (!TextUtils.isEmpty(bean.nativeUrl)) {
                    // The old action prefix is rewritten, so com.wifipay.action.X becomes
                    // com.openpay.action.X, and the intent is kept inside this package.
                    Intent intent = new Intent(bean.nativeUrl.replace("com.wifipay.action", "com.openpay.action"));
                    intent.setPackage(getPackageName());
                    // startActivity throws when nothing matches the action; the message is shown
                    // as a toast instead of ending the page.
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        toast(e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent in onStart rather than onCreate, so the balance is fetched again whenever the page
        // returns to the front, for example after an entry it opened is closed.
        SPQueryInfoV3Req req = new SPQueryInfoV3Req();
        req.addParam("isNeedPaymentTool", "N");
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onSuccess(SPHomeCztInfoResp response, Object tag) {
                if (response.resultObject != null && !TextUtils.isEmpty(response.resultObject.availableBalance)) {
                    // Only a non-empty balance replaces the text; otherwise the layout's text
                    // stays. A balance of 12.50 shows as ¥ 12.50.
                    tvBalance.setText("\u00a5 " + response.resultObject.availableBalance);
                }
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                return false;
            }
        });
    }

    private void loadEntries() {
        // Only the cache file is read here, with no network request; the configuration's entries
        // come from it or, on failure, from SPLoadManager's default response.
        new SPCacheCallImpl(SPCacheHelper.getCacheFilePath("head_data_5.0.3"), null).loadAsync(new SPGenericCacheCallback<SPApplicationResp>() {
            @Override
            public void onCache(SPApplicationResp response, Object tag) {
                show(response);
            }

            @Override
            public void onFail(SPError error, Object tag) {
                super.onFail(error, tag);
                show(SPLoadManager.getInstance().getDefaultAppResp());
            }
        });
    }

    private void show(SPApplicationResp resp) {
        // A response without elements leaves the list and appResp as they were.
        if (resp.resultObject == null || resp.resultObject.elementList == null) {
            return;
        }
        // listAlipay is cleared first so that showing the same response object again doesn't
        // duplicate rows; it must already be non-null.
        resp.resultObject.listAlipay.clear();
        for (SPApplicationBean bean : resp.resultObject.elementList) {
            // The constant comes first, so a null pageType is simply skipped; an element with
            // pageType WALLET_MONEY is kept and any other is dropped.
            if (SPSettingType.WALLET_MONEY.name().equals(bean.pageType)) {
                resp.resultObject.listAlipay.add(bean);
            }
        }
        appResp = resp;
        listView.setAdapter(new SPRemainAdapter(this, resp));
    }
}
