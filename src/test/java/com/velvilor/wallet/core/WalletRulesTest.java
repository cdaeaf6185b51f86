/*
 * Checks wallet rules that need no screen: a private EventBus instance with the Listener
 * subscriber, conversions between amount strings, and SPQueryInfoV3Req sent either to the stub
 * server or to a stopped one. The Outcome callback records whichever of success or failure
 * arrives, and the network tests poll for it with Wallets.await.
 */
package com.velvilor.wallet.core;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.core.util.SPNumberUtil;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.framework.eventbus.EventBus;
import com.velvilor.wallet.framework.eventbus.Subscribe;
import com.velvilor.wallet.framework.eventbus.ThreadMode;
import com.wellera.lvzhou.AppTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The rules the wallet rests on: its event bus, amounts, and its server requests' outcomes. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Records every String and Integer delivered, in order of arrival; onNumber is sticky, so
     * registering delivers the last sticky Integer at once.
     */
    public static class Listener {
        final List<Object> got = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onText(String text) {
            got.add(text);
        }

        @Subscribe(sticky = true)
        public void onNumber(Integer number) {
            got.add(number);
        }
    }

    @Test
    public void eventBusDeliversByTypeKeepsStickyAndStopsAfterUnregister() {
        EventBus bus = new EventBus();
        Listener listener = new Listener();
        // Posted before register and kept as sticky, so it is delivered on register and comes
        // first in the list.
        bus.postSticky(7);
        bus.register(listener);
        bus.post("paid");
        // 1.5 is a Double, which no subscriber method takes, so nothing is recorded.
        bus.post(1.5);
        bus.unregister(listener);
        // Sent after unregister, so the list stays at 7 and "paid".
        bus.post("late");

        assertEquals(2, listener.got.size());
        assertEquals(7, listener.got.get(0));
        assertEquals("paid", listener.got.get(1));
    }

    @Test
    public void amountsConvertBetweenFenAndYuan() {
        // 1234 fen is 12.34 yuan and 5 fen is 0.05; a text that is not a number, such as "abc",
        // gives "0.00".
        assertEquals("12.34", SPAmountUtil.fenToYuan("1234"));
        assertEquals("0.05", SPAmountUtil.fenToYuan(5));
        assertEquals("1234", SPAmountUtil.yuanToFen("12.34"));
        assertEquals("5.00", SPAmountUtil.decimalFormat("5"));
        assertEquals("0.00", SPAmountUtil.fenToYuan("abc"));
        assertTrue(SPNumberUtil.compareNumberString("100.5", "99.99") > 0);
        // The strings are compared as numbers, so "1.0" and "1" are equal.
        assertEquals(0, SPNumberUtil.compareNumberString("1.0", "1"));
    }

    /**
     * handles is what onFail returns; with false the callback leaves the error unhandled, and the
     * wallet then shows its own failure toast.
     */
    static class Outcome extends SPGenericNetCallback<SPHomeCztInfoResp> {
        SPHomeCztInfoResp response;
        SPError error;
        boolean handles = true;

        @Override
        public void onSuccess(SPHomeCztInfoResp response, Object tag) {
            this.response = response;
        }

        @Override
        public boolean onFail(SPError error, Object tag) {
            this.error = error;
            return handles;
        }
    }

    @Test
    public void serverRefusalReachesOnFailWithItsAnswer() throws Exception {
        Wallets.useServer(app.server);
        Outcome outcome = new Outcome();
        // The stub server refuses this request with code 10006, and the parsed response object
        // travels in the error under KEY_NET_RESULT_OBJECT.
        new SPQueryInfoV3Req().buildNetCall().sendAsync(outcome);
        Wallets.await(() -> outcome.error != null || outcome.response != null);

        assertNull(outcome.response);
        assertEquals("10006", outcome.error.getCode());
        assertSame(SPHomeCztInfoResp.class, outcome.error.getExtra(SPBaseNetRequest.KEY_NET_RESULT_OBJECT).getClass());
    }

    @Test
    public void unreachableServerIsANetworkErrorShownWhenUnhandled() throws Exception {
        // Starting and then stopping a server gives an address nothing listens on, so the request
        // fails to connect and reports the IOEXC code.
        StubServer gone = StubServer.start();
        Wallets.useServer(gone);
        gone.stop();
        Outcome outcome = new Outcome();
        outcome.handles = false;
        new SPQueryInfoV3Req().buildNetCall().sendAsync(outcome);
        Wallets.await(() -> outcome.error != null);

        assertEquals(SPResponseCode.IOEXC.getCode(), outcome.error.getCode());
        // Because onFail returned false, the network-failure text is shown as a toast.
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
