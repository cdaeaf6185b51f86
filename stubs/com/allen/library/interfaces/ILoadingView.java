// Stand-in for RxHttpUtils' ILoadingView (com.allen.library.interfaces): a screen that shows a
// loading indicator while a request runs.
package com.allen.library.interfaces;

public interface ILoadingView {
    void showLoadingView();

    void hideLoadingView();
}
