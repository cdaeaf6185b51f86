/*
 * Handles the mute layout's right title-bar button. onClick packs this listener, the view and a
 * join point into a closure and passes it to SingleClickAspect. The member logic in
 * onClick_aroundBody0 runs only if the aspect's around advice proceeds. That logic reads the
 * selection and listener held by the outer layout, so it sees whatever the adapter last reported.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoProvider;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GroupMemberMuteLayout$1 implements android.view.View.OnClickListener {
    /**
     * Static description of the onClick execution. It is built once in the static initializer and
     * reused for each click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final GroupMemberMuteLayout layout;

    private static void ajc$preClinit() {
        Factory factory = new Factory("GroupMemberMuteLayout.java", GroupMemberMuteLayout$1.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.im.GroupMemberMuteLayout$1", "android.view.View", "v", "", "void"), 66);
    }

    static {
        GroupMemberMuteLayout$1.ajc$preClinit();
    }

    GroupMemberMuteLayout$1(GroupMemberMuteLayout outer) {
        super();
        this.layout = outer;
    }

    @Override
    public final void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect.aspectOf().aroundJoinPoint(new GroupMemberMuteLayout$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow$ passes any throwable from the aspect up unchanged, including checked ones
            // that onClick cannot declare.
            throw rethrow$(thrown);
        }
    }

    static final void onClick_aroundBody0(GroupMemberMuteLayout$1 listener, View view, JoinPoint joinPoint) {
        // A null or empty selection falls through to the toast asking the user to pick members
        // first, and the listener is not called.
        if (listener.layout.mDelMembers != null && !listener.layout.mDelMembers.isEmpty()) {
            new GroupInfoProvider().loadGroupInfo(listener.layout.mGroupInfo);
            if (listener.layout.groupMemeberOperationListener != null) {
                // Only account IDs go to the listener. For example, selecting two members yields a
                // list of their two accounts, in the order of mDelMembers.
                List<String> accounts = new ArrayList<>();
                for (GroupMemberInfo member : listener.layout.mDelMembers) {
                    accounts.add(member.getAccount());
                }

                listener.layout.groupMemeberOperationListener.onMemeberChoose(accounts);
            }

            return;
        }
        else {
            ToastUtils.showShort("请选择成员后操作");
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
