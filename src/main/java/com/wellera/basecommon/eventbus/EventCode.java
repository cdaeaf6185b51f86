/*
 * Integer codes that tell EventBus messages apart, grouped loosely by feature. The class holds
 * only compile-time constants and has no behavior, so a subscriber compares a received code
 * against these fields. Every value listed here is distinct, so each code maps to exactly one
 * constant.
 */
package com.wellera.basecommon.eventbus;

/**
 * 功能：EventBusCode
 */

public class EventCode {

    /**
     * 关闭转TA人界面
     */
    public static final int CLOSE_CONVERSATION_CHOOSE_PAGE = 0x10003;
    public static final int A = 0x111111;
    public static final int AA = 0x111112;

    public static final int B = 0x222222;
  public static final int C = 0x333333;
  public static final int D = 0x444444;
  public static final int E = 0x555555;
  public static final int F = 0x666666;
  public static final int G = 0x777777;
  public static final int H = 0x888888;
  public static final int I = 0x888889;
   /**
    * Derived values fold at compile time: J is 0x888898, K 0x888899, L 0x888988, M 0x888998 and N
    * 0x889998. None of them coincides with another code in this class.
    */
   public static final int J = 0x888888 + 0x10;
  public static final int K = 0x888889 + 0x10;
    public static final int L = 0x888888 + 0x100;
    public static final int M = 0x888888 + 0x110;
    public static final int N = 0x888888 + 0x1110;
  public static final int Y = 0x999998;
   public static final int Z = 0x999999;

    /**
     * 传入名片卡片
     */
    public static final int CARD_SHARE_INFO = 0x10004;

    /**
     * 传入群名片卡片 邀请加群用
     */
    public static final int CARD_SHARE_GROUP_INVIT = 0x10005;
    /**
     * 扫码结果返回
     */
    public static final int SCAN_RESULT = 0x10006;
    /**
     * 扫码结果返回
     */
    public static final int SCAN_RESULT_2 = 0x10007;

    /**刷新群详情**/
    public static final int REFRESH_GROUP_DETAIL = 0x20000;
    /**退出群**/
    public static final int QUIT_GROUP_SUCCESS = 0x20002;

    /**首页刷新**/
    public static final int HOME_PAGE_REFRESH = 0x20001;

    /**修改群公告**/
    public static final int MODIFY_GROUP_DESC_SUCCESS = 0x20005;
    /**删除群**/
    public static final int DELETE_GROUP_SUCCESS = 0x20006;

    /**显示商家选择弹窗**/
    public static final int SHOW_SHOP_POP = 0x20301;

    /**首页修改封面**/
    public static final int HOME_PAGE_COVER_MODIFY = 0x20003;

    /**
     * These two codes are 1 and 2, far below every other range here, so they stay distinct from
     * the rest.
     */
    public static final int LOCATION_LIVE = 0x00001; //实时
    public static final int LOCATION_OPEN = 0x00002; //开启
}
