/*
 * Builds a search bar with a history list. It inflates layout_search, applies the styled text
 * size, colour and hint to the input, loads up to ten records from RecordsDao into a
 * TagFlowLayout, and wires every control. Button clicks go to the package-private listener
 * classes, which reach back into the fields left package-private here: etSearch, tagFlowLayout,
 * mRecordsAdapter, mRecordsDao and the two callbacks. Whenever the DAO reports a change, initData
 * reloads recordList and refreshes the adapter. A global layout listener shows the more arrow only
 * while the list is limited and overflowing.
 */
package com.wellera.lvzhou.widget.searchview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.flowlayout.FlowLayout;
import com.wellera.lvzhou.widget.flowlayout.TagAdapter;
import com.wellera.lvzhou.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Android自定义View 流式布局FlowLayout实现历史搜索记录
 */

public class SearchView extends LinearLayout {
    private Context context;
    private Float textSizeSearch;
    private String textHintSearch;
    private int searchBlockHeight;
    private int searchBlockColor;
    private int textColorSearch;
    private ImageView searchBack;
    private TextView tvSearch;
    private LinearLayout mHistoryContent;
    EditText etSearch;
    private ImageView clearAllRecords;
    private ImageView moreArrow;
    /**
     * Maximum number of records fetched for display on each load.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;
    /**
     * The adapter is built on this same list instance, so initData clears and refills it in place
     * instead of replacing it.
     */
    private List<String> recordList = new ArrayList<>();
    TagFlowLayout tagFlowLayout;
    TagAdapter mRecordsAdapter;
    RecordsDao mRecordsDao;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
        init();
    }

    public SearchView(Context context, AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(context, attrs);
        init();
    }

    /**
     * 初始化属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SearchView);
        // Attributes are read by index into the styleable array, so the indices must match its
        // declared order. The text size default is 20sp converted to pixels, which initView then
        // applies with COMPLEX_UNIT_PX.
        textSizeSearch = a.getDimension(20, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics()));
        textColorSearch = a.getColor(18, context.getResources().getColor(R.color.gray60));
        textHintSearch = a.getString(19);
        searchBlockHeight = a.getInteger(13, 150);
        searchBlockColor = a.getColor(12, context.getResources().getColor(R.color.colorPrimary));
        a.recycle();
    }

    /**
     * 初始化
     */
    private void init() {
        // Order matters here. The views must exist before initData toggles mHistoryContent, and
        // the DAO must exist before initData queries it. The adapter is created afterwards, so the
        // first initData skips its adapter refresh, and the adapter starts from the already filled
        // recordList.
        initView();
        mRecordsDao = new RecordsDao(context);
        initData();
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String recordName) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_history, tagFlowLayout, false);
                tv.setText(recordName);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(mRecordsAdapter);
        //返回按钮点击事件
        searchBack.setOnClickListener(new BackClickListener(this));
        // 清空所有记录
        clearAllRecords.setOnClickListener(new ClearAllClickListener(this));
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter triggers a search, so one key press searches once.
                // Returning false leaves the key event unconsumed for the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String trim = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(trim))
                        mRecordsDao.addRecords(trim);
                    if (mCallBack != null)
                        mCallBack.SearchAction(trim);
                }
                return false;
            }
        });
        // 搜索按钮点击事件
        tvSearch.setOnClickListener(new SearchClickListener(this));
        tagFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isOverFlow = tagFlowLayout.isOverFlow();
                // For example, while the limit is on and isOverFlow reports true, the arrow shows;
                // after the more arrow turns the limit off, the next layout pass hides it.
                if (tagFlowLayout.isLimit() && isOverFlow)
                    moreArrow.setVisibility(VISIBLE);
                else
                    moreArrow.setVisibility(GONE);
            }
        });
        moreArrow.setOnClickListener(new MoreArrowClickListener(this));
        // item 点击监听
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // position indexes recordList, which matches the adapter's data because initData
                // refreshes both together.
                String recordName = recordList.get(position).trim();
                //点击时，将该条记录内容赋值到搜索框，并把光标移动到末尾，然后进行搜索动作回调
                etSearch.setText("");
                etSearch.setText(recordName);
                etSearch.setSelection(etSearch.length());
                if (mCallBack != null)
                    mCallBack.SearchAction(recordName);
            }
        });
        // item 长按监听
        tagFlowLayout.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, int position) {
                // The record is deleted straight away after the toast; unlike clear-all, there is
                // no dialog.
                ToastUtils.showShort("确定要删除该条历史记录？");
                mRecordsDao.deleteRecord(recordList.get(position));
            }
        });
        // 设置数据变化 重新获取数据
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                // Reloading here keeps recordList, the history block's visibility and the adapter
                // in step with the database after each change the DAO reports.
                initData();
            }
        });
    }

    /**
     * 初始化 View
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_search, this);
        searchBack = findViewById(R.id.iv_back);
        etSearch = findViewById(R.id.et_search);
        etSearch.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSearch);
        etSearch.setTextColor(textColorSearch);
        etSearch.setHint(textHintSearch);
        tvSearch = findViewById(R.id.tv_search);
        tagFlowLayout = findViewById(R.id.fl_search_records);
        clearAllRecords = findViewById(R.id.clear_all_records);
        moreArrow = findViewById(R.id.iv_arrow);
        mHistoryContent = findViewById(R.id.ll_history_content);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Fetches up to DEFAULT_RECORD_NUMBER records; the history block is hidden when none come
        // back and shown otherwise.
        List<String> records = mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER);
        recordList.clear();
        recordList.addAll(records);
        if (recordList == null || recordList.size() == 0) {
            mHistoryContent.setVisibility(GONE);
        } else {
            mHistoryContent.setVisibility(VISIBLE);
        }
        // The adapter is null only during the first call from init, before it has been created.
        if (mRecordsAdapter != null) {
            mRecordsAdapter.setData(recordList);
            mRecordsAdapter.notifyDataChanged();
        }
    }

    /**
     * Optional; the Enter key, the search button and tag taps all call it if it is set.
     */
    ICallBack mCallBack; //搜索按钮回调接口
    /**
     * Optional; only BackClickListener reads it.
     */
    BCallBack bCallBack;  //返回按钮回调接口

    public void setOnClickSearch(ICallBack iCallBack) {
        mCallBack = iCallBack;
    }

    public void setOnClickBack(BCallBack backCallBack) {
        bCallBack = backCallBack;
    }

}
