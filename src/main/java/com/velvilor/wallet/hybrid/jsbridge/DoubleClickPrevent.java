package com.velvilor.wallet.hybrid.jsbridge;

public class DoubleClickPrevent {
    private long lastClickTime;
    private long period;

    /**
     * @param period 防误触震荡的标记时长
     */
    public DoubleClickPrevent(long period) {
        this.period = period;
    }

    /**
     * @return 如果可点击，则返回true
     */
    public boolean couldClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= period) {
            lastClickTime = now;
            return true;
        }

        return false;
    }

    /** @return true when a click comes within the period after the last accepted one */
    public boolean isDoubleClick() {
        return !couldClick();
    }

}
