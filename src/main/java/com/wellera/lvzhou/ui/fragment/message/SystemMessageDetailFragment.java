/*
 * Loads the details of one system message from the server. newInstance stores the message id in
 * the arguments under "arg_tag", and init reads it back into id. onLazyInitView then sends the
 * request with the access token. On success the result is only written to the log, and on failure
 * the error message is shown as a toast.
 */
package com.wellera.lvzhou.ui.fragment.message;

import android.os.Bundle;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.MessageApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.message.SystemMessageDetailModel;
import com.wellera.lvzhou.observer.DataObserver;

public class SystemMessageDetailFragment extends BaseDefFragment {

    /**
     * Stays null when the fragment has no arguments or no "arg_tag" entry, and is then passed to
     * the request unchanged.
     */
    private String id;

    public static SystemMessageDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        SystemMessageDetailFragment fragment = new SystemMessageDetailFragment();
        args.putString("arg_tag", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("arg_tag");
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestData();
    }

    private void requestData() {
        // The request uses the id read in init together with the current access token.
        RxHttpUtils.createApi(MessageApi.class).getMessageDetails(MyApplication.getAccessToken(), id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<SystemMessageDetailModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(SystemMessageDetailModel data) {
                        // The result is logged at error level only, and nothing in the view is
                        // updated.
                        LogUtils.e(data.toString());
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_system_message_detail;
    }
}
