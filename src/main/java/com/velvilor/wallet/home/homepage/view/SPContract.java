/*
 * Contract for a home page built on presenter, view and model roles: the model builds data and
 * reports either a network response or an error to its listener, and the view shows one or the
 * other.
 */
package com.velvilor.wallet.home.homepage.view;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

public interface SPContract {
    interface Presenter {
        void onPresenter();
    }

    interface View {
        void bindingData(SPBaseNetResponse response);

        void onError(SPError error);
    }

    interface Model {
        void buildModel(ModelListener listener);

        public interface ModelListener {
            void completed(SPBaseNetResponse response);

            void onError(SPError error);
        }
    }
}
