/*
 * Implements IBankManage for a bank card screen, holding the activity, a list view, a card
 * adapter, the card list, a scroll view, an advert image view and a WifiLoginUtil. Its instance
 * methods pass this and their arguments to x.v, x.z or x.l under fixed indexes, returning the
 * boolean or casting the object those give back. The static access$ methods take an entity and
 * give the inner classes BankManageEntity$1 to $6 the same route. BankManageEntity$6 and $6$1
 * combine access$500, access$600 and access$700 to decide when the advert view's statInScreen
 * runs.
 */
package com.velvilor.wallet.bankmanager.presenter;

import android.widget.ListView;

import com.velvilor.wallet.bankmanager.adapter.BankCardAdapter;
import com.velvilor.wallet.bankmanager.bean.BankCard;
import com.velvilor.wallet.base.BaseActivity;
import com.velvilor.wallet.framework.widget.ObservableScrollView;
import com.velvilor.wallet.home.advert.bean.AdvertDetail;
import com.velvilor.wallet.home.advert.widget.AdvertImageView;
import com.velvilor.wallet.user.bean.QueryHpsCardResp;
import com.velvilor.wallet.user.login.Utils.WifiLoginUtil;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;

// Method bodies are executed by the protection runtime (x), addressed by index.
public class BankManageEntity implements IBankManage {

    /**
     * Final and set only by the constructor, which stores nothing else.
     */
    private final BaseActivity mActivity;
    private ListView mBankLv;
    private BankCardAdapter mCardAdapter;
    /**
     * Starts as an empty list rather than null.
     */
    private ArrayList<BankCard> mList = new ArrayList<>();
    private ObservableScrollView mScrollView;
    private AdvertImageView mAdvertImageView;
    /**
     * Public and not set by the constructor, so it is null right after construction.
     */
    public WifiLoginUtil wifiLoginUtil ;

    public BankManageEntity(BaseActivity activity) {
        mActivity = activity;
    }

    @Override
    public void initView() {
        x.v(533, this);
    }

    @Override
    public void onStart() {
        x.v(536, this);
    }

    private void loginAndQuerryBanks() {
        x.v(531, this);
    }

    private void querryBanks() {
        x.v(532, this);
    }

    private void handleInScreen() {
        x.v(528, this);
    }

    /**
     * Unlike the void methods, this returns the boolean that x.z gives for index 530.
     */
    private boolean isVisibleInScreen() {
        return x.z(530, this);
    }

    @Override
    public void notifyAdvert(AdvertDetail advertDetail) {
        x.v(534, this, advertDetail);
    }

    @Override
    public void notifyChange() {
        x.v(535, this);
    }

    @Override
    public void setAdapter(QueryHpsCardResp queryHpsCardResp) {
        x.v(537, this, queryHpsCardResp);
    }

    private void intentToBankQuota(BankCard bankCard) {
        x.v(529, this, bankCard);
    }

    private String getUnbindCard(BankCard bankCard) {
        // The value from x.l is cast to String, so a non-null result of another type throws
        // ClassCastException.
        return (String) x.l(527, this, bankCard);
    }

    // Accessors used by the inner classes
    static BaseActivity access$000(BankManageEntity entity) {
        return (BaseActivity) x.l(519, entity);
    }

    static void access$100(BankManageEntity entity) {
        x.v(520, entity);
    }

    static ArrayList access$200(BankManageEntity entity) {
        return (ArrayList) x.l(521, entity);
    }

    static void access$300(BankManageEntity entity, BankCard card) {
        x.v(522, entity, card);
    }

    static void access$400(BankManageEntity entity) {
        x.v(523, entity);
    }

    static boolean access$500(BankManageEntity entity) {
        // BankManageEntity$6 and $6$1 call this to choose between calling statInScreen now and
        // waiting for scrolling.
        return x.z(524, entity);
    }

    static AdvertImageView access$600(BankManageEntity entity) {
        return (AdvertImageView) x.l(525, entity);
    }

    static ObservableScrollView access$700(BankManageEntity entity) {
        // Supplies the scroll view on which BankManageEntity$6 installs its scroll listener.
        return (ObservableScrollView) x.l(526, entity);
    }
}
