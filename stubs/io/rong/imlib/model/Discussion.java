// Stand-in for the IM kit's io.rong.imlib.model.Discussion (IMLib 4.0.x): a discussion's member ids.
// The in-process stand-in keeps no discussions, so RongIM.getDiscussion answers with an error.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class Discussion {
    private final List<String> memberIdList = new ArrayList<>();

    public List<String> getMemberIdList() {
        return memberIdList;
    }
}
