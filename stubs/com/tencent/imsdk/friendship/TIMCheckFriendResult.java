// Stand-in for the Tencent IM SDK's friendship.TIMCheckFriendResult: relation of one user to the logged-in user
// (resultType 0 none, 1 only in my list, 2 only in theirs, 3 both).
package com.tencent.imsdk.friendship;

public class TIMCheckFriendResult {
    private final String identifier;
    private final int resultType;

    public TIMCheckFriendResult(String identifier, int resultType) {
        this.identifier = identifier;
        this.resultType = resultType;
    }

    public int getResultType() {
        return resultType;
    }
}
