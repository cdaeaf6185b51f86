/*
 * Shows Rong private conversations with accounts the user follows, leaving out those who are also
 * in the friend list with status 20. init fetches up to 100 followed accounts, reports their count
 * through the optional callback and collects their IM ids. removeFriendIMid then reads the friend
 * list 100 at a time, removing matching ids and calling itself until a page comes back short.
 * setListUI finally puts a ConversationListFragment built from the remaining ids into the
 * container. Each step runs inside the previous request's success callback, so any error stops the
 * chain after a toast.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.Inter.SimpleCallback;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.friends.UserFriendsBean;
import com.wellera.lvzhou.model.friends.UserFriendsInfoBean;
import com.wellera.lvzhou.model.me.follow.FollowedInfo;
import com.wellera.lvzhou.model.me.follow.FollowedModel;
import com.wellera.lvzhou.observer.DataObserver;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class AttentionListFragment extends BaseDefFragment {

    @BindView(R.id.contact_layout_fans)
    FrameLayout mContactLayout;
    /**
     * Replaced by a new fragment every time setListUI runs.
     */
    private ConversationListFragment mListFragment;
    private int positon;
    /**
     * Set only by the one-argument constructor. Android recreates fragments through the
     * no-argument constructor, so after a recreation it is null and no count is reported.
     */
    private SimpleCallback mCallback;

    public AttentionListFragment() {
    }

    public AttentionListFragment(SimpleCallback callback) {
        mCallback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_attention_fans_card;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getFollowedIMIDList();
    }

    private void getFollowedIMIDList() {
        RxHttpUtils.createApi(UserApi.class)
                .getFollowedList(MyApplication.getAccessToken(), 1, 100)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<FollowedInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(FollowedInfo data) {
                        List<String> imidList = new ArrayList<>();
                        List<FollowedModel> mFollowedList = data.getItems();
                        if (mCallback != null) {
                            // The count covers followed accounts before friends are removed.
                            mCallback.callback(mFollowedList.size());
                        }
                        for (FollowedModel model : mFollowedList) {
                            imidList.add(model.getIm_identifier());
                        }
                        // The friend scan always starts at page 1.
                        removeFriendIMid(imidList, 1);
                    }
                });
    }

    /**
     * Drops the im ids of friends with status 20. Friends are read 100 a page until a short page.
     * remove(Object) drops the first matching entry.
     */
    private void removeFriendIMid(List<String> followsIMIDList, int page) {
        RxHttpUtils.createApi(UserApi.class)
                .getUserFriendsList(MyApplication.getAccessToken(), String.valueOf(page), "100")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserFriendsBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // An error here ends the chain, so no conversation list is shown.
                        ToastUtils.showShort("ADB" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserFriendsBean data) {
                        List<UserFriendsInfoBean> infoBeans = data.getItems();
                        for (UserFriendsInfoBean bean : infoBeans) {
                            // Example: followed ids [a, b, c] and friend b with status 20 leave
                            // [a, c].
                            if (bean.getStatus() == 20 && followsIMIDList.contains(bean.getIm_identifier())) {
                                followsIMIDList.remove(bean.getIm_identifier());
                            }
                        }
                        // Example: 250 friends read pages 1 and 2 in full and stop after page 3's
                        // 50. Exactly 100 friends also requests page 2, which comes back short and
                        // stops.
                        if (infoBeans.size() >= 100) {
                            removeFriendIMid(followsIMIDList, page + 1);
                        } else {
                            setListUI(followsIMIDList);
                        }
                    }
                });
    }

    private void setListUI(List<String> imidList) {
        // A screen left before the replies came has no child manager any more.
        if (!isAdded()) return;
        // Built from the filtered id list on each call.
        mListFragment = new ConversationListFragment(1, imidList);
        // The URI names this app's package and the conversationlist path, with the private
        // conversation type set to "false" as its query value.
        Uri uri = Uri.parse("rong://" + _mActivity.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false").build();
        mListFragment.setUri(uri);
        // This fragment's child manager replaces the content of its own container view. The
        // replies may arrive after the state was saved; init asks again when the view is remade.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.contact_layout_fans, mListFragment);
        transaction.commitAllowingStateLoss();
    }

}
