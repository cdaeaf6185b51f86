/*
 * Shows the user's payment cards in a window 90% of the screen width and returns the card that is
 * tapped. initView reads the card list and options from the intent. It orders the list so usable
 * cards come first, each group by ascending seqNum, optionally appends an add-card entry, and
 * refreshes the inner adapter; onNewIntent repeats this for a new intent. The adapter sets each
 * row's state from the card's enabled flag, its type and transfer mode, and it marks the card
 * whose seqNum equals defaultSeqNo. Tapping a row or backing out both end in giveUpTransaction,
 * which returns result code 2 with the chosen card or null.
 */
package com.velvilor.wallet.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public class SPSelectCardActivity extends SPBaseActivity {
    private static final String TAG = "SelectCardActivity == %s";
    private static final String POSITION = "POSITION";
    /**
     * Backing list for the adapter. initView clears and refills it in place, so the adapter keeps
     * the same reference.
     */
    private ArrayList<SPPayCard> mList = new ArrayList<SPPayCard>();
    private SelectCardAdapter mAdapter;
    private TextView mTextPayAmount;
    private static final float SCALE = 0.9f;
    /**
     * seqNum of the card shown as selected. It is 0 when "DEFAULT_PAY" is absent and is updated
     * when a row is tapped.
     */
    private int defaultSeqNo;
    /**
     * When non-null, back asks for confirmation first. When it equals the TRANSFER type, the
     * transfer rules for rows and the amount line apply.
     */
    private String mCashierType;
    /**
     * Balance text passed to card.getName and to the balance reminder.
     */
    private String balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager manager = this.getWindowManager();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = (int) (manager.getDefaultDisplay().getWidth() * SCALE);
        this.getWindow().setAttributes(params);
        setTitleBarVisibility(View.GONE);
        setContentView(R.layout.wifipay_activity_select_card);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            setFinishOnTouchOutside(false);
        }
        mTextPayAmount = (TextView) findViewById(R.id.wifipay_select_card_amount);
        ListView listView = (ListView) findViewById(R.id.wifipay_select_card_list);
        mAdapter = new SelectCardAdapter(this);
        listView.setAdapter(mAdapter);
        initView();
    }

    private void initView() {
        // Cleared first so that a second call from onNewIntent does not duplicate rows.
        mList.clear();
        boolean addCard = getIntent().getBooleanExtra("add_card", true);
        ArrayList<SPPayCard> cardInfos = (ArrayList<SPPayCard>) getIntent()
                .getSerializableExtra("card_list");
        String type = getIntent().getStringExtra("select_card_type");
        defaultSeqNo = getIntent().getIntExtra("DEFAULT_PAY", 0);
        mCashierType = getIntent().getStringExtra("_transaction_type");
        balance = getIntent().getStringExtra("sp_balance");
        // The list is sorted before the add-card entry is appended, so that entry always stays
        // last.
        sort(cardInfos);
        if (addCard) { // 是否显示新增卡
            // "add_card" defaults to true. A null list is replaced so the entry can still be
            // added; with no cards, only the add row is shown. No entry is added for the
            // PAYMENTCODE type.
            if (cardInfos == null) {
                cardInfos = new ArrayList<SPPayCard>(1);
            }
            if (!SPCashierType.PAYMENTCODE.getType().equals(type))
                cardInfos.add(SPPayCard.newCard(type));
        }
        if (cardInfos != null) {
            mList.addAll(cardInfos);
        }

        showPayAmount();
        mAdapter.notifyDataSetChanged();
    }

    private void showPayAmount() {
        // Hidden by default. It is shown only in transfer mode when no listed card is enabled,
        // with the "_transaction_amount" extra formatted into the subtitle. The loop stops at the
        // first enabled card, so enable is only ever 0 or 1.
        mTextPayAmount.setVisibility(View.GONE);
        if (isTransfer()) {
            if (mList == null || mList.isEmpty()) {
                return;
            }
            int enable = 0;
            for (SPPayCard payCard : mList) { // 是否存在可用的支付卡
                if (payCard.isEnable()) {
                    enable++;
                    break;
                }
            }
            if (enable == 0) {
                mTextPayAmount.setText(String.format(getString(R.string.wifipay_transfer_sub_title),
                        getIntent().getStringExtra("_transaction_amount")));
                mTextPayAmount.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 排序(不可用的卡往后排)
     *
     * @param cardInfos
     */
    private void sort(List<SPPayCard> cardInfos) {
        if (cardInfos == null || cardInfos.size() <= 1)
            return;

        // First orders all cards by ascending seqNum, then partitions the list in place with two
        // list iterators. front walks forward past enabled cards and back walks backward past
        // disabled cards. When front rests on a disabled card while back rests on an enabled one,
        // the two are swapped through set.
        Collections.sort(cardInfos, new DescSeqNum());
        // 不可用的卡调整到后面
        int size = cardInfos.size();
        ListIterator<SPPayCard> frontIter = cardInfos.listIterator();
        ListIterator<SPPayCard> backIter = cardInfos.listIterator(size);
        SPPayCard fronNextCard = null;
        SPPayCard backPreviousCard = null;
        int frontIndex = 0;
        int backIndex = size;
        boolean needSort=false;
        // Trace with seqNums 1 (enabled), 2 (disabled), 3 (enabled), 4 (disabled). Pass one reads
        // indexes 0 and 3 and makes no swap. Pass two reads index 1 (disabled) and index 2
        // (enabled) and swaps them, giving 1,3,2,4. The gap 2−1 is 1, so the loop stops.
        do {
            // A pointer advances on the first pass (null) or when its current card is already in
            // the right group. After a swap both held cards are exchanged, so both pointers
            // advance on the next pass.
            if (fronNextCard == null || fronNextCard.isEnable()) {
                frontIndex = frontIter.nextIndex();
                fronNextCard = frontIter.next();
            }
            if (backPreviousCard == null || !backPreviousCard.isEnable()) {
                backIndex = backIter.previousIndex();
                backPreviousCard = backIter.previous();
            }
            if (!fronNextCard.isEnable() && backPreviousCard.isEnable()) {
                frontIter.set(backPreviousCard);
                backIter.set(fronNextCard);
                SPPayCard card = fronNextCard;
                fronNextCard = backPreviousCard;
                backPreviousCard = card;
                needSort = true;
            }
        } while (backIndex - frontIndex > 1);

        // 未发生交换则无需再排序
        if (needSort) {
            // Turns frontIndex into the first index past the enabled block. In the trace, front
            // holds the enabled card 3 at index 1, so frontIndex becomes 2 and the blocks are
            // [1,3] and [2,4].
            if (fronNextCard.isEnable()) {
                frontIndex++;
            }
            List<SPPayCard> subList = cardInfos.subList(0, frontIndex);
            // Swaps break the seqNum order inside each block, so each block is sorted again; the
            // subList views write through to cardInfos.
            Collections.sort(subList, new DescSeqNum()); // 可用卡排序
            subList = cardInfos.subList(frontIndex, size);
            Collections.sort(subList, new DescSeqNum()); // 不可用卡排序
        }
    }

    /**
     * 按支付卡顺序 seqNum 比较
     */
    private static class DescSeqNum implements Comparator<SPPayCard> {
        @Override
        public int compare(SPPayCard lhs, SPPayCard rhs) {
            // The result is negative when lhs.seqNum is smaller, so the order is ascending, e.g. 3
            // before 5.
            return lhs.seqNum - rhs.seqNum;//默认排序方法是升序
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that initView reads the new extras instead of the launch
        // intent.
        setIntent(intent);
        initView();
    }

    @Override
    public void onBackPressed() {
        if (mCashierType != null) {
            alert("", getString(R.string.wifipay_give_up_transaction),
                    getString(R.string.wifipay_common_yes),
                    new SPAlertDialog.onPositiveListener() {
                        @Override
                        public void onPositive() {
                            giveUpTransaction(null);
                        }
                    }, getString(R.string.wifipay_common_no), null);
        } else {
            giveUpTransaction(null);
        }
    }

    private void giveUpTransaction(SPPayCard card) {
        Intent intent = new Intent();
        // card is null when backing out. Result code 2 is used both for a choice and for leaving;
        // the "card_current" extra tells them apart.
        intent.putExtra("card_current", card);
        setResult(2, intent);
        finish();
    }

    private boolean isTransfer() {
        return mCashierType != null
                && SPCashierType.TRANSFER.getType().equals(mCashierType);
    }

    /**
     * Reads the activity's mList, defaultSeqNo and balance directly, so it only needs a context to
     * inflate rows.
     */
    private class SelectCardAdapter extends BaseAdapter {
        private Context mContext;

        public SelectCardAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Rows are recycled. The holder is stored under wifipay_tag_1 at inflate time and
            // fetched back later, and a recycled row keeps whatever the previous card set unless a
            // branch below resets it.
            ViewHolder holder = null;
            if (view == null) {
                LayoutInflater inflateService = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflateService.inflate(R.layout.wifipay_activity_selectcard_item, null);
                holder = new ViewHolder();
                holder.bgLayout = (RelativeLayout) view.findViewById(R.id.wifipay_card_item);
                holder.mBankLogo = (ImageView) view.findViewById(R.id.wifipay_bank_logo);
                holder.mCardInfo = (TextView) view.findViewById(R.id.wifipay_card_item_info);
                holder.mCardRemindInfo = (TextView) view.findViewById(R.id.wifipay_card_item_remind_info);
                holder.mCardBtnSelect = (SPImageView) view.findViewById(R.id.wifipay_card_item_btn);
                holder.mCardIconBg = (FrameLayout) view.findViewById(R.id.wifipay_select_card_icon);
                holder.mCardAdd = (ImageButton) view.findViewById(R.id.wifipay_select_card_add);
                holder.bottomLine = view.findViewById(R.id.wifipay_card_item_bottom_line);
                view.setTag(R.id.wifipay_tag_1, holder);
            } else {
                holder = (ViewHolder) view.getTag(R.id.wifipay_tag_1);
            }
            SPPayCard card = (SPPayCard) getItem(position);
            // Enabled cards are clickable, except in transfer mode for credit type "CR", which
            // shows a reminder instead. Disabled cards are greyed and show a reminder only in
            // transfer mode.
            if (card.isEnable()) {
                //如果是转账和信用卡，设置不可点击
                if (isTransfer() && !TextUtils.isEmpty(card.cardType) && card.cardType.equals("CR")) {
                    view.setEnabled(false);
                    holder.mCardRemindInfo.setVisibility(View.VISIBLE);
                    holder.mCardRemindInfo.setText(getRemindInfo(card));
                } else {
                    view.setEnabled(true);
                    holder.mCardInfo.setTextColor(0xff333333);
                    holder.mCardRemindInfo.setVisibility(View.GONE);
                }
            } else {
                view.setEnabled(false);
                holder.mCardInfo.setTextColor(0xff999999);
                if (isTransfer()) {
                    holder.mCardRemindInfo.setVisibility(View.VISIBLE);
                    holder.mCardRemindInfo.setText(getRemindInfo(card));
                }

            }
            // The add-card row, with type "NEW_CARD", shows the add button instead of an icon,
            // takes its text from setAddName and hides the bottom line.
            if (TextUtils.equals(card.getType(), "NEW_CARD")) {
                holder.mCardIconBg.setVisibility(View.GONE);
                holder.mCardInfo.setTextColor(0xff666666);
                holder.mCardAdd.setVisibility(View.VISIBLE);
                holder.bgLayout.setBackgroundResource(R.drawable.wifipay_select_card_item);
                setAddName(card, holder.mCardInfo);
                holder.bottomLine.setVisibility(View.INVISIBLE);
            } else {
                holder.mCardIconBg.setVisibility(View.VISIBLE);
                holder.mCardAdd.setVisibility(View.GONE);
                // Balance rows use a fixed icon background and no bank logo; all other cards get a
                // bank logo.
                if (TextUtils.equals(card.getType(), "BALANCE")) {
                    holder.mBankLogo.setVisibility(View.GONE);
                    holder.mCardIconBg.setBackgroundResource(R.drawable.wifipay_select_card_change);
                } else {
                    if (holder.mBankLogo.getTag() == null) {
                        String logoPath = "";
                        // The logo address is built from the lower-cased bankCode. Locale.ROOT
                        // keeps the lower-casing the same whatever the device locale, and the
                        // default bank logo is passed to the loader as the fallback image.
                        if (!TextUtils.isEmpty(card.bankCode)) {
                            logoPath = "http://bankinfo.example/bank_pic/"
                                    + card.bankCode.toLowerCase(Locale.ROOT) + "/log/log.png";
                        }
                        SPEasyImageLoader.getInstance().bindImageToView(logoPath, holder.mBankLogo,
                                R.drawable.wifipay_banklogo_default, 0);
                    }
                    holder.mBankLogo.setVisibility(View.VISIBLE);
                    holder.mCardIconBg.setBackgroundResource(R.drawable.wifipay_select_card_bg);
                }
                holder.bgLayout.setBackgroundResource(R.drawable.wifipay_setting_item_bg_p);
                holder.mCardInfo.setText(card.getName(balance));
                holder.bottomLine.setVisibility(View.VISIBLE);
            }

            // The selection mark appears only on enabled rows that are not the add row. It is
            // checked when seqNum matches defaultSeqNo, e.g. defaultSeqNo 2 checks only the card
            // with seqNum 2.
            if (card.isEnable() && !TextUtils.equals(card.getType(), "NEW_CARD")) {
                holder.mCardBtnSelect.setVisibility(View.VISIBLE);
                if (defaultSeqNo == card.seqNum) {
                    holder.mCardBtnSelect.setSelected(true);
                } else {
                    holder.mCardBtnSelect.setSelected(false);
                }
            } else {
                holder.mCardBtnSelect.setVisibility(View.GONE);
            }

            // A new listener is set on each bind, so the captured position matches the card now
            // shown. A click records that card's seqNum as the default, redraws, then returns the
            // card and finishes.
            holder.bgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SPAutoTrackApi.trackViewOnClick(v);
                    int seqNum = mList.get(position).seqNum;
                    if (defaultSeqNo != seqNum) {
                        defaultSeqNo = seqNum;
                        notifyDataSetChanged();
                    }

                    giveUpTransaction(mList.get(position));
                }
            });
            return view;
        }

        private String getRemindInfo(SPPayCard card) {
            StringBuilder info = new StringBuilder();
            // For CONVENIENCE, debit "DR" gets one message and any other card type gets the credit
            // message. BALANCE gets the balance formatted in, and other types get empty text.
            if (TextUtils.equals(card.getType(), "CONVENIENCE")) {
                if ("DR".equals(card.cardType)) {
                    info.append(getString(R.string.wifipay_transfer_useless));
                } else {
                    info.append(getString(R.string.wifipay_transfer_useless_credit));
                }
            } else if (TextUtils.equals(card.getType(), "BALANCE")) {
                info.append(String.format(getString(R.string.wifipay_transfer_balance), balance));
            }
            return info.toString();
        }

        private void setAddName(SPPayCard card, TextView textView) {
            // The name is fetched without balance text, and each occurrence of the wifipay_use
            // string is replaced by the wifipay_add string.
            String addName = card.getName("");
            if (!TextUtils.isEmpty(addName)) {
                addName = addName.replace(getString(R.string.wifipay_use),
                        getString(R.string.wifipay_add));
            }
            textView.setText(addName);
        }

        /**
         * Cached child views of one row, kept in the row's tag so they are looked up only once per
         * inflated view.
         */
        private class ViewHolder {
            RelativeLayout bgLayout;
            ImageView mBankLogo;
            SPImageView mCardBtnSelect;
            TextView mCardInfo;
            TextView mCardRemindInfo;
            FrameLayout mCardIconBg;
            ImageButton mCardAdd;
            View bottomLine;
        }
    }
}
