/*
 * Wraps an SPBaseActivity and an SPError, both assigned only in the private constructor. It
 * exposes them, along with payCallBack, to the numbered inner listener classes through the static
 * access methods. Instances come from create, and errorChoose takes a ClickBtnListener whose two
 * callbacks the caller implements.
 */
package com.velvilor.wallet.bizbase.helper;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.security.inner.e463f08.x;

/**
 * 合规帮助类
 */
public class SPComplianceUtil {
    /**
     * The result of x.l is cast to SPComplianceUtil. A null result comes back as null, and an
     * object of any other type throws ClassCastException.
     */
    public static SPComplianceUtil create(SPBaseActivity activity, SPError baseResp) {
        return (SPComplianceUtil) x.l(228, activity, baseResp);
    }

    private SPComplianceUtil(SPBaseActivity activity, SPError baseResp) {
        this.activity = activity;
        this.baseResp = baseResp;
    }

    private SPBaseActivity activity;
    private SPError baseResp;

    // Accessors used by the inner classes through the native bridge
    static SPBaseActivity access$000(SPComplianceUtil util) {
        return (SPBaseActivity) x.l(225, util);
    }

    static void access$100(SPComplianceUtil util, ClickBtnListener clickBtnListener, boolean isShow) {
        x.v(226, util, clickBtnListener, isShow);
    }

    static SPError access$200(SPComplianceUtil util) {
        return (SPError) x.l(227, util);
    }

    private void payCallBack(ClickBtnListener clickBtnListener, boolean isShow) {
        x.v(229, this, clickBtnListener, isShow);
    }

    public boolean errorChoose(final ClickBtnListener clickBtnListener) {
        return x.z(230, this, clickBtnListener);
    }

    public interface ClickBtnListener {
        void onItemClick();

        void onItemDenyClick();
    }
}
