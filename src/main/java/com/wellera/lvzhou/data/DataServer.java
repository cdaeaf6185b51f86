/*
 * Supplies mock lists for screens, built from fixed string, image and flag arrays. Each static
 * getter builds a new mutable list on every call, so callers may modify it without touching the
 * arrays or later results. Two getters pick entries with Math.random(), so their output changes
 * between calls; the others always return the same content.
 */
package com.wellera.lvzhou.data;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.model.home.CommodityModel;
import com.wellera.lvzhou.model.home.PaymentModel;
import com.wellera.lvzhou.model.home.ShoppingModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：模拟数据
 */
public class DataServer {

    /**
     * Private, so the class is used only through its static getters.
     */
    private DataServer() {
    }

    // 商品
    private static final String[] ARR_NAME = new String[]{"T恤", "牛仔裤", "帽子"};
    private static final int[] ARR_IMG = new int[]{R.drawable.occupied_reduced, R.drawable.shangpin};
    private static final String[] ARR_TYPE = new String[]{"服装类", "饰品类", "打折区"};
    private static final String[] ARR_TITLE = new String[]{"良品铺子 手撕面包2.1斤/约24包 整箱装 酵母软面包 早餐蛋糕香...",
            "三只松鼠乳酸菌小伴侣面包 营养早餐口袋手撕面包网红零食饼干蛋糕糕点520g/箱",
            "葡记 长崎蛋糕蜂蜜味1000g 整箱礼盒装 营养早餐 口袋手撕吐司面包 网红休闲零食 特产小吃糕点心 饼干曲奇",
            "柯芙坊水果生日蛋糕同城配送当日送达订做北京上海天津哈尔滨沈阳长春西安成都郑州济南苏州杭州厦门广州深圳 A款 6寸(1-2人食用)",
            "港荣蒸蛋糕 奶香味900g整箱装 饼干蛋糕 手撕面包口袋吐司 营养早餐食品 休闲零食小吃",
            "三只松鼠手撕面包 饼干蛋糕零食大礼包酵母面包早餐口袋软面包礼盒 1000g/盒",
            "三只松鼠氧气吐司 休闲零食网红孕妇儿童手撕早餐面包蛋糕糕点办公室点心礼盒800g/箱",};
    private static final int[] ARR_PAYMENT_IMG = new int[]{R.mipmap.ic_pop_yue, R.mipmap.ic_pop_icbc};
    private static final String[] ARR_PAYMENT = new String[]{"余额支付",
            "工商银行 储蓄卡（6666）",
            "工商银行 储蓄卡（6666）"};

    private static final String[] ARR_SIZE = new String[]{"M", "L", "XL", "2XL", "3XL"};
    private static final String[] ARR_COLOR = new String[]{"（双面款）米色和黑色送防风绳", "（双面款）米色和黑色送防风绳", "（单面款）米色和黑色", "（单面款）米色和黑色"};
    private static final String[] ARR_TAG = new String[]{"全部", "最新", "有图(16)", "材质不错", "很划算", "全部", "最新", "有图(16)", "材质不错", "很划算"};

    private static final boolean[] ARR_SHOPPING = new boolean[]{true, false};
    private static final String[] ARR_LOGISTICS = new String[]{"虚假签收未经允许放入代收点",
            "虚假收货-未收到货且未告知货在哪",
            "未送货上门-未经允许包裹放入自提柜"
    };

    public static List<String> getGoodsData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Math.random() is in [0,1), so the cast floors to an index from 0 to 6 for the seven
            // titles; for example, 0.5*7=3.5 gives index 3. Titles can repeat across the ten
            // picks.
            list.add(ARR_TITLE[(int) (Math.random() * ARR_TITLE.length)]);
        }
        return list;
    }

    public static List<PaymentModel> getPaymentData() {
        List<PaymentModel> list = new ArrayList<>();
        PaymentModel model = new PaymentModel(ARR_PAYMENT_IMG[0], ARR_PAYMENT[0]);
        list.add(model);
        model = new PaymentModel(ARR_PAYMENT_IMG[1], ARR_PAYMENT[1]);
        list.add(model);
        // Only two payment images exist, so the third entry reuses index 1; index 2 would throw
        // ArrayIndexOutOfBoundsException.
        model = new PaymentModel(ARR_PAYMENT_IMG[1], ARR_PAYMENT[2]);
        list.add(model);
        return list;
    }

    public static List<String> getCommodityData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Yields the five strings "0" to "4".
            list.add(String.valueOf(i));
        }
        return list;
    }

    public static List<CommodityModel> getMultipleItemData() {
        List<CommodityModel> list = new ArrayList<>();
        // The ints 0 and 1 equal MultiConstant.TYPE_GOODS and TYPE_DETAIL.
        list.add(new CommodityModel(0));
        list.add(new CommodityModel(1));
        return list;
    }

    public static List<String> getSizeData() {
        // Copying into an ArrayList gives a resizable list; the Arrays.asList view alone is
        // fixed-size and writes through to ARR_SIZE.
        List list = new ArrayList(Arrays.asList(ARR_SIZE));
        return list;
    }

    public static List<PaymentModel> getColorData() {
        List<PaymentModel> list = new ArrayList<>();
        for (String item : ARR_COLOR) {
            // Every color entry shares one cover image and differs only in its label; ARR_COLOR
            // repeats labels, so the four items carry two distinct texts.
            PaymentModel model = new PaymentModel(R.drawable.fengmian, item);
            list.add(model);
        }
        return list;
    }

    public static List<String> getTagData() {
        List list = new ArrayList(Arrays.asList(ARR_TAG));
        return list;
    }

    public static List<ShoppingModel> getShoppingData() {
        List<ShoppingModel> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Each of the ten models gets true or false with roughly equal chance, from index 0 or
            // 1 of the floored random product.
            ShoppingModel m = new ShoppingModel(ARR_SHOPPING[(int) (Math.random() * ARR_SHOPPING.length)]);
            list.add(m);
        }
        return list;
    }

    public static List<String> getShopTagData() {
        // ARR_TAG has exactly ten entries, so subList(0, 10) spans the whole array and the result
        // equals getTagData(); a shorter array would make it throw IndexOutOfBoundsException.
        List list = new ArrayList(Arrays.asList(ARR_TAG).subList(0, 10));
        return list;
    }


    public static List<CommodityModel> getMultipleOrderItemData() {
        List<CommodityModel> list = new ArrayList<>();
        // The ints 0 to 4 equal MultiConstant's five order-state codes, from TYPE_PAYMENT to
        // TYPE_CANCEL.
        list.add(new CommodityModel(0));
        list.add(new CommodityModel(1));
        list.add(new CommodityModel(2));
        list.add(new CommodityModel(3));
        list.add(new CommodityModel(4));
        return list;
    }

    public static List<String> getLogisticsData() {
        // Copied like the other array-backed getters, giving the three logistics complaint reasons
        // in a resizable list.
        return new ArrayList(Arrays.asList(ARR_LOGISTICS));
    }
}
