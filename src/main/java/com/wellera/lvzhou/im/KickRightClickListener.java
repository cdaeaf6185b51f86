/*
 * Handles taps on the kick layout's right title. onClick packs itself, the view and a join point
 * into a closure and hands it to SingleClickAspect's around advice, which decides whether
 * handleClick runs. handleClick turns the layout's current selection into account IDs for the
 * operation listener, or shows a toast when nothing is selected.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class KickRightClickListener implements View.OnClickListener {
    final GroupMemberKickLayout layout;

    KickRightClickListener(GroupMemberKickLayout layout) {
        this.layout = layout;
    }

    /**
     * Does nothing without a listener. Example: selecting members A and B yields A's account and
     * B's account, in the order of the stored list.
     */
    static final void handleClick(KickRightClickListener listener, View view, JoinPoint point) {
        if (listener.layout.groupMemeberOperationListener != null) {
            if (listener.layout.mDelMembers != null && !listener.layout.mDelMembers.isEmpty()) {
                List<String> accountInfos = new ArrayList();
                Iterator iterator = listener.layout.mDelMembers.iterator();

                while (iterator.hasNext()) {
                    GroupMemberInfo info = (GroupMemberInfo) iterator.next();
                    accountInfos.add(info.getAccount());
                }

                listener.layout.groupMemeberOperationListener.onMemeberChoose(accountInfos);
            } else {
                ToastUtils.showShort("请选择成员后操作");
            }
        }
    }

    /**
     * Join-point descriptor shared by every click, built once in the static initializer before any
     * onClick runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Describes the intercepted method as an onClick(View) execution, so the aspect receives
        // matching join-point metadata.
        Factory factory = new Factory("GroupMemberKickLayout.java", KickRightClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.im.GroupMemberKickLayout$1", "android.view.View", "v", "", "void"), 64);
    }

    @Override
    public void onClick(View v) {
        try {
            // Runs the click handler through SingleClickAspect.
            Object[] state = new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)};
            SingleClickAspect.aspectOf().aroundJoinPoint(new KickRightClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable from the advice unchanged without declaring it;
            // the RuntimeException return type only lets the call be written after throw.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
