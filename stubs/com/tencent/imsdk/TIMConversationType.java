// Stand-in for the Tencent IM SDK's TIMConversationType: one-to-one (C2C) or group conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
