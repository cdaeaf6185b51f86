/*
 * Keeps the state array built in CertificateFragment.onClick; run casts index 0 to the fragment
 * and index 1 to the join point, passes both to onClick_aroundBody0, and returns null for the void
 * method.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure that runs the original CertificateFragment.onClick body.
 */
public class CertificateFragment$AjcClosure1 extends AroundClosure {

    public CertificateFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CertificateFragment.onClick_aroundBody0((CertificateFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
