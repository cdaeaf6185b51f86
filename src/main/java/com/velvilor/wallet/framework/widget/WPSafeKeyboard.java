/*
 * Password keyboard that stacks a close-button layout over a WPKeyBoardTable and collects pressed
 * digits in a buffer of set length, six unless the wifipay_pwd_length attribute says otherwise.
 * The table calls addPassword and deletePassword here, and each call is relayed to the
 * onPasswordChanged listener. When the buffer fills, the joined password goes to onCompleted and a
 * hide is posted. hide, show and the close button keep mIsShowing in step with visibility, and
 * init() empties the buffer and loads a new key set into the same table.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.wellera.lvzhou.R;
import com.velvilor.wallet.common.bean.KeyInfo;
import com.velvilor.wallet.framework.utils.MiscUtils;
import com.velvilor.wallet.framework.utils.WeakHandler;

import java.util.ArrayList;
import java.util.List;

public class WPSafeKeyboard extends LinearLayout implements WPKeyBoardTable.onKeyClick {

    public interface onPasswordChanged {

        public void addPassword();

        public void deletePassword(boolean clearAll);

        /**
         * 成功回调
         *
         * @param isSuccess  flag
         * @param resultCode code
         * @param resultMsg  message
         */
        public void onCompleted(boolean isSuccess, String resultCode, String resultMsg);

        public void onCompletedAdd();
    }

    private static final int DEFAULT_PWD_LENGTH = 6;

    private static final String TASK_TICKET_ID = "ticket";

    /**
     * Digits entered so far; created on the first key press and reset to null by init.
     */
    private ArrayList<String> mPwdBuffer;

    /**
     * Must be set before a delete key is pressed or the buffer is full, since those paths call it
     * without a null check.
     */
    private onPasswordChanged mListener;

    private boolean mHidePassword;

    /**
     * @Fields COLUMN : 键盘每行的列数
     */
    private static final int COLUMN = 3;

    /**
     * @Fields ROW : 默认显示的行数，共4行
     */
    private static final int ROW = 4;
    /**
     * @Fields mKeyTable : 显示键盘的表格
     */
    private WPKeyBoardTable mKeyTable;

    private int mPwdLength = DEFAULT_PWD_LENGTH;

    private boolean mIsShowing = true;

    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {

        private String resultCode;
        private String resultMsg;

        @Override
        public boolean handleMessage(Message msg) {
           return false;
        }
    });

    private String mTicket;

    public WPSafeKeyboard(Context context) {
        this(context, null);
    }

    public WPSafeKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public WPSafeKeyboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs, defStyle);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.wifipay_safe_keyboard, defStyle, 0);

        // Only attributes present in the XML are visited, so mPwdLength keeps its default when the
        // attribute is absent.
        final int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.wifipay_safe_keyboard_wifipay_pwd_length:
                    mPwdLength = typedArray.getInt(attr, DEFAULT_PWD_LENGTH);
                    break;
            }
        }

        typedArray.recycle();

        List<KeyInfo> datas = initRandomNumber();
        initView(context, datas);
    }

    /**
     * select the real data from random source
     *
     * @return KeyInfo list
     */
    private List<KeyInfo> initRandomNumber() {
        List<KeyInfo> list = null;
        // A non-empty list from KeyInfo.getNumbers is passed to selectKeys; otherwise the
        // no-argument selectKeys is used.
        ArrayList<KeyInfo> nums = KeyInfo.getNumbers();

        if (nums != null && nums.size() > 0) {
            list = KeyInfo.selectKeys(nums);
        } else {
            list = KeyInfo.selectKeys();
        }
        return list;
    }

    private void initView(Context context, List<KeyInfo> datas) {
        LayoutInflater.from(context).inflate(R.layout.wifipay_input_password_layout, this);
        View closeBtn = findViewById(R.id.wifipay_btn_close);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(mCloseClick);
        }

        // The key table is built from the chosen key set below the close button, and this view
        // becomes its listener.
        setOrientation(VERTICAL);
        mKeyTable = new WPKeyBoardTable(context, ROW, COLUMN, datas);
        mKeyTable.setId(R.id.wifipay_widget_keytable);
        // The table spans the full width and is 220 dp tall.
        addView(mKeyTable, new LayoutParams(LayoutParams.MATCH_PARENT, MiscUtils.dp2px(context, 220)));

        mKeyTable.setListener(this);

    }

    @Override
    public void addPassword(String s) {

        // The listener hears of every press, including presses once the buffer is full.
        if (mListener != null) {
            mListener.addPassword();
        }

        if (mPwdBuffer == null) {
            mPwdBuffer = new ArrayList<String>();
        }
        // 可以输入
        if (mPwdBuffer.size() < mPwdLength) {
            mPwdBuffer.add(s);

            // 输入完成
            if (mPwdBuffer.size() == mPwdLength) {
                String password = getPassword();
                clearPassword();
                if (mListener != null) {
                    mListener.onCompleted(true, "succ", password);
                    mHandler.postDelayed(new WPSafeKeyboard$3(this), 80);
                }
            }
        } else {// 已经输入完成
            mListener.deletePassword(true);
        }

    }

    /**
     * @param clearAll 是否删除所有密码
     */
    @Override
    public void deletePassword(boolean clearAll) {
        if (mPwdBuffer == null) {
            mPwdBuffer = new ArrayList<String>();
        }
        int current = mPwdBuffer.size();

        // With three digits and clearAll false, the last digit is removed and the listener gets
        // deletePassword(false). With one digit, or clearAll true, everything is cleared and it
        // gets deletePassword(true); the key table always passes true.
        if (current > 1 && !clearAll) {
            current = current - 1;
            mPwdBuffer.remove(current);
            mListener.deletePassword(false);
        } else {
            mPwdBuffer.clear();
            mListener.deletePassword(true);
        }
    }

    public String getPassword() {
        // Digits are joined in entry order; a null buffer gives "".
        StringBuilder sb = new StringBuilder();
        if (mPwdBuffer == null) {
            return sb.toString();
        }
        for (String item : mPwdBuffer) {
            sb.append(item);
        }
        return sb.toString();
    }

    /**
     * mIsShowing is kept current by hide and show, so isShowing reports the last of the two.
     */
    public void hide() {
        if (mIsShowing) {
            setVisibility(View.GONE);
            mIsShowing = false;
        }
    }

    /**
     * The table keeps its views; only their tags and labels change.
     */
    public void init() {
        mPwdBuffer = null;
        List<KeyInfo> datas = initRandomNumber();
        mKeyTable.resetInit(datas);
    }

    public boolean isShowing() {
        return mIsShowing;

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public void setListener(onPasswordChanged listener) {
        this.mListener = listener;
    }

    /**
     * Unlike hide, this always sets visibility, even when the keyboard is already showing.
     */
    public void show() {
        setVisibility(View.VISIBLE);
        mIsShowing = true;
    }

    private OnClickListener mCloseClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            hide();
        }
    };

    private void clearPassword() {
        if (mPwdBuffer != null) {
            mPwdBuffer.clear();
        }
    }

}
