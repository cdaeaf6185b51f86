/*
 * Shows the RongIM conversation list for the fans who are not already IM friends. init fetches the
 * first 100 fans, reports how many came back through the optional SimpleCallback, and collects
 * their IM ids. removeFriendIMid then reads the friend list 100 at a time and removes the id of
 * each friend with status 20, then passes the ids that remain to setListUI. setListUI puts a
 * ConversationListFragment built from those ids into contact_layout_follows.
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
import com.wellera.lvzhou.model.me.fans.FansInfo;
import com.wellera.lvzhou.model.me.fans.FansModel;
import com.wellera.lvzhou.observer.DataObserver;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class FansListFragment extends BaseDefFragment {

    @BindView(R.id.contact_layout_follows)
    FrameLayout mContactLayout;

    private ConversationListFragment mListFragment;

    /**
     * Set only by the one-argument constructor; when it is null, the fan count is not reported.
     */
    private SimpleCallback mCallback;

    /**
     * The no-argument constructor lets the system re-create the fragment; in that case mCallback
     * stays null.
     */
    public FansListFragment() {

    }

    public FansListFragment(SimpleCallback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_attention_fans_other_card;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Each init starts the whole chain again, from the fan list to the friend pages to the
        // list UI.
        getFansIMIDList();
    }

    /**
     * 粉丝的IMID列表
     */
    private void getFansIMIDList() {
        // Only page 1, with up to 100 fans, is fetched. Fans beyond that page are left out of the
        // id list.
        RxHttpUtils.createApi(UserApi.class).getFansList(MyApplication.getAccessToken(), 1, 100)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<FansInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override

                    protected void onSuccess(FansInfo data) {
                        List<String> IMIDList = new ArrayList<>();
                        List<FansModel> mFansList = data.getItems();
                        if (mCallback != null) {
                            // Reports the number of fans in this one reply.
                            mCallback.callback(mFansList.size());
                        }
                        for (FansModel fansModel : mFansList) {
                            IMIDList.add(fansModel.getIm_identifier());
                        }
                        // The friend scan starts at page 1 and works on this same id list.
                        removeFriendIMid(IMIDList, 1);
                    }
                });
    }

    /**
     * 校验已加入IM好友
     * 从粉丝列表去除
     */
    private void removeFriendIMid(List<String> imidList, int page) {
        // Friends are read 100 a page until a short page; page and size are sent as strings here.
        RxHttpUtils.createApi(UserApi.class).getUserFriendsList(MyApplication.getAccessToken(), String.valueOf(page), "100")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserFriendsBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failed friend page ends the chain, so setListUI is not called and no
                        // list is placed.
                        ToastUtils.showShort("ADB" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserFriendsBean data) {
                        List<UserFriendsInfoBean> imidListBean = data.getItems();
                        for (UserFriendsInfoBean infoBean : imidListBean) {
                            // Only friends with status 20 are removed. Other statuses leave the
                            // fan's id in the list.
                            if (infoBean.getStatus() == 20 && imidList.contains(infoBean.getIm_identifier())) {
                                imidList.remove(infoBean.getIm_identifier());
                            }
                        }
                        // A full page means more friends may follow. For example, with 230
                        // friends, pages 1 and 2 return 100 each, page 3 returns 30, and then
                        // setListUI runs.
                        if (imidListBean.size() >= 100) {
                            removeFriendIMid(imidList, page + 1);
                        } else {
                            setListUI(imidList);
                        }
                    }
                });
    }

    /**
     * 带过滤条件 设置会话列表UI
     *
     * @param imidList
     */
    private void setListUI(List<String> imidList) {
        // A screen left before the replies came has no child manager any more.
        if (!isAdded()) return;

        // The filtered ids go to the list fragment's constructor, together with the value 2.
        mListFragment = new ConversationListFragment(2, imidList);
        Uri uri = Uri.parse("rong://" + _mActivity.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .build();
        // The uri is set before the fragment is committed into the container.
        mListFragment.setUri(uri);

        // This fragment's child manager replaces the content of its own contact_layout_follows.
        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.contact_layout_follows, mListFragment);
        // The commit runs later on the main thread. The replies may arrive after the activity saved
        // its state, so that is allowed; init asks again when the view is remade.
        transaction.commitAllowingStateLoss();
    }
}
