/*
 * Chat settings screen with one action. A tap on btn_clear_data goes through SingleClickAspect,
 * and if the aspect proceeds, ChatSettingFragment$AjcClosure1 calls onClick_aroundBody0, which
 * shows a toast about clearing local chat history. The static join-point part is built once in the
 * class initializer and reused for every click.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 聊天设置
 */
public class ChatSettingFragment extends BaseDefFragment {

    /**
     * Set once during class initialization and read by every onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatSettingFragment.java", ChatSettingFragment.class);
        // Describes onClick as public (modifiers "1"), with no parameters and a void return.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.me.ChatSettingFragment", "", "",
                        "", "void"), 54);
    }

    public static ChatSettingFragment newInstance() {
        Bundle args = new Bundle();
        ChatSettingFragment fragment = new ChatSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_chat_setting;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    /**
     * Reached only when the aspect proceeds; it shows the toast.
     */
    static final void onClick_aroundBody0(ChatSettingFragment fragment, JoinPoint point) {
        ToastUtils.showShort("清空本地所有聊天记录");
    }

    // Routes the click through SingleClickAspect, which runs onClick_aroundBody0
    @OnClick(R.id.btn_clear_data)
    public void onClick() {
        try {
            // Pairs the shared static part with this instance as executing object and target.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, point};
            // The aspect gets the closure linked to this join point and decides whether to run it.
            aspect.aroundJoinPoint(new ChatSettingFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The generic cast lets any Throwable, checked or not, propagate unchanged from onClick.
        throw (T) thrown;
    }
}
