/*
 * Wraps a SuperActivity and a BaseResp behind a private constructor, so callers get instances from
 * create. The numbered listener and Runnable classes keep a ClickBtnListener beside the instance.
 * The package-private static access methods give other classes in this package the private fields
 * and payCallBack.
 */
package com.velvilor.wallet.framework.utils;

import com.velvilor.wallet.base.SuperActivity;
import com.velvilor.wallet.common.bean.BaseResp;
import com.security.inner.c8a7b1c.x;

public class ComplianceUtil {

    public interface ClickBtnListener {
        public void onItemClick();

        public void onItemDenyClick();
    }

    private SuperActivity activity;
    private BaseResp baseResp;

    private ComplianceUtil(SuperActivity activity, BaseResp baseResp) {
        this.activity = activity;
        this.baseResp = baseResp;
    }

    // Accessors used by the listener classes
    static SuperActivity access$000(ComplianceUtil util) {
        return (SuperActivity) x.l(3936,util);
    }

    static void access$100(ComplianceUtil util, ClickBtnListener clickBtnListener, boolean resume) {
        x.v(3937,util, clickBtnListener, resume);
    }

    static BaseResp access$200(ComplianceUtil util) {
        return (BaseResp) x.l(3938,util);
    }

    public static ComplianceUtil create(SuperActivity activity, BaseResp baseResp) {
        return (ComplianceUtil) x.l(3939,activity, baseResp);
    }

    public boolean errorChoose(final ClickBtnListener clickBtnListener) {
        return x.z(3942,this,clickBtnListener);
    }

    private void payCallBack(ClickBtnListener clickBtnListener, boolean resume) {
        x.v(3941,this,clickBtnListener, resume);
    }

    /**
     * Static and needs no instance, so callers can test a result code before building one with
     * create.
     */
    public static boolean isCompliance(String resultCode) {
        return x.z(3940,resultCode);
    }
}
