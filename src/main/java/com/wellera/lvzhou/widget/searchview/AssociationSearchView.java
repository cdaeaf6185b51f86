/*
 * Custom LinearLayout that inflates a search bar and a search-history block, using a text size,
 * color and hint read from XML attributes. History comes from a RecordsDao on "association.db".
 * initData loads up to DEFAULT_RECORD_NUMBER strings into recordList, and the TagAdapter shows
 * them in tagFlowLayout. Each change the DAO reports calls initData again, so saves and deletes
 * show up in the tags. Separate listener classes handle back, clear-all, search and the arrow
 * through the package-private fields. Results go out through ICallBack and BCallBack.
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.widget.flowlayout.FlowLayout;
import com.wellera.lvzhou.widget.flowlayout.TagAdapter;
import com.wellera.lvzhou.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */

public class AssociationSearchView extends LinearLayout {

    private static final String TAG = "SearchLayoutView";
    /**
     * Count passed to getRecordsByNumber on every reload.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;
    /**
     * Value in pixels: getDimension converts both the XML value and the 20sp default to px, which
     * is why initView applies it with COMPLEX_UNIT_PX.
     */
    private Float textSizeSearch;
    private int textColorSearch;
    private String textHintSearch;
    private ImageView clearAllRecords, searchBack, moreArrow;
    private TextView tvSearch;
    /**
     * Package-private, like tagFlowLayout, mRecordsDao, mRecordsAdapter and both callbacks, so the
     * listener classes in this package can reach them through owner.
     */
    EditText etSearch;
    private LinearLayout mHistoryContent;
    TagFlowLayout tagFlowLayout;
    private int searchBlockHeight;
    private int searchBlockColor;
    /**
     * The same list object is kept for the view's whole life. initData refills it in place, so the
     * adapter built over it always sees current data.
     */
    private java.util.List<String> recordList = new ArrayList<>();
    RecordsDao mRecordsDao;
    TagAdapter mRecordsAdapter;
    private Context context;
    ICallBack mCallBack;
    BCallBack bCallBack;

    public AssociationSearchView(Context context) {
        this(context, null);
    }


    /**
     * initAttrs must run before init, because initView uses the text size, color and hint that it
     * reads.
     */
    public AssociationSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
        init();
    }

    public AssociationSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(context, attrs);
        init();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Each value is read by its index into R.styleable.SearchView, so each index must match
        // that attribute's position in the array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchView);
        textSizeSearch = typedArray.getDimension(20, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics()));
        textColorSearch = typedArray.getColor(18, context.getResources().getColor(R.color.gray60));
        textHintSearch = typedArray.getString(19);
        searchBlockHeight = typedArray.getInteger(13, 150);
        searchBlockColor = typedArray.getColor(12, context.getResources().getColor(R.color.colorPrimary));
        typedArray.recycle();

    }

    private void init() {
        // initView goes first because initData sets the visibility of mHistoryContent, which must
        // already be found.
        initView();
        mRecordsDao = new RecordsDao(context, "association.db");
        // mRecordsAdapter is still null at this point, so this call only fills recordList and sets
        // the history visibility. The adapter created next is built over that list.
        initData();

        mRecordsAdapter = new TagAdapter<String>(recordList) {

            @Override
            public View getView(FlowLayout parent, int position, String record) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_history,
                        tagFlowLayout, false);
                tv.setText(record);
                return tv;
            }
        };
        tagFlowLayout.setAdapter(mRecordsAdapter);

        searchBack.setOnClickListener(new AssociationSearchView$2(this));

        clearAllRecords.setOnClickListener(new AssociationSearchView$3(this));
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles only ACTION_DOWN, so one Enter press is not handled again on key-up.
                // Returning false lets the EditText still process the key.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String searchContent = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchContent)) {
                        mRecordsDao.addRecords(searchContent);
                    }
                    if (mCallBack != null) {
                        mCallBack.SearchAction(searchContent);
                    }

                    ToastUtils.showShort("需要搜索的是" + etSearch.getText());
                }
                return false;
            }
        });

        tvSearch.setOnClickListener(new AssociationSearchView$5(this));

        // Runs on every layout pass. The arrow is shown only while the layout is limited and
        // isOverFlow reports overflow.
        tagFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean overFlow = tagFlowLayout.isOverFlow();
                if (tagFlowLayout.isLimit() && overFlow) {
                    moreArrow.setVisibility(VISIBLE);
                } else {
                    moreArrow.setVisibility(GONE);
                }
            }
        });

        //展开全部历史
        moreArrow.setOnClickListener(new AssociationSearchView$7(this));

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // position indexes recordList, which is also the adapter's data, so the tag and
                // the string match. A tag click searches without saving a new record.
                String content = recordList.get(position).trim();
                etSearch.setText("");
                etSearch.setText(content);
                etSearch.setSelection(etSearch.length());
                if (mCallBack != null) {
                    mCallBack.SearchAction(content);
                }

            }
        });

        tagFlowLayout.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View v, int position) {
                ToastUtils.showShort("确定要删除该条历史记录？");
                // Deletes by the record's string, not by its position. The tags refresh only
                // through the DAO change callback registered below.
                mRecordsDao.deleteRecord(recordList.get(position));
            }
        });

        // Registered after the adapter exists, so each reload from here also pushes the data into
        // mRecordsAdapter.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initData();
            }
        });

    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_search, this);
        searchBack = (ImageView) findViewById(R.id.iv_back);
        etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSearch);
        etSearch.setTextColor(textColorSearch);
        etSearch.setHint(textHintSearch);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.fl_search_records);
        clearAllRecords = (ImageView) findViewById(R.id.clear_all_records);
        moreArrow = (ImageView) findViewById(R.id.iv_arrow);
        mHistoryContent = (LinearLayout) findViewById(R.id.ll_history_content);

    }

    private void initData() {
        List<String> records = mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER);
        recordList.clear();
        recordList.addAll(records);
        LogUtils.e(TAG, recordList.size());
        // Example: an empty DAO gives size 0 and hides the whole history block; one record makes
        // it visible.
        if (recordList == null || recordList.size() == 0) {
            mHistoryContent.setVisibility(GONE);
        } else {
            mHistoryContent.setVisibility(VISIBLE);
        }
        if (mRecordsAdapter != null) {
            mRecordsAdapter.setData(recordList);
            mRecordsAdapter.notifyDataChanged();
        }

    }

    /**
     * Replaces any earlier callback. Null makes searches save-only, because every caller checks
     * for null.
     */
    public void setOnClickSearch(ICallBack callBack) {
        mCallBack = callBack;
    }

    public void setOnClickBack(BCallBack callBack) {
        bCallBack = callBack;
    }
}
