/*
 * Shows a card image decoded from a base64 fragment argument and a card number split into editable
 * digit groups, so the user can confirm or correct the number. onViewCreated, and onHiddenChanged
 * each time the fragment is shown again, read the arguments, decode the image, split the number
 * and build one EditText per group. The Next click joins the groups and checks that the result is
 * 14 to 19 characters long. It then sends an asynchronous card-bin request whose bizCode comes
 * from the bind parameters or the bind source. A success switches to the identity-check fragment
 * with a bundle, and a failure raises an alert. Two fields link these steps: setCardView fills
 * editTexts for checkCardNums to read, and onClick stores nums for handleCheckCardBinSuccess to
 * read.
 */
package com.velvilor.wallet.bindcard.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.util.SPCryptoUtil;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.bindcard.request.SPCheckBinReq;
import com.velvilor.wallet.bindcard.respone.SPBindCardCheckBinResp;
import com.velvilor.wallet.bindcard.utils.SPBindCardEventDot;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.framework.utils.SPUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class SPUploadAndRecognitionFragment extends SPBaseFragment implements
        View.OnClickListener {

    private Button btn_next;
    /**
     * Filled only when decodeImgSource returns a bitmap; otherwise it keeps whatever image it
     * already shows.
     */
    private ImageView mBankCardImg;

    /**
     * Compared against SPCashierType values in checkBizCode and handleCheckCardBinSuccess to
     * choose the bizCode and to decide when to block a card.
     */
    private String mBindCardSource;

    private boolean isFromH5;

    private String h5CallBack;

    private String mImgSource;

    private String mCardNum;

    private LinearLayout mContainer;

    /**
     * Joined card digits from the last accepted Next click; the asynchronous success handler reads
     * it again to fill "bank_number".
     */
    private StringBuffer nums;

    /**
     * Rebuilt by every setCardView call, holding exactly the EditTexts now in mContainer, in
     * display order.
     */
    private ArrayList<EditText> editTexts;

    /**
     * When equal to "new_bindcard_type", both checkBizCode and handleCheckCardBinSuccess take
     * their separate branch for that flow.
     */
    private String bindCardType;

    private String certNo;
    private String trueName;
    private SPBindCardParam bindCardParams;

    @Override
    public void onCreate(Bundle savis) {
        super.onCreate(savis);
        // Clears FLAG_SECURE on the host activity's window, so this screen's contents are no
        // longer excluded from screenshots and screen recording.
        this.getBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater infalter, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(R.layout.wifipay_activity_upload_recognition);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Every argument is read before the views are built, because the image and the number
        // groups below depend on imgSource and bankCardNum.
        bindCardType = getArguments().getString("bindCardType");
        mBindCardSource = this.getArguments().getString("mBindCardSource");
        bindCardParams = (SPBindCardParam) getArguments().getSerializable("bindcardParams");
        certNo = getArguments().getString("certNo");
        trueName = getArguments().getString("trueName");
        isFromH5 = getArguments().getBoolean("isFromH5");
        h5CallBack = getArguments().getString("h5CallBack");
        mImgSource = getArguments().getString("imgSource");
        mCardNum = getArguments().getString("bankCardNum");
        btn_next = (Button) rootView.findViewById(R.id.wifipay_confirm_btn_next);
        SPThemeHelper.setButtonBackGround(btn_next);
        SPThemeHelper.setButtonTextColor(btn_next);
        mContainer = (LinearLayout) rootView.findViewById(R.id.ll_cardNum_container);
        mBankCardImg = (ImageView) rootView.findViewById(R.id.wifipay_show_photo_front);
        btn_next.setOnClickListener(this);
        certNo = getArguments().getString("certNo");
        trueName = getArguments().getString("trueName");
        isFromH5 = getArguments().getBoolean("isFromH5");
        h5CallBack = getArguments().getString("h5CallBack");
        mImgSource = getArguments().getString("imgSource");
        mCardNum = getArguments().getString("bankCardNum");
        SPLog.d("DEPOSIT_TAG", "UploadAndRecognitionFragment oncreate");
        //设置卡图片
        Bitmap img = decodeImgSource(mImgSource);
        if (img != null) {
            mBankCardImg.setImageBitmap(img);
        }
        // A null or empty bankCardNum yields a null list, which setCardView turns into a single
        // blank EditText.
        ArrayList<String> numsArray = spliteCardNum(mCardNum);
        setCardView(numsArray, mContainer);
        String title = getBaseActivity().getString(R.string.wifipay_confirm);
        getBaseActivity().setTitleContent(title);
        getBaseActivity().setTitleRightVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-shown: repeats the onViewCreated setup. The container was emptied on hide, so the
        // groups are rebuilt from the current arguments rather than appended twice.
        if (!hidden) {
            certNo = getArguments().getString("certNo");
            trueName = getArguments().getString("trueName");
            isFromH5 = getArguments().getBoolean("isFromH5");
            h5CallBack = getArguments().getString("h5CallBack");
            mImgSource = getArguments().getString("imgSource");
            mCardNum = getArguments().getString("bankCardNum");
            SPLog.d("DEPOSIT_TAG", "UploadAndRecognitionFragment oncreate");
            //设置卡图片
            Bitmap img = decodeImgSource(mImgSource);
            if (img != null) {
                mBankCardImg.setImageBitmap(img);
            }
            ArrayList<String> numsArray = spliteCardNum(mCardNum);
            setCardView(numsArray, mContainer);
            String title = getBaseActivity().getString(R.string.wifipay_confirm);
            getBaseActivity().setTitleContent(title);
            getBaseActivity().setTitleRightVisibility(View.GONE);

        } else {
            // setCardView only appends views, so the container must be emptied here; otherwise
            // showing the fragment again would duplicate every group.
            mContainer.removeAllViews();
        }

    }

    //对cardNum进行切割，组装成list
    private ArrayList<String> spliteCardNum(String cardNum) {
        ArrayList<String> numsList = null;
        if (!TextUtils.isEmpty(cardNum)) {
            String[] nums_str = cardNum.split(" ");
            if (nums_str != null && nums_str.length > 0) {
                numsList = new ArrayList<String>();
                Collections.addAll(numsList, nums_str);
            }
        }
        // Needs at least two groups; a single group of two or fewer characters stays on its own.
        if (numsList != null && numsList.size() > 1) {
            String lastStr = numsList.get(numsList.size() - 1);
            if (lastStr.length() <= 2) {
                numsList.remove(numsList.size() - 1);
                numsList.set(numsList.size() - 1, numsList.get(numsList.size() - 1) + lastStr);
            }
        }
        return numsList;
    }

    //根据list 里的元素组装editText进行展示
    private void setCardView(ArrayList list, LinearLayout container) {
        editTexts = new ArrayList<EditText>();
        if (list == null) {
            EditText editText = new EditText(getActivity());
            LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            vlp.weight = 1;
            vlp.gravity = Gravity.CENTER;
            editText.setTextColor(getResources().getColor(R.color.wifipay_list_primary_text_color_normal));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                editText.setBackground(null);
            } else {
                editText.setBackgroundDrawable(null);
            }
            editText.setGravity(Gravity.CENTER);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setMaxLines(1);
            editText.getPaint().setFakeBoldText(true);
            container.addView(editText, vlp);
            editTexts.add(editText);
        } else {
            for (int i = 0; i < list.size(); i++) {
                EditText editText = new EditText(getActivity());
                LinearLayout.LayoutParams vlp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                vlp.weight = 1;
                vlp.gravity = Gravity.CENTER;
                // Empty groups, which come from doubled spaces, are left without text rather than
                // set to "".
                if (!TextUtils.isEmpty(list.get(i).toString())) {
                    editText.setText(list.get(i).toString());
                }
                editText.setTextColor(getResources().getColor(R.color.wifipay_list_primary_text_color_normal));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    editText.setBackground(null);
                } else {
                    editText.setBackgroundDrawable(null);
                }
                editText.setGravity(Gravity.CENTER);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setMaxLines(1);
                editText.getPaint().setFakeBoldText(true);
                TextView line = new TextView(getActivity());
                LinearLayout.LayoutParams lineParms = new LinearLayout.LayoutParams(
                        1, LinearLayout.LayoutParams.MATCH_PARENT);
                // Dividers go into the container but not into editTexts, so checkCardNums reads
                // digits only.
                line.setBackgroundColor(getResources().getColor(R.color.wifipay_line_dbdbdb));
                container.addView(editText, vlp);
                container.addView(line, lineParms);
                editTexts.add(editText);

            }
        }
    }


    @Override
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        if (v.getId() == R.id.wifipay_confirm_btn_next) {
            // Example: groups "6222","0212","3456","789012" join to 18 characters, which passes.
            // 13 characters shows the too-short toast, and 20 shows the too-long toast.
            nums = checkCardNums(editTexts);
            // A null result happens only when editTexts is null or empty; it counts as too short.
            if (nums == null || nums.toString().trim().length() < 14) {
                Toast.makeText(getBaseActivity(), R.string.wifipay_cardnumber_toshort, Toast.LENGTH_LONG).show();
                return;
            } else if (nums != null && nums.toString().trim().length() > 19) {
                Toast.makeText(getBaseActivity(), SPResourcesUtil.getString(R.string.wifipay_cardnumber_tolong), Toast.LENGTH_LONG).show();
                return;
            }
            checkCardBin(nums.toString().trim());
            // The click event is logged right after the request is sent, before any response
            // arrives.
            clickNextEvent();
        }

    }

    private void clickNextEvent() {

        // bindCardParams supplies the scene and merchant id for the event's source tag.
        SPBindCardEventDot.ocrNextStep(getBaseActivity(), getActivity().getClass().getSimpleName(),
                SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), bindCardParams.getBindCardScene(), "5.0.3", bindCardParams.getMerchantId()));
    }

    /**
     * Concatenates each box's trimmed text with no separator; spaces typed inside a box are kept.
     * Returns null for a null or empty list.
     */
    private StringBuffer checkCardNums(ArrayList<EditText> mList) {
        StringBuffer nums = null;
        if (mList != null && mList.size() > 0) {
            nums = new StringBuffer();
            for (int i = 0; i < mList.size(); i++) {
                nums.append(mList.get(i).getText().toString().trim());
            }
        }

        return nums;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void checkCardBin(String cardNo) {
        // The progress shown here is dismissed by handleCheckCardBinSuccess or
        // handleCheckCardBinFail. An error code in the general network list reaches neither of
        // them from this callback.
        showProgress();
        SPCheckBinReq postmanCheckBinReq = new SPCheckBinReq();
        postmanCheckBinReq.addParam("cardNo", cardNo);
        // bindCardParams is dereferenced in clickNextEvent without a null check, so the
        // arguments must carry "bindcardParams".
        postmanCheckBinReq.addParam("bizCode", checkBizCode());
        SPINetCall netCall = postmanCheckBinReq.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPBindCardCheckBinResp>() {
            @Override
            public void onSuccess(SPBindCardCheckBinResp checkBinResp,
                                  Object customObject) {
                handleCheckCardBinSuccess(checkBinResp);
            }

            @Override
            public boolean onFail(final SPError error, Object customObject) {
                // Only codes outside the general network error list are handled here, and true is
                // returned for them. Listed codes return false and are not handled in this
                // fragment.
                if (!SPNetHelper.getGeneralNetErrorCodeList().contains(error.getCode())) {
                    //其它错误需要处理
                    handleCheckCardBinFail(error);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The first match wins. A non-empty bizCode in bindCardParams comes first. Next, the
     * "new_bindcard_type" flow maps the deposit and transfer sources to lowercase type names and
     * leaves everything else as "DEFAULT_PAY". Otherwise a non-empty source maps deposit, transfer
     * and withdraw to lowercase names, callapppay to "DEFAULT_PAY", and anything else to "sign".
     * An empty source gives "DEFAULT_PAY". Example: an older flow with the WITHDRAW source sends
     * WITHDRAW's type in lowercase.
     */
    private String checkBizCode() {
        String bizCode = "DEFAULT_PAY";
        if (bindCardParams != null && !TextUtils.isEmpty(bindCardParams.getBizCode())) {
            bizCode = bindCardParams.getBizCode();
        } else if (TextUtils.equals(bindCardType, "new_bindcard_type")) {
            if (!TextUtils.isEmpty(mBindCardSource)) {
                if (TextUtils.equals(mBindCardSource, SPCashierType.CALLAPPPAY.getType())) {
                    bizCode = "DEFAULT_PAY";
                } else if (TextUtils.equals(mBindCardSource, SPCashierType.NEWCARDPAY.getType())) {
                    bizCode = "DEFAULT_PAY";
                } else if (TextUtils.equals(mBindCardSource, SPCashierType.NEWDEPOSITPAY.getType())) {
                    bizCode = SPCashierType.DEPOSIT.getType().toLowerCase(Locale.ROOT);
                } else if (TextUtils.equals(mBindCardSource, SPCashierType.NEWTRANSFERPAY.getType())) {
                    bizCode = SPCashierType.TRANSFER.getType().toLowerCase(Locale.ROOT);
                }
            }
        } else if (!TextUtils.isEmpty(mBindCardSource)) {
            if (TextUtils.equals(mBindCardSource, SPCashierType.CALLAPPPAY.getType())) {
                bizCode = "DEFAULT_PAY";
            } else if (TextUtils.equals(mBindCardSource, SPCashierType.DEPOSIT.getType())) {
                bizCode = SPCashierType.DEPOSIT.getType().toLowerCase(Locale.ROOT);
            } else if (TextUtils.equals(mBindCardSource, SPCashierType.TRANSFER.getType())) {
                bizCode = SPCashierType.TRANSFER.getType().toLowerCase(Locale.ROOT);
            } else if (TextUtils.equals(mBindCardSource, SPCashierType.WITHDRAW.getType())) {
                bizCode = SPCashierType.WITHDRAW.getType().toLowerCase(Locale.ROOT);
            } else {
                bizCode = "sign";
            }
        }

        return bizCode;
    }

    /**
     * Dismisses progress first. A null response does nothing further, so the user stays on this
     * screen.
     */
    public void handleCheckCardBinSuccess(SPBindCardCheckBinResp checkBinResp) {
        dismissProgress();
        if (checkBinResp != null) {
            // In the new flow any card of type "CR" is rejected. The bundle passed on is fresh and
            // holds only the action, the OCR marker and any bank protocols.
            if (TextUtils.equals(bindCardType, "new_bindcard_type")) {
                if (checkBinResp.resultObject != null && "CR".equals(checkBinResp.resultObject.cardType)) {
                    alert(getResources().getString(R.string.wifipay_bindcard_un_support));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bindcard_action", bindCardType);
                    bundle.putString("ocr_bindcard", "ocr");
                    if (checkBinResp.resultObject != null) {
                        bundle.putSerializable("user_protocol", (Serializable) checkBinResp.resultObject.bankProtocols);
                    }
                    onSwitch(R.id.wifipay_fragment_identity_check, bundle);
                }
            } else {
                // In the other flow a "CR" card is rejected only for the deposit, transfer and
                // withdraw sources. Other sources go on to identity check with that card.
                if (checkBinResp.resultObject != null && "CR".equals(checkBinResp.resultObject.cardType)
                        && (SPCashierType.DEPOSIT.getType().equals(mBindCardSource) || SPCashierType.TRANSFER.getType().equals(mBindCardSource)
                        || SPCashierType.WITHDRAW.getType().equals(mBindCardSource))) { //取现，充值，转账
                    alert(getResources().getString(R.string.wifipay_bindcard_un_support));
                } else {
                    // Copies all of this fragment's arguments, then overwrites or adds the
                    // confirmed number, the identity fields, the SMS flag and the whole bin
                    // response.
                    Bundle bundle = new Bundle(getArguments());
                    bundle.putString("bank_number", nums.toString().trim());
                    bundle.putString("trueName", trueName);
                    bundle.putString("certNo", certNo);
                    bundle.putString("bindcardsource", mBindCardSource);
                    bundle.putString("cardNeedSms", checkBinResp.resultObject != null ? checkBinResp.resultObject.needSendSms : null);
                    bundle.putSerializable("cardbin", checkBinResp);
                    bundle.putString("ocr_bindcard", "ocr");
                    if (checkBinResp != null && checkBinResp.resultObject != null) {
                        bundle.putSerializable("user_protocol", (Serializable) checkBinResp.resultObject.bankProtocols);
                    }
                    onSwitch(R.id.wifipay_fragment_identity_check, bundle);
                }

            }
        }

    }

    /**
     * Returns true only for CARDNO_ERROR and NOT_SUPPORT_BIND_HPS; any other SPError still shows
     * its message, but the method returns false. A non-SPError argument only dismisses progress.
     */
    public boolean handleCheckCardBinFail(Object resultObject) {
        dismissProgress();
        if (resultObject != null && resultObject instanceof SPError) {
            SPError error = (SPError) resultObject;
            if (SPResponseCode.CARDNO_ERROR.getCode().equals(error.getCode()) || SPResponseCode.NOT_SUPPORT_BIND_HPS.getCode().equals(error.getCode())) {
                // the message may carry a help link after "|"
                String message = error.getMessage();
                if (message != null && message.contains("|")) {
                    // The split uses the first "|". Example: "Card not supported|link" gives the
                    // text "Card not supported" and the link "link"; any later "|" stays inside
                    // the link.
                    final String url = message.substring(message.indexOf("|") + 1, message.length());
                    String msg = message.substring(0, message.indexOf("|"));
                    bindCardErrorResolvent(msg, url);
                } else {
                    getBaseActivity().alert(message);
                }
                return true;
            } else {
                getBaseActivity().alert(error.getMessage());
            }
        }
        return false;
    }

    private void bindCardErrorResolvent(String msg, final String url) {
        alert(null, msg, SPResourcesUtil.getString(R.string.wifipay_alert_btn_resolvent), new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                toWebView(url);
            }
        }, SPResourcesUtil.getString(R.string.wifipay_alert_btn_i_know), null);
    }

    private void toWebView(String webLink) {
        SPWebUtil.startLocalBrowser(getBaseActivity(), webLink);
    }

    /**
     * A null string gives null, and so does a decode with no bytes. BitmapFactory.decodeByteArray
     * also returns null when the bytes are not a supported image, which the caller checks for.
     */
    private Bitmap decodeImgSource(String img) {
        Bitmap bitmap = null;
        if (img != null) {
            byte[] imgBytes = SPCryptoUtil.base64Decode(img);
            if (imgBytes.length > 0) {
                bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
            }
        }

        return bitmap;
    }

    /**
     * Goes back to the card-number fragment with no bundle and hides the soft keyboard.
     */
    public void onBackClick() {
        onSwitch(R.id.wifipay_fragment_card_number, null);
        SPUtil.hideKeyset(getBaseActivity());
    }

}
