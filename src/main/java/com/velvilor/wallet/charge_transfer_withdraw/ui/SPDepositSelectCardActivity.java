/*
 * Shows a dialog-sized list of payment cards and returns the card the user taps. onCreate and
 * onNewIntent both call initView, which reads the card list and options from the intent extras and
 * may append a new-card entry. It then sorts the cards so enabled ones come before disabled ones,
 * each group in seqNum order, and copies them into mList. The inner adapter draws each row from
 * mList and marks the row whose seqNum equals mSqNum as selected. Row clicks come back to onClick,
 * which sends the chosen card back as the result and finishes.
 */
package com.velvilor.wallet.charge_transfer_withdraw.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.widget.SPImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

public class SPDepositSelectCardActivity extends SPBaseActivity implements View.OnClickListener {
    /**
     * List选择框页面缩放比例0.8
     */
	private static final float SCALE = 0.8f;

	private int selectPosition;
	/**
	 * Sequence number of the card drawn as selected. It starts from the DEFAULT_PAY extra, which
	 * defaults to -1, and getView compares it with each card's seqNum.
	 */
	private int mSqNum;
	/**
	 * Backing data for the adapter. initView clears and refills this same list in place, so the
	 * adapter keeps a valid reference.
	 */
	private ArrayList<SPPayCard> mList = new ArrayList<SPPayCard>();
    /**
     * Balance string from the sp_balance extra, passed to each card's getName to build its row
     * label.
     */
    private String mBalance;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get device width
        WindowManager wm = getWindowManager();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The window is 80% of the display width; for example, a 1080-pixel-wide display gives an
        // 864-pixel-wide window.
        layoutParams.width = (int) (wm.getDefaultDisplay().getWidth() * SCALE);
        getWindow().setAttributes(layoutParams);
        setTitleBarVisibility(View.GONE);
		setStatusBar(false);
		setContentView(R.layout.wifipay_activity_deposit_select_card);
        int sdk = Build.VERSION.SDK_INT;
        // On these SDK levels, touching outside the window does not close it, so only a row tap or
        // cancel does.
        if(sdk > Build.VERSION_CODES.HONEYCOMB)
            setFinishOnTouchOutside(false);

		ListView listView = (ListView) findViewById(R.id.wifipay_select_card_list);
		findViewById(R.id.wifipay_select_card_cancel).setOnClickListener(this);
		mAdapter = new MyAdapter(this);

