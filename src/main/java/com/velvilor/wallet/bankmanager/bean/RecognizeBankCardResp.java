/*
 * Response to card recognition, carrying its own success flag and a RecognizeResultObject with the
 * card number and its image.
 */
package com.velvilor.wallet.bankmanager.bean;

import com.velvilor.wallet.common.bean.BaseResp;

public class RecognizeBankCardResp extends BaseResp {

    private static final long serialVersionUID = -3188877550138009815L;
    private boolean success;
    private RecognizeResultObject resultObject;

    public RecognizeResultObject getResultObject() {
        return resultObject;
    }


    /**
     * Returns only this class's own flag, which is false until setSuccess is called, and does not
     * consult any success state BaseResp keeps.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setResultObject(RecognizeResultObject resultObject) {
        this.resultObject = resultObject;
    }


    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "RecognizeBankCardResp{" +
                "success=" + success +
                ", resultObject=" + resultObject +
                '}';
    }
}
