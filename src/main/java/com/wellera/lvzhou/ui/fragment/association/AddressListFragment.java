/*
 * Shows the device's contacts in a list grouped by the upper-cased first letter of each name's
 * pinyin spelling, with a side letter bar, a floating section header, and Enter-triggered search.
 * init creates the adapter, loads and sorts contacts through showContacts and filledData, then
 * wires the side bar and the scroll listener. The scroll listener keeps the floating header's
 * letter and top margin in step with the first visible row. filterData builds a filtered, sorted
 * list from SourceDateList and hands it to the same adapter, leaving the full list intact for
 * later searches.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.AssociationContentAdapter;
import com.wellera.lvzhou.adapter.im.SortAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.im.SortModel;
import com.wellera.lvzhou.util.ContactUtils;
import com.wellera.lvzhou.util.PinyinComparator;
import com.wellera.lvzhou.util.im.CharacterParser;
import com.wellera.lvzhou.view.SideBar;
import com.wellera.lvzhou.widget.contact.ContactListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import per.goweii.actionbarex.common.ActionBarSearch;

public class AddressListFragment extends BaseDefFragment {

    @BindView(R.id.country_lvcountry)
    ListView sortListView;//ListView
    @BindView(R.id.abs_search)
    ActionBarSearch abs_search;//搜索布局
    @BindView(R.id.top_layout)
    LinearLayout suspension;//悬浮布局
    @BindView(R.id.top_char)
    TextView tv_suspension;//悬浮首字母
    @BindView(R.id.rl_bar)
    RelativeLayout rl_bar;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    private ContactListView contactListView;
    private AssociationContentAdapter mAdapter;
    private SortAdapter adapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * The full sorted contact list. showContacts replaces it, and filterData reads it as the
     * source for every search.
     */
    private List<SortModel> SourceDateList = new ArrayList<>();
    private int page = 1;
    private int pageCount = 1;
    private static boolean isActionBar = false;
    /**
     * Starts at -1, which never equals a real row index, so the first onScroll always sets the
     * header text.
     */
    private int lastFirstVisibleItem = -1;
    private String keywords = "";

    public static AddressListFragment newInstance() {
        Bundle args = new Bundle();
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_addresslist_group;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The search bar's left icon closes this fragment.
        abs_search.getLeftIconView().setOnClickListener(v -> pop());
        EditText etSearch = abs_search.getEditTextView();
        // Only Enter on key-down filters, so one press does not filter twice. Returning false lets
        // the EditText still handle the key normally.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                filterData(Objects.requireNonNull(etSearch.getText()).toString());
                hideSoftInput();
            }
            return false;
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        pinyinComparator = new PinyinComparator();
        characterParser = CharacterParser.getInstance();//实例化字符解析器
        // The adapter starts over the empty initial list. showContacts then pushes the loaded
        // contacts into it through updateListView.
        adapter = new SortAdapter(_mActivity, SourceDateList);//实例化适配器
        sortListView.setAdapter(adapter);
        showContacts();
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A position of -1 is treated as "no entry for this letter", and the list stays
                // where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
        //设置界面滑动监听
        sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, final int visibleItemCount, int totalItemCount) {
                // section is the character code of the first visible row's letter, as the (char)
                // cast below shows. nextSecPosition is where the next code starts, for example 'A'
                // (65) + 1 = 'B' (66).
                int section = adapter.getSectionForPosition(firstVisibleItem);
                int nextSecPosition = adapter.getPositionForSection(section + 1);
                // The header is snapped back to margin 0 and relabelled only when the first
                // visible row changes, not on every pixel of scrolling.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) suspension.getLayoutParams();//设置父类的直接子类的属性
                    params.topMargin = 0;
                    suspension.setLayoutParams(params);//讲设置的属性载设置到父类的布局属性中去
                    tv_suspension.setText(String.valueOf((char) section));
                }
                // When the next section starts on the second visible row, the header is pushed up
                // by the overlap. For example, a 60px header and a first row bottom at 45px give
                // topMargin -15.
                if (nextSecPosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = suspension.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) suspension.getLayoutParams();//设置父类的直接子类的属性
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            suspension.setLayoutParams(params);//讲设置的属性载设置到父类的布局属性中去
                        } else {
                            // The margin is reset only if it is not already 0, which avoids a
                            // layout request on every scroll event.
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                suspension.setLayoutParams(params);//讲设置的属性载设置到父类的布局属性中去
                            }
                        }
                    }
                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    /**
     * 展示Contact
     */
    private void showContacts() {
        ArrayList<SortModel> contacts = ContactUtils.getAllContacts(_mActivity);
        Log.e("ADB", "contacts:" + contacts.toString());
        //封装ListView中的各项数据
        SourceDateList = filledData(contacts);
        //根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        adapter.updateListView(SourceDateList);
    }

    /**
     * 为联系人填充排序首字母
     */
    private List<SortModel> filledData(ArrayList<SortModel> date) {
        // Each contact is copied into a new SortModel with only its name, phone and computed sort
        // letter.
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).getName());
            sortModel.setPhone(date.get(i).getPhone());
            //汉字转换成拼音
            String sortString = characterParser.getSelling(date.get(i).getName()).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                // 正则表达式，判断首字母是否是英文字母
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                // Any first character outside A-Z, such as a digit or symbol, is grouped under
                // "#".
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * 根据关键词筛选
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();
        // An empty query shows the whole list. The filtered list is then SourceDateList itself, so
        // the sort below works on the source list in place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                // A contact matches if its name contains the query or its pinyin spelling starts
                // with it. Both checks are case-sensitive.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        //根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // The floating header takes the first result's letter. With no results it keeps its
        // previous letter while the list empties.
        if (!filterDateList.isEmpty()) {
            tv_suspension.setText(filterDateList.get(0).getSortLetters());
        }
        adapter.updateListView(filterDateList);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }
}
