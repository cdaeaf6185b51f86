package com.wellera.lvzhou.util.tiktok;

/**
 * Paging callbacks. bottom is true when the selected page is the last one.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放的时候
     *
     * @param position 　位置
     * @param isNext   是否是下一个
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中的时候
     *
     * @param position 位置
     * @param bottom   是否是到底部了（最后一个）
     */
    void onPageSelected(int position, boolean bottom);
}