		listView.setAdapter(mAdapter);
		// initView ends by notifying mAdapter, so the adapter must be created first.
		initView();
    }

	@Override
	public void onClick(View v) {
		SPAutoTrackApi.trackViewOnClick(v);
		if (v.getId() == R.id.wifipay_withdraw_card_item) {
			// getView stored the row position as an Integer tag; here it is turned into a string
			// and parsed back to an int.
			selectPosition = Integer.parseInt(String.valueOf(v.getTag(R.id.wifipay_tag_2)));
			int number = mList.get(selectPosition).seqNum;
            // 判断点击的是否与之前选中的相同
            if (mSqNum != number) {
				mSqNum = number;
				mAdapter.notifyDataSetChanged();
            }

            // The whole SPPayCard goes back under the bankName key with result code 2. Cancel
            // finishes without setting a result.
            Intent intent = new Intent();
            intent.putExtra("bankName", mList.get(selectPosition));
            SPDepositSelectCardActivity.this.setResult(2, intent);
            finish();
		} else if (v.getId() == R.id.wifipay_select_card_cancel) {
			finish();
		}
	}

    /**
     * 将可用重新排序
     */
     private void sort(List<SPPayCard> cards) {
        if (cards == null || cards.size() <= 1) {
            return ;
        }

        // This first pass orders all cards by ascending seqNum, because the comparator returns
        // lhs.seqNum minus rhs.seqNum.
        Collections.sort(cards, new DescSeqNum());
        int len = cards.size();
        SPPayCard card_i = null;
        SPPayCard card_j = null;
        boolean sorted = false;
        int i = 0, j = len;

        ListIterator<SPPayCard> itr_i = cards.listIterator();
        ListIterator<SPPayCard> itr_j = cards.listIterator(len);

        // Two iterators walk in from both ends. i advances past enabled cards and j steps back
        // past disabled ones. Each disabled-front, enabled-back pair is swapped so enabled cards
        // gather at the front, and the loop stops when the indices meet.
        do {
            if (card_i == null || card_i.isEnable()) {
                i = itr_i.nextIndex();
                card_i = itr_i.next();
            }
            if (card_j == null || !card_j.isEnable()) {
                j = itr_j.previousIndex();
                card_j = itr_j.previous();
            }

            if (!card_i.isEnable() && card_j.isEnable()) {
                itr_i.set(card_j);
                itr_j.set(card_i);
                SPPayCard temp = card_i;
                card_i = card_j;
                card_j = temp;
                sorted = true;
            }
        } while (j - i > 1);

        // Swaps break the seqNum order, so each part is sorted again in place through subList
        // views. Example with A(seq 1, off), B(seq 2, on), C(seq 3, on): the swap gives C,B,A, i
        // stops at 1 on enabled B, i_end becomes 2, and the result is B,C,A.
        if (sorted) {
            int i_end = card_i.isEnable() ? i + 1 : i;
            List<SPPayCard> subList = cards.subList(0, i_end);
            Collections.sort(subList, new DescSeqNum());
            subList = cards.subList(i_end, len);
            Collections.sort(subList, new DescSeqNum());
        }
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, initView would still read the extras of the earlier intent.
		setIntent(intent);
		initView();
	}

    private void initView() {
        mList.clear();

        // The new-card entry is added unless add_card is explicitly false. A missing card_list
        // then becomes a one-slot list to hold it.
        boolean isAddNew = getIntent().getBooleanExtra("add_card", true);
        ArrayList<SPPayCard> cards = (ArrayList<SPPayCard>) getIntent().getSerializableExtra("card_list");
        String checkType = getIntent().getStringExtra("select_card_type");
        mSqNum = getIntent().getIntExtra("DEFAULT_PAY", -1);
		mBalance = getIntent().getStringExtra("sp_balance");

        if (isAddNew) {
            if (cards == null) {
                cards = new ArrayList<SPPayCard>(1);
            }

            cards.add(SPPayCard.newCard(checkType));
        }

        // sort returns at once for null or single-card lists, so the null check below still
        // matters.
        sort(cards);
        if (cards != null) {
            mList.addAll(cards);
        }
		mAdapter.notifyDataSetChanged();
	}

    private static class DescSeqNum implements Comparator<SPPayCard> {
        @Override
        public int compare(SPPayCard lhs, SPPayCard rhs) {
            return lhs.seqNum - rhs.seqNum;
        }
    }

	private class MyAdapter extends BaseAdapter {

		private Context mContext;
		
		public MyAdapter(Context context) {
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
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder viewHolder = null;

            // Rows are recycled: a new row gets a ViewHolder stored under tag_1, and a recycled
            // row reuses its holder.
            if (null == view) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wifipay_activity_deposit_selectcard_item, null);
                viewHolder = new ViewHolder();
                viewHolder.mCardInfo = (TextView) view.findViewById(R.id.wifipay_withdraw_card_info);
                viewHolder.mCardBtn = (SPImageView) view.findViewById(R.id.wifipay_withdraw_card_item_btn);
                view.setTag(R.id.wifipay_tag_1, viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag(R.id.wifipay_tag_1);
            }

			// The last row gets a plain white background and every other row gets the card-desk
			// drawable.
			if (position == mList.size() - 1) {
				view.setBackgroundColor(Color.WHITE);
			} else {
                view.setBackgroundResource(R.drawable.wifipay_wallet_card_desk_bg);
			}

			SPPayCard card = (SPPayCard) getItem(position);
			viewHolder.mCardInfo.setText(card.getName(mBalance));
            // Disabled cards get gray text and a disabled row view.
            if (card.isEnable()) {
                view.setEnabled(true);
                viewHolder.mCardInfo.setTextColor(0xFF333333);
            } else {
                view.setEnabled(false);
                viewHolder.mCardInfo.setTextColor(0xFF999999);
            }

            // 判断是否与mSqNum一致  如果一致 设为已选中状态
			if (mSqNum == card.seqNum) {
				viewHolder.mCardBtn.setSelected(true);
			} else {
				viewHolder.mCardBtn.setSelected(false);
			}

			// onClick reads this position back to find the card in mList.
			view.setTag(R.id.wifipay_tag_2, position);
			view.setOnClickListener(SPDepositSelectCardActivity.this);
			return view;
		}

		private class ViewHolder {
			TextView mCardInfo;
			SPImageView mCardBtn;
            boolean needReInflate;
		}
	}
}
