package com.velvilor.browser.jsbridge;

/**
 * A util class which used to prevent double click.
 * 
 * 
 */
public class SPDoubleClickPrevent {
	private long period = 0;// milliseconds
	private long lastClickTime;

	public SPDoubleClickPrevent(long period) {
		this.period = period;
	}

	/**
	 * If the interval between two click greater than the period, return true;
	 * 
	 * @return If double click, return false, else return true;
	 */
	public boolean couldClick() {
		long currentTime = System.currentTimeMillis();
		// lastClickTime starts at 0, so the first call passes; a rejected click does not restart
		// the period.
		if (currentTime - lastClickTime > period) {
			lastClickTime = currentTime;
			return true;
		}

		return false;
	}
}
