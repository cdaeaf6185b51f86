// Stand-in for the Banner library (com.youth.banner 1.x): click on the banner page at a position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
