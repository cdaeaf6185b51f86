/*
 * Screen with an explanation field and a list of three placeholder rows; every edit of the field
 * shows its text as a toast. init fills mList with "0", "1" and "2", builds a CertificateAdapter
 * over it, and adds white dividers between rows. The send button takes the single-click aspect
 * route: onClick hands a CertificateFragment$AjcClosure1 to SingleClickAspect, which may proceed
 * into onClick_aroundBody0, whose body is empty.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.contacts.CertificateAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CertificateFragment extends BaseDefFragment {

    /**
     * Set by ajc$preClinit during class initialization and reused for the join point of every
     * click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    /**
     * The adapter is built over this same list instance.
     */
    private ArrayList<String> mList = new ArrayList<>();

    private CertificateAdapter mAdapter;

    static {
        ajc$preClinit();
    }

    // Static join point for the single-click aspect around onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("CertificateFragment.java", CertificateFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.contacts.CertificateFragment", "",
                        "", "", "void"), 91);
    }

    @OnTextChanged(value = R.id.et_explain, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        ToastUtils.showShort(editable);
    }

    public static CertificateFragment newInstance() {
        Bundle args = new Bundle();
        CertificateFragment fragment = new CertificateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The loop yields the strings "0", "1" and "2".
        for (int i = 0; i < 3; i++) {
            mList.add(String.valueOf(i));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new CertificateAdapter(mList);
        // Divider between rows: white, with its size taken from the dp_10 dimension resource.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity)
                .color(_mActivity.getResources().getColor(R.color.white))
                .sizeResId(R.dimen.dp_10)
                .build());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        mRecyclerView.setAdapter(mAdapter);
    }


    @OnClick(R.id.tv_send)
    public void onClick() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure unpacks by position: index 0 is the fragment and index 1 the join point.
            Object[] state = {this, point};
            aspect.aroundJoinPoint(new CertificateFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows whatever the aspect throws, without wrapping it.
            throw rethrow$(thrown);
        }
    }

    static final void onClick_aroundBody0(CertificateFragment fragment, JoinPoint point) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_certificate;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T never fails at run time, so the original throwable escapes
        // unchanged, checked or not.
        throw (T) thrown;
    }
}
