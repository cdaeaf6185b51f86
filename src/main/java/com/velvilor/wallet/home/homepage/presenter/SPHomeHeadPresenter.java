/*
 * Loads the home header's data for one child mode and hands it to the attached header view:
 * onPresenter starts the model's build, and its listener routes a response to bindingData and an
 * error to onError.
 */
package com.velvilor.wallet.home.homepage.presenter;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.home.base.SPBasePresenter;
import com.velvilor.wallet.home.homepage.model.SPHomeHeadModel;
import com.velvilor.wallet.home.homepage.ui.SPHomeHeadView;
import com.velvilor.wallet.home.homepage.view.SPContract;

/**
 * 头部，图标+文字描述
 *
 */
public class SPHomeHeadPresenter extends SPBasePresenter<SPHomeHeadView> implements SPContract.Presenter {
    SPContract.Model model;
    private int childMode;

    public SPHomeHeadPresenter(int childMode) {
        // The mode reaches the model only through this constructor, so this presenter keeps the
        // mode it was created with.
        this.model = new SPHomeHeadModel(childMode);
        this.childMode = childMode;
    }

    @Override
    public void onPresenter() {
        this.model.buildModel(new SPContract.Model.ModelListener() {
            @Override
            public void completed(SPBaseNetResponse data) {
                if (iView != null && iView.get() != null) {
                    iView.get().bindingData(data);
                }
            }

            @Override
            public void onError(SPError error) {
                // As in completed, nothing is delivered when the view reference or its target is
                // null, so the error is then ignored.
                if (iView != null && iView.get() != null) {
                    iView.get().onError(error);
                }
            }
        });
    }

}
