// Stand-in for the IM kit's io.rong.imkit.fragment.IHistoryDataResultCallback (IMKit 4.0.x): result of
// loading a page of list data.
package io.rong.imkit.fragment;

public interface IHistoryDataResultCallback<T> {
    void onResult(T data);

    void onError();
}
