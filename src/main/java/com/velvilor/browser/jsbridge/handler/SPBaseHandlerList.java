/*
 * Holds the string names of the bridge actions, one for each handler kind plus AppAction. The
 * fields are public, static and not final, so any code can reassign them.
 */
package com.velvilor.browser.jsbridge.handler;

public class SPBaseHandlerList {
	public static String APP_ACTION = "AppAction"; 
	public static String SET_TITLE = "SetTitle"; // 设置title
	public static String SET_LEFT_BTN = "SetLeftBtn"; // 设置左侧navi按钮
	public static String SET_RIGHT_BTN = "SetRightBtn"; // 设置右侧navi按钮
	public static String DROP_DOWN_REFRESH = "DropDownRefresh"; // 下拉刷新
	public static String LOADING = "Loading"; // 显示loading
	public static String TOAST = "Toast";
	public static String ALERT = "Alert"; // alert
	public static String PUSH = "Push"; // 页面跳转
	public static String POP = "Pop"; // 关闭当前页面
	public static String SHORT_CUT = "Shortcut"; // 窗口快捷方式（添加图标，类似app）
}
