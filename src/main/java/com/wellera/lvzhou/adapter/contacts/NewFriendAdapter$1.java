/*
 * Click listener for a pending friend request's confirm button, which passes each click through
 * SingleClickAspect on its way to NewFriendAdapter.doResponse. The static initializer builds one
 * join-point description that every instance shares. onClick packs this listener, the view and a
 * new join point into NewFriendAdapter$1$AjcClosure1 and hands that closure to the aspect; running
 * the closure leads to onClick_aroundBody0.
 */
package com.wellera.lvzhou.adapter.contacts;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.tencent.imsdk.friendship.TIMFriendPendencyItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NewFriendAdapter$1 implements View.OnClickListener {
    /**
     * Set once by the static initializer and read by makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final NewFriendAdapter adapter;
    final TIMFriendPendencyItem item;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewFriendAdapter.java", NewFriendAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.adapter.contacts.NewFriendAdapter$1",
                        "android.view.View", "v", "", "void"), 56);
    }

    NewFriendAdapter$1(NewFriendAdapter adapter, TIMFriendPendencyItem timFriendPendencyItem){
        this.adapter = adapter;
        this.item = timFriendPendencyItem;
    }

    /**
     * The actual click body, called by the closure's run with the three entries of its state
     * array.
     */
    static final void onClick_aroundBody0(NewFriendAdapter$1 listener, View v, JoinPoint joinPoint) {
        listener.adapter.doResponse(listener.item);
    }

    @Override
    public void onClick(View v) {
        // the click body runs through SingleClickAspect
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new NewFriendAdapter$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // The aspect may throw any Throwable, but onClick cannot declare checked exceptions,
            // so sneakyThrow rethrows it unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
