/*
 * Declares int constants used as codes to tell events apart; there are no methods, so callers
 * compare a received code against these fields. Every value in the class is distinct, so all of
 * them can share one switch. The lettered codes lie between 0x111111 and 0x999999, and the named
 * ones use 0x01xxxx, 0x02xxxx and the small values 1 and 2.
 */
package com.wellera.lvzhou.eventbus;

public class EventCode {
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
    public static final int J = 0x888898;
    public static final int K = 0x888899;
    public static final int L = 0x888988;
    public static final int M = 0x888998;
    public static final int N = 0x889998;
    public static final int Y = 0x999998;
    public static final int Z = 0x999999;

//1, MINE位置定位，2，位置开启并定位
    public static final int LOCATION_LIVE = 1;
    /**
     * These two small values sit far below every other code, so they cannot clash with the hex
     * codes.
     */
    public static final int LOCATION_OPEN = 2;


    //关闭微信聊天选择页面
    public static final int CLOSE_CONVERSATION_CHOOSE_PAGE = 0x010003;

    //群名片分享
    public static final int CARD_SHARE_INFO = 0x010004;
    public static final int CARD_SHARE_GROUP_INVIT = 0x010005;

    //二维码、条形码扫描结果
    public static final int SCAN_RESULT = 0x010006;
    public static final int SCAN_RESULT_2 = 0x010007;

    //刷新群成员
    public static final int REFRESH_GROUP_DETAIL = 0x020000;
    //退出群
    public static final int QUIT_GROUP_SUCCESS = 0x020002;

    /**
     * 群描述更改
     */
    public static final int MODIFY_GROUP_DESC_SUCCESS = 0x020005;


    //首页封面更换
    public static final int HOME_PAGE_COVER_MODIFY = 0x020003;
    /**
     * This takes 0x020001, between REFRESH_GROUP_DETAIL and QUIT_GROUP_SUCCESS; a new 0x02xxxx
     * code must avoid 0x020000 to 0x020003 and 0x020005.
     */
    public static final int HOME_PAGE_REFRESH = 0x020001;



}
