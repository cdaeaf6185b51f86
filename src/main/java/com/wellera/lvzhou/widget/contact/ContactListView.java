/*
 * loadDataSource starts a chain of paged requests in loadPage, and the friends each page keeps are
 * gathered into one list. After the last page, setFriends sorts that list, puts the fixed rows
 * before it and replaces the adapter's data. mWithEntries is the state shared between the start of
 * a load and that final step. The click setters wrap or forward listeners on the single
 * ContactAdapter, so each call replaces the listener set before it.
 */
package com.wellera.lvzhou.widget.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.TIMManager;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.ContactAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.model.friends.UserFriendsBean;
import com.wellera.lvzhou.model.friends.UserFriendsInfoBean;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.im.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The signed-in user's friends (UserApi.getUserFriendsList, status 20), sorted by the first pinyin
 * letter of the shown name ("#" last). With entries (init(true)) the list starts with three fixed
 * rows: new friends, follows and fans, groups (whose im_identifier is the user's own).
 */
public class ContactListView extends LinearLayout {

    /** The one source of contacts, the friend list (the callers' source numbers all mean it). */
    public static final int FRIEND_LIST = 1;

    /**
     * Starts empty; rows appear only once a load finishes.
     */
    private final ContactAdapter mAdapter;
    /**
     * Read by setFriends at the end of a load; each call to the three-argument loadDataSource
     * overwrites it.
     */
    private boolean mWithEntries = true;

    public ContactListView(Context context) {
        this(context, null);
    }

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ContactAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether the fixed entry rows head the list (false: a plain result list). */
    public void init(boolean withEntries) {
        // Takes effect on the next load made through loadDataSource(int).
        mWithEntries = withEntries;
    }

    public void loadDataSource(int dataSource) {
        loadDataSource(mWithEntries, dataSource, null);
    }

    /** Loads the friends; a non-empty keyword keeps those whose name, remark name or phone contains it. */
    public void loadDataSource(boolean withEntries, int dataSource, String keyword) {
        mWithEntries = withEntries;
        // Always starts from page 1 with a fresh list, so a reload does not keep the rows of the
        // previous load.
        loadPage(1, keyword, new ArrayList<>());
    }

    private void loadPage(int page, String keyword, List<UserFriendsInfoBean> friends) {
        // Pages hold up to 100 friends. Each next page is requested only after the one before it
        // has succeeded.
        RxHttpUtils.createApi(UserApi.class)
                .getUserFriendsList(MyApplication.getAccessToken(), String.valueOf(page), "100")
                .compose(Transformer.<UserFriendsBean>switchSchedulers())
                .subscribe(new DataObserver<UserFriendsBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failed page ends the chain without calling setFriends, so the list
                        // keeps its earlier rows.
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UserFriendsBean data) {
                        if (data != null && data.getItems() != null) {
                            for (UserFriendsInfoBean bean : data.getItems()) {
                                // Only friends with status 20 that match the keyword are kept.
                                // Each gets its index tag from the name shown for it.
                                if (bean.getStatus() == 20 && matches(bean, keyword)) {
                                    bean.setBaseIndexTag(indexTag(shownName(bean)));
                                    friends.add(bean);
                                }
                            }
                        }
                        // A full page may have more behind it. For example, 230 friends take pages
                        // of 100, 100 and 30. Exactly 100 friends take a second request that comes
                        // back short.
                        if (data != null && data.getItems() != null && data.getItems().size() >= 100) {
                            loadPage(page + 1, keyword, friends);
                        } else {
                            setFriends(friends);
                        }
                    }
                });
    }

    private void setFriends(List<UserFriendsInfoBean> friends) {
        Collections.sort(friends, (a, b) -> {
            // Rows whose suspension tag is "#" sort after lettered rows. Within one tag, rows sort
            // by the pinyin spelling of the shown name, ignoring case.
            boolean hashA = "#".equals(a.getSuspensionTag());
            boolean hashB = "#".equals(b.getSuspensionTag());
            if (hashA != hashB) {
                return hashA ? 1 : -1;
            }
            int byTag = a.getSuspensionTag().compareTo(b.getSuspensionTag());
            return byTag != 0 ? byTag : CharacterParser.getInstance().getSelling(shownName(a))
                    .compareToIgnoreCase(CharacterParser.getInstance().getSelling(shownName(b)));
        });
        List<UserFriendsInfoBean> rows = new ArrayList<>();
        if (mWithEntries) {
            // The fixed rows are added after sorting and are marked top with tag "↑", so they stay
            // first whatever tags the friends have.
            rows.add((UserFriendsInfoBean) new UserFriendsInfoBean(
                    getResources().getString(R.string.new_friend)).setTop(true).setBaseIndexTag("↑"));
            rows.add((UserFriendsInfoBean) new UserFriendsInfoBean(
                    getResources().getString(R.string.attention)).setTop(true).setBaseIndexTag("↑"));
            UserFriendsInfoBean groups = (UserFriendsInfoBean) new UserFriendsInfoBean(
                    getResources().getString(R.string.association)).setTop(true).setBaseIndexTag("↑");
            UserInfoModel me = MyApplication.getUserInfo();
            // Falls back to the IM SDK's logged-in user when no user info is cached.
            groups.setIm_identifier(me != null ? me.getIm_identifier() : TIMManager.getInstance().getLoginUser());
            rows.add(groups);
        }
        rows.addAll(friends);
        // Replaces the adapter's whole data set with the new rows.
        mAdapter.setNewData(rows);
    }

    private static boolean matches(UserFriendsInfoBean bean, String keyword) {
        // A null or empty keyword keeps every friend.
        if (TextUtils.isEmpty(keyword)) {
            return true;
        }
        return contains(bean.getNickname(), keyword) || contains(bean.getRemarkname(), keyword)
                || contains(bean.getPhone(), keyword);
    }

    private static boolean contains(String text, String keyword) {
        // A case-sensitive substring test; a null field never matches.
        return text != null && text.contains(keyword);
    }

    private static String shownName(UserFriendsInfoBean bean) {
        if (!TextUtils.isEmpty(bean.getRemarkname())) {
            return bean.getRemarkname();
        }
        // Remark name first, then nickname, then the id as text.
        return TextUtils.isEmpty(bean.getNickname()) ? String.valueOf(bean.getId()) : bean.getNickname();
    }

    /** "A"–"Z" from the first pinyin letter, "#" for anything else. */
    static String indexTag(String name) {
        String spelling = CharacterParser.getInstance().getSelling(name);
        // A spelling starting with "z" gives "Z". One starting with "3", or an empty spelling,
        // gives "#".
        String first = spelling.isEmpty() ? "#" : spelling.substring(0, 1).toUpperCase();
        return first.matches("[A-Z]") ? first : "#";
    }

    /**
     * A tap on a fixed row goes to the listener. A tap on a friend goes there too, unless a pick
     * listener is set without check boxes: then the tap picks that friend.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserFriendsInfoBean bean = mAdapter.getItem(position);
            ContactAdapter.OnSelectChangedListener picker = mAdapter.getOnSelectChangedListener();
            // Fixed rows always go to the listener. A friend is picked only when a pick listener
            // is set and the adapter is not selectable.
            if (bean != null && !bean.isTop() && picker != null && !mAdapter.isSelectable()) {
                picker.onSelectChanged(bean, true);
            } else if (listener != null) {
                listener.onItemClick(adapter, view, position);
            }
        });
    }

    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        mAdapter.setOnItemChildClickListener(listener);
    }

    /** The same rows serve as search results (init(false)). */
    public void setOnSearchItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        // Both routes set the same adapter listener, so this replaces whatever
        // setOnItemClickListener set, and the reverse.
        setOnItemClickListener(listener);
    }

    public void setOnSearchItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        setOnItemChildClickListener(listener);
    }

    public void setOnSelectChangedListener(ContactAdapter.OnSelectChangedListener listener, boolean selectable) {
        // The selectable flag is read back through isSelectable when setOnItemClickListener routes
        // a tap.
        mAdapter.setOnSelectChangedListener(listener, selectable);
    }

    public ContactAdapter getAdapter() {
        return mAdapter;
    }
}
