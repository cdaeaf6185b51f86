/*
 * Robolectric tests cover shop screens pushed from the Me tab. open posts a StartBrotherEvent on
 * the event bus while the main activity is up and returns whichever fragment is then on top. The
 * order-page test calls its JavaScript bridge through Bridge. Three tests use follow, which
 * registers a view-intent match for a URL and asks the web view client whether it takes over the
 * load, then read the activity that was started. The merchant-application test fills a form,
 * answers each photo slot's picker through pickPhoto, and checks the validation toasts and the
 * stub's applications.
 */
package com.wellera.lvzhou.shop;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.ApiUrl;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.EventCode;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.im.MerchantCreateShopFragment;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.ui.activity.home.CommodityDetailActivity;
import com.wellera.lvzhou.ui.fragment.me.CreateShopFragment;
import com.wellera.lvzhou.ui.fragment.me.order.OrderHtmlFragment;
import com.wellera.lvzhou.ui.fragment.me.ticket.TicketHtmlFragment;
import com.wellera.lvzhou.widget.SmoothCheckBox;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;

import stubserver.ShopRoutes;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop screens the Me tab opens: my orders (web page), becoming a merchant. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MeEntriesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    private ShopRoutes shop;
    private User me;
    private ShopRoutes.Goods tee;
    /**
     * Set by open; pickPhoto reads started activities and delivers results through it, so open
     * must come first.
     */
    private MainActivity main;

    @Before
    public void seed() throws ReflectiveOperationException {
        Screens.fresh();
        me = app.signIn("13800000001", "secret1");
        shop = app.server.routes(ShopRoutes.class);
        tee = shop.goods(app.server.createUser("13900000009", "secret9"), "纯棉T恤", 1, shop.category("服饰", 0).id, 59);
    }

    /** The main screen, then a screen the Me tab starts (it posts it as the main screen's brother). */
    private Fragment open(com.wellera.lvzhou.base.BaseSupportFragment screen) {
        main = Screens.shopTab(app);
        // The event carries the screen to show; after idle, the main activity's top fragment is
        // expected to be that screen.
        EventBusUtil.sendEvent(new Event<>(EventCode.A, new StartBrotherEvent(screen)));
        app.idle();
        return Screens.top(main);
    }

    @Test
    public void myOrdersPageLoadsWithTheTokenAndItsBridgeOpensGoodsCouponsAndPayment() {
        Fragment orders = open(OrderHtmlFragment.newInstance());
        WebView web = orders.getView().findViewById(R.id.web_view);
        // The page is the order URL with the session token as its only query parameter.
        assertEquals(ApiUrl.MY_ORDER_URL + "?token=" + MyApplication.getToken(), shadowOf(web).getLastLoadedUrl());

        // goodsId is sent as a JSON number; follow fails unless a goods detail activity was
        // started.
        Bridge.call(orders, "openGoodDetail", "{\"goodsId\":" + tee.id + "}");
        app.idle();
        Screens.follow(app, CommodityDetailActivity.class);

        ShopRoutes.Order order = shop.order(me, tee, 1, "1");
        // The order is placed in the stub first, as the page would have done; startPay then leads
        // to one pay check for it.
        Bridge.call(orders, "startPay", "{\"type\":0,\"param_id\":\"" + order.orderNo + "\"}");
        app.idle();
        assertEquals(Arrays.asList(order.orderNo), shop.payChecks);

        // Takes no arguments and puts the coupon page on top of the main activity.
        Bridge.call(orders, "openMyCoupon");
        app.idle();
        assertTrue(Screens.top(main) instanceof TicketHtmlFragment);
    }

    @Test
    public void myOrdersPageKeepsItsOwnSiteAndOpensAnotherInTheBrowser() {
        Fragment orders = open(OrderHtmlFragment.newInstance());
        // The page's own URL stays in the web view (false); another site is handed out (true), and
        // the started intent carries that URL as its data.
        assertFalse(follow(orders, ApiUrl.MY_ORDER_URL));
        assertTrue(follow(orders, "https://elsewhere.example/pay"));
        assertEquals("https://elsewhere.example/pay", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void merchantSignUpPageOpensAnotherSiteInTheBrowser() {
        Fragment signUp = open(MerchantCreateShopFragment.newInstance(false));
        assertFalse(follow(signUp, ApiUrl.MERCHANT_CREATE));
        assertTrue(follow(signUp, "https://elsewhere.example/"));
        assertEquals("https://elsewhere.example/", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void couponsPageOpensAnotherSiteInTheBrowser() {
        Fragment coupons = open(TicketHtmlFragment.newInstance());
        assertFalse(follow(coupons, ApiUrl.MY_COUPON_URL));
        assertTrue(follow(coupons, "https://elsewhere.example/"));
        assertEquals("https://elsewhere.example/", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** The screen's page follows a link to url (a browser is installed): true when the web view doesn't load it itself. */
    private static boolean follow(Fragment screen, String url) {
        // The view intent for this URL is registered with Robolectric's package manager so that it
        // resolves to an activity, standing in for an installed browser.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), new ResolveInfo());
        WebView web = screen.getView().findViewById(R.id.web_view);
        // Calls the client the app set on the web view, as the web view would on navigation, and
        // returns its answer.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    @Test
    public void merchantApplicationNeedsItsFieldsAndPhotosThenIsSent() throws Exception {
        View form = open(CreateShopFragment.newInstance(1, "")).getView();
        // Submitting the empty form stops at the first check, the ID card field.
        app.click(form, R.id.tv_confirm);
        assertEquals("身份证信息不能为空!", app.lastToast());

        app.type(form, R.id.et_id_card, "11010519491231002X");
        app.type(form, R.id.et_store_name, "张三小店");
        app.type(form, R.id.et_city, "深圳");
        app.type(form, R.id.et_house, "科技园1号");
        app.type(form, R.id.et_phone, "13800000001");
        // Five of the six photo slots are filled and the agreement box ticked; without
        // iv_enterprise the submit stops at the business-licence check, and no application reaches
        // the stub.
        for (int id : new int[]{R.id.iv_front, R.id.iv_verso, R.id.iv_outside, R.id.iv_internal, R.id.iv_logo}) {
            pickPhoto(form, id);
        }
        ((SmoothCheckBox) form.findViewById(R.id.checkbox)).performClick();
        app.click(form, R.id.tv_confirm);
        assertEquals("请上传营业执照!", app.lastToast());
        assertTrue(shop.applications.isEmpty());

        // With the sixth photo, the application is stored under the user's id with the store name
        // and the uploaded file's name, and the user's isMerchant is then "0".
        pickPhoto(form, R.id.iv_enterprise);
        app.click(form, R.id.tv_confirm);
        assertEquals("张三小店", shop.applications.get(me.id).get("merchant_name"));
        assertEquals("iv_enterprise.jpg", shop.applications.get(me.id).get("enterprise_qualification"));
        assertEquals("0", me.info.get("isMerchant"));
    }

    /** A tap on a photo slot, a picture chosen in the picker, the upload. */
    private void pickPhoto(View form, int slot) throws Exception {
        Thread.sleep(900); // the picker ignores a second opening within 800 ms of real time
        app.click(form, slot);
        // The slot tap starts the picker for a result from the main activity; its intent is
        // answered below.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // The file is named after the slot's resource entry name, so iv_enterprise gives
        // iv_enterprise.jpg, the value asserted above.
        String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(slot) + ".jpg";
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // app.pickedPhoto builds the result data for that file; idle lets the upload that follows
        // run.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, app.pickedPhoto(photo));
        app.idle();
    }
}
