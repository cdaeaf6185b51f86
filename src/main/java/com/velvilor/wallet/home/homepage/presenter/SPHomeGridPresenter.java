/*
 * Loads the home grid's data for one child mode and forwards it to the attached grid view:
 * onPresenter asks the model to build, and the listener passes either the response to bindingData
 * or the error to onError.
 */
package com.velvilor.wallet.home.homepage.presenter;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.home.base.SPBasePresenter;
import com.velvilor.wallet.home.homepage.model.SPHomeGridModel;
import com.velvilor.wallet.home.homepage.ui.SPHomeGridView;
import com.velvilor.wallet.home.homepage.view.SPContract;

/**
 * 宫格
 *
 */
public class SPHomeGridPresenter extends SPBasePresenter<SPHomeGridView> implements SPContract.Presenter {
    SPContract.Model model;
    private int childMode;

    public SPHomeGridPresenter(int childMode) {
        // The mode reaches the model only through this constructor.
        this.model = new SPHomeGridModel(childMode);
        this.childMode = childMode;
    }

    @Override
    public void onPresenter() {
        this.model.buildModel(new SPContract.Model.ModelListener() {
            @Override
            public void completed(SPBaseNetResponse data) {
                // Both the reference and its target are checked; if either is null the result is
                // dropped rather than delivered.
                if (iView != null && iView.get() != null) {
                    iView.get().bindingData(data);
                }
            }

            @Override
            public void onError(SPError error) {
                if (iView != null && iView.get() != null) {
                    iView.get().onError(error);
                }
            }
        });
    }
}
