/*
 * Handles the cancel button of the enter-group dialog by sending each click through
 * SingleClickAspect's around advice. onClick builds a join point from the static part prepared at
 * class load. It packs the listener, dialog, boxed button index and join point into an
 * EnterGroupCancelClosure and hands that to the aspect. The dismiss in onClick_aroundBody0 runs
 * only when the aspect proceeds through that closure.
 */
package com.wellera.lvzhou.ui.fragment.message;

import android.content.DialogInterface;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 进入群组对话框的取消按钮, 点击交给 SingleClickAspect 处理
 */
class EnterGroupCancelListener implements DialogInterface.OnClickListener {
    /**
     * Filled once by the static initializer and shared by every instance; each click builds a
     * fresh JoinPoint from it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final MessageFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MessageFragment.java", EnterGroupCancelListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.message.EnterGroupCancelListener",
                        "android.content.DialogInterface:int", "dialog:which", "", "void"), 534);
    }

    EnterGroupCancelListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Static so the closure can call it with the listener passed explicitly.
     */
    static final void onClick_aroundBody0(EnterGroupCancelListener listener, DialogInterface dialog, int which, JoinPoint point) {
        dialog.dismiss();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, dialog, Conversions.intObject(which));
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order must match the casts in EnterGroupCancelClosure.run.
            Object[] args = {this, dialog, Conversions.intObject(which), point};
            aspect.aroundJoinPoint(new EnterGroupCancelClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //把受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets any
        // Throwable from the advice leave onClick unwrapped. The return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
