/*
 * Callback that receives the account IDs of the members a layout's user chose.
 */
package com.wellera.lvzhou.im;

import java.util.List;

public interface IGroupMemeberOperationListener {
    void onMemeberChoose(List<String> selectedList);
}
