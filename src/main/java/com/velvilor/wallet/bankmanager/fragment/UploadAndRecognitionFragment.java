/*
 * Holds the state of a card-number confirmation screen: a card image, a list of EditTexts in a
 * LinearLayout, a next button, the card number and image source, and pay, bind-card and H5 fields.
 * Every method forwards its receiver and arguments to x.v, x.l or x.z, each with its own integer.
 * Results from x.l are cast to the declared return type. The response callback ($1) and the
 * url-carrying dialog button ($2) keep this fragment in this$0.
 */
package com.velvilor.wallet.bankmanager.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvilor.wallet.bankmanager.bean.BindCardCheckBinResp;
import com.velvilor.wallet.bankmanager.bean.BindCardParams;
import com.velvilor.wallet.base.BaseFragment;
import com.velvilor.wallet.common.bean.StartPayParams;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;

public class UploadAndRecognitionFragment extends BaseFragment implements View.OnClickListener {

    private ImageView mBankCardImg;
    private Button btn_next;
    /**
     * checkCardNums reads a list of this same type and returns a StringBuffer.
     */
    private ArrayList<EditText> editTexts;
    private LinearLayout mContainer;
    private String mCardNum;
    private String mImgSource;
    private StartPayParams payParams;
    private BindCardParams bindCardParams;
    private String bindCardType;
    private String certNo;
    private String trueName;
    private String mBindCardSource;
    private boolean isFromH5;
    private String h5CallBack;
    private String fromExt;
    /**
     * StringBuffer is synchronized, unlike StringBuilder, and it matches the return type of
     * checkCardNums.
     */
    private StringBuffer nums;

    /**
     * Static, taking the fragment explicitly along with a url, with the same parameter order as
     * the $2 listener's fields.
     */
    static void access$000(UploadAndRecognitionFragment fragment, String url) {
        x.v(491, fragment, url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        x.v(504, this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The x.l result is cast to View, so any other type returned there throws
        // ClassCastException.
        return (View) x.l(505, this, inflater, container, savedInstanceState);
    }

    private void initView(View view) {
        x.v(498, this, view);
    }


    @Override
    public void onClick(View v) {
        x.v(503, this, v);
    }

    private void clickNextEvent() {
        x.v(496, this);
    }

    @Override
    public boolean onTitleLeftClick() {
        // The boolean from x.z is the answer given for the title-bar left click.
        return x.z(508, this);
    }

    @Override
    public void onResume() {
        x.v(507, this);
    }

    @Override
    public void onDestroy() {
        x.v(506, this);
    }

    /**
     * 校验卡bin
     *
     * @param params
     */
    private void checkCardBin(String params) {
        // Private, and takes the card value as a single String.
        x.v(494, this, params);
    }

    /**
     * 解析bin码
     *
     * @param cardBinResp
     */
    public void handleCheckCardBin(final BindCardCheckBinResp cardBinResp) {
        // Public while checkCardBin is private, so other classes can pass a BindCardCheckBinResp
        // straight in.
        x.v(502, this, cardBinResp);
    }

    /**
     * 显示一个或多个银行卡样式
     *
     * @param cards
     */
    private void setCardView(ArrayList<String> cards, LinearLayout containView) {
        // Takes the container as an argument rather than reading mContainer, so any LinearLayout
        // can be filled.
        x.v(499, this, cards, containView);
    }

    private String checkBizCode() {
        // The x.l result is cast to String, and the result is passed to no other method shown
        // here.
        return (String) x.l(493, this);
    }

    /**
     * 将卡号分成多个banner
     *
     * @param cardValue
     * @return
     */
    private ArrayList<String> spliteCardNum(String cardValue) {
        // The cast to ArrayList<String> is unchecked. Generics are erased, so a list holding other
        // element types fails only when an element is read as a String.
        return (ArrayList<String>) x.l(500, this, cardValue);
    }

    private StringBuffer checkCardNums(ArrayList<EditText> editTexts) {
        return (StringBuffer) x.l(495, this, editTexts);
    }

    private Bitmap decodeImgSource(String pictureStr) {
        // Takes a String and returns a Bitmap cast from x.l.
        return (Bitmap) x.l(497, this, pictureStr);
    }

    /**
     * Both strings are passed on together with no check here.
     */
    private void bindCardErrorResolvent(String bizCode, String msg) { // 各种错误的处理方式
        x.v(492, this, bizCode, msg);
    }

    private void toWebView(String url) {
        // Has the same url parameter as access$000 and the $2 dialog listener.
        x.v(501, this, url);
    }

}
