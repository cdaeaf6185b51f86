// Stand-in for the Tencent IM SDK's TIMMessageListener: told about messages arriving for the logged-in user.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
