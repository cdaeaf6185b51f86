package com.wellera.lvzhou.widget.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.wellera.lvzhou.adapter.ContactAdapter;

/**
 * The contact picker's body: a ContactListView. initDefault shows the friends to browse;
 * setDefault shows them to pick from (share, forward, mention).
 */
public class ContactLayout extends LinearLayout {

    private final ContactListView mContactListView;

    public ContactLayout(Context context) {
        this(context, null);
    }

    public ContactLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContactListView = new ContactListView(context);
        addView(mContactListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ContactListView getContactListView() {
        return mContactListView;
    }

    /** Loads the friends, with or without the fixed entry rows. */
    public void initDefault(boolean withEntries) {
        mContactListView.loadDataSource(withEntries, ContactListView.FRIEND_LIST, null);
    }

    /**
     * Loads the friends to pick from: with check boxes (selectable) each change is reported to the
     * listener; without, a tap on a friend reports that friend. isShare, isType and isSharplatform
     * are the caller's share context; the rows are the same for each.
     */
    public void setDefault(ContactAdapter.OnSelectChangedListener listener, boolean isShare, boolean selectable,
                           boolean isType, int isSharplatform) {
        mContactListView.setOnSelectChangedListener(listener, selectable);
        mContactListView.loadDataSource(ContactListView.FRIEND_LIST);
    }
}
