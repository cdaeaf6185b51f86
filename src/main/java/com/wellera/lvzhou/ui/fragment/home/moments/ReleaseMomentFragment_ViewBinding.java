/*
 * Binds the release-moment screen's views onto the fields of a ReleaseMomentFragment. Each view is
 * looked up by id in a source view and cast to its field's type, and the lookup fails if a view is
 * missing or has the wrong type. The draft and confirm views also get debounced click listeners
 * that forward to the fragment's onClick. unbind is meant to be called once: it clears the target
 * reference, sets every bound field to null and detaches both listeners, and a second call throws.
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.ui.layout.MomentTweetLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ReleaseMomentFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment until unbind; a null value marks the bindings as already cleared and
     * makes a repeat unbind throw.
     */
    private ReleaseMomentFragment target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners; the confirm view
     * has no field on the fragment, so this is its only reference.
     */
    private View tvDraftView;
    private View tvConfirmView;

    public ReleaseMomentFragment_ViewBinding(ReleaseMomentFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted description names the field in that error.
        target.topBar =  Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", ActionBarCommon.class);
        target.etIntro =  Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
        target.rlReleaseMedia =Utils.findRequiredViewAsType(source, R.id.rl_moment_release_media, "field 'rlReleaseMedia'", RelativeLayout.class);
        target.tweetView = Utils.findRequiredViewAsType(source, R.id.layout_moment_release_tweet, "field 'tweetView'", MomentTweetLayout.class);
        target.switchButton =  Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", Switch.class);
        target.llGroup =  Utils.findRequiredViewAsType(source, R.id.ll_release_moment_group, "field 'llGroup'", LinearLayout.class);
        target.tvGroup =  Utils.findRequiredViewAsType(source, R.id.tv_release_moment_group, "field 'tvGroup'", TextView.class);
        target.mRecyclerView =Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvCategory =Utils.findRequiredViewAsType(source, R.id.tv_select_category, "field 'tvCategory'", TextView.class);
        target.tvUser =Utils.findRequiredViewAsType(source, R.id.tv_select_user, "field 'tvUser'", TextView.class);
        target.tvAdvertising =  Utils.findRequiredViewAsType(source, R.id.tv_advertising, "field 'tvAdvertising'", TextView.class);
        target.tvCategoryList =  Utils.findRequiredViewAsType(source, R.id.tv_category_list, "field 'tvCategoryList'", TextView.class);
        target.tvAdvertisingList =  Utils.findRequiredViewAsType(source, R.id.tv_advertising_list, "field 'tvAdvertisingList'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvCount'", TextView.class);

        // The draft view is fetched as a plain View first because the same instance serves both
        // the tvDraft field and the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_draft, "field 'tvDraft' and method 'onClick'");
        target.tvDraft =Utils.castView(view, R.id.tv_draft, "field 'tvDraft'", TextView.class);
        tvDraftView = view;
        // The debouncing listener ignores a second click that lands right after the first, so a
        // quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rvMedia =  Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
        // Only the click handler is bound for the confirm view; both views pass themselves to the
        // one target.onClick.
        View view2 = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        tvConfirmView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        ReleaseMomentFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later call hits the guard above
        // instead of running the teardown again.
        this.target = null;

        target.topBar = null;
        target.etIntro = null;
        target.rlReleaseMedia = null;
        target.tweetView = null;
        target.switchButton = null;
        target.llGroup = null;
        target.tvGroup = null;
        target.mRecyclerView = null;
        target.tvCity = null;
        target.tvCategory = null;
        target.tvUser = null;
        target.tvAdvertising = null;
        target.tvCategoryList = null;
        target.tvAdvertisingList = null;
        target.tvCount = null;
        target.tvDraft = null;
        target.rvMedia = null;

        // The anonymous listeners capture the fragment, so leaving them attached would keep it
        // reachable from its views after unbind.
        tvDraftView.setOnClickListener(null);
        tvDraftView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
