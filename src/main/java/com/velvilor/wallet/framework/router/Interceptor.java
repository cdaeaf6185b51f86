/*
 * Single-method hook that receives an IntentWrapper and answers with a boolean. LiteRouter.Builder
 * accepts one.
 */
package com.velvilor.wallet.framework.router;

public interface Interceptor {
    boolean intercept(IntentWrapper mIntent);
}
