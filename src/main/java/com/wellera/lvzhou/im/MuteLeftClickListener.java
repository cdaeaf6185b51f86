/*
 * Handles the left-title tap on the mute screen by popping the fragment. As with the kick
 * listener, onClick routes the call through SingleClickAspect's around advice using a closure, so
 * handleLeftClick runs only if the advice proceeds.
 */
package com.wellera.lvzhou.im;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MuteLeftClickListener implements View.OnClickListener {
    final GroupMemberMuteFragment fragment;

    MuteLeftClickListener(GroupMemberMuteFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleLeftClick(MuteLeftClickListener listener, View view, JoinPoint point) {
        listener.fragment.pop();
    }

    /**
     * Join-point descriptor for this listener's onClick, built once when the class is initialized.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GroupMemberMuteFragment.java", MuteLeftClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.im.GroupMemberMuteFragment$2", "android.view.View", "v", "", "void"), 116);
    }

    @Override
    public void onClick(View v) {
        try {
            // Runs the click handler through SingleClickAspect.
            Object[] state = new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)};
            SingleClickAspect.aspectOf().aroundJoinPoint(new MuteLeftClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows checked throwables from the advice unwrapped, through the same generic cast
            // trick as the kick listener.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
