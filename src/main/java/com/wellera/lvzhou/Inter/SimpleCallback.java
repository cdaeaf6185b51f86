/*
 * Callback interface whose one method takes an int position and returns nothing.
 */
package com.wellera.lvzhou.Inter;

public interface SimpleCallback {
    /*
     * 每个条目对应的回调方法
     * position，每个条目的位置
     */


    void callback(int position);
}
