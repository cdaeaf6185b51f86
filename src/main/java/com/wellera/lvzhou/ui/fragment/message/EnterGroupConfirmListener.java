/*
 * Handles the confirm button of the enter-group dialog, routing each click through
 * SingleClickAspect's around advice. onClick wraps the listener, dialog, button index and a fresh
 * join point in an EnterGroupConfirmClosure. If the aspect proceeds, the body asks the owning
 * MessageFragment to open the group stored at construction. Checked throwables from the advice are
 * rethrown unchanged.
 */
package com.wellera.lvzhou.ui.fragment.message;

import android.content.DialogInterface;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 进入群组对话框的确定按钮, 点击交给 SingleClickAspect 处理
 */
class EnterGroupConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Built once in the static initializer; shared by all instances.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final MessageFragment fragment;
    /**
     * IM group id taken from the scanned code; it is passed to openGroupDetail, not the scan's
     * plain id.
     */
    final String imGroupId;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MessageFragment.java", EnterGroupConfirmListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.message.EnterGroupConfirmListener",
                        "android.content.DialogInterface:int", "dialog:which", "", "void"), 540);
    }

    EnterGroupConfirmListener(MessageFragment fragment, String imGroupId) {
        this.fragment = fragment;
        this.imGroupId = imGroupId;
    }

    /**
     * Reached only through EnterGroupConfirmClosure.run, so the listener arrives as a parameter.
     */
    static final void onClick_aroundBody0(EnterGroupConfirmListener listener, DialogInterface dialog, int which, JoinPoint point) {
        listener.fragment.openGroupDetail(listener.imGroupId);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, dialog, Conversions.intObject(which));
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order must match the casts in EnterGroupConfirmClosure.run.
            Object[] args = {this, dialog, Conversions.intObject(which), point};
            aspect.aroundJoinPoint(new EnterGroupConfirmClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //把受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called, so checked throwables pass
        // through without wrapping.
        throw (T) thrown;
    }
}
