/*
 * Closes the members screen when its left title-bar button is clicked. onClick builds a join
 * point, wraps this listener and the view in a closure, and hands the closure to
 * SingleClickAspect. pop runs only if the aspect's around advice proceeds.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GroupMembersFragment$2 implements android.view.View.OnClickListener {
    /**
     * Built once in the static initializer, and reused by every click when it makes its join
     * point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final GroupMembersFragment fragment;

    private static void ajc$preClinit() {
        Factory factory = new Factory("GroupMembersFragment.java", GroupMembersFragment$2.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.im.GroupMembersFragment$2", "android.view.View", "v", "", "void"), 124);
    }

    static {
        GroupMembersFragment$2.ajc$preClinit();
    }

    GroupMembersFragment$2(GroupMembersFragment outer) {
        super();
        this.fragment = outer;
    }

    @Override
    public final void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect.aspectOf().aroundJoinPoint(new GroupMembersFragment$2$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect is rethrown as is, whether checked or not.
            throw rethrow$(thrown);
        }
    }

    static final void onClick_aroundBody0(GroupMembersFragment$2 listener, View view, JoinPoint joinPoint) {
        listener.fragment.pop();
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
