/*
 * Gives each fragment a fixed life cycle: bus subscriptions in onCreate, inflation and ButterKnife
 * binding in onCreateView, subclass set-up and title bar in onViewCreated, and teardown in
 * onDestroyView and onDestroy. Events from EventBus and RxBus both funnel into receiveEvent on the
 * main thread, so a subclass handles them in one place. The loading dialog is a single slot that
 * is closed whenever the view is destroyed.
 */
package com.wellera.lvzhou.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.util.rxbus.RxBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The app's fragment: inflates getLayoutResId(), binds the ButterKnife views, then init and
 * initTitleBar; events of EventBus and RxBus reach receiveEvent when the subclass asks for them.
 */
public abstract class BaseFragment extends BaseSupportFragment {
    protected final String TAG = getClass().getSimpleName();
    /** Time of the last back press, for "press again to exit". */
    protected long TOUCH_TIME = 0;
    private Unbinder unbinder;
    private Disposable rxBusDisposable;
    private ProgressDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate rather than in the view callbacks, so events keep
        // arriving while the fragment has no view.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        if (isRegisterRxBus()) {
            // Only Event instances posted to RxBus reach receiveEvent, switched to the main
            // thread; the Disposable is kept so onDestroy can end the subscription.
            rxBusDisposable = RxBus.getInstance().toObservable(Event.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::receiveEvent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs before initTitleBar, so title-bar set-up can use what init prepared.
        init(view, savedInstanceState);
        initTitleBar();
    }

    public abstract int getLayoutResId();

    /** Set-up with the inflated view; by default init(savedInstanceState). */
    protected void init(View view, Bundle savedInstanceState) {
        // Subclasses that need the root view override this method; the others override the
        // one-argument init.
        init(savedInstanceState);
    }

    public void init(Bundle savedInstanceState) {
    }

    protected void initTitleBar() {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected boolean isRegisterRxBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    protected void receiveEvent(Event event) {
    }

    public void showLoadingDialog() {
        // _mActivity is the host activity kept by Fragmentation; a null message shows the spinner
        // without text.
        showLoadingDialog(_mActivity, null);
    }

    public void showLoadingDialog(Context context, String message) {
        dismissDialog();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(message);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void onDestroyView() {
        // The dialog is closed together with the view, so it does not outlive the screen it
        // belongs to.
        dismissDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        // Disposing ends the RxBus subscription, so no further events reach a destroyed fragment.
        if (rxBusDisposable != null) {
            rxBusDisposable.dispose();
        }
        super.onDestroy();
        // Subclasses still reach their bound views (web views) in their own onDestroy.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
