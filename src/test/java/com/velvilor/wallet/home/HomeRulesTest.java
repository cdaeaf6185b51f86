/*
 * Checks rules of the wallet home directly through static helpers, presenters and beans, without
 * opening screens: source and channel parsing of the entry JSON, the entry advert switch and its
 * show limit, how a grid entry's type follows from its URL, the youth mode handed to the
 * presenters' models, and which pay tool the payment code picks. The card and balance builders set
 * only the fields these tests read. The advert test runs on Robolectric's application context and
 * attaches it to SPContextProvider before using the advert helpers.
 */
package com.velvilor.wallet.home;

import android.content.Context;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.home.advert.SPAdvertHelper;
import com.velvilor.wallet.home.advert.util.SPAdvertUtil;
import com.velvilor.wallet.home.bean.SPAdvertSwitch;
import com.velvilor.wallet.home.response.SPAdvertSwitchResp;
import java.util.Collections;
import org.robolectric.RuntimeEnvironment;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.home.bean.SPSubApp;
import com.velvilor.wallet.home.code.manager.SPPayCodeHelper;
import com.velvilor.wallet.home.homepage.presenter.SPHomeGridPresenter;
import com.velvilor.wallet.home.homepage.presenter.SPHomeHeadPresenter;
import com.velvilor.wallet.home.manager.SPHomeCommonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the wallet home rests on: entry parsing, grid entry types, the pay tool choice, the code writers. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Test
    public void entrySourceAndChannelDefaultToOwn() {
        // Both values come from the same JSON object, one from its source key and one from its
        // channel key.
        assertEquals("shop", SPHomeCommonHelper.parseSource("{\"source\":\"shop\",\"channel\":\"me\"}"));
        assertEquals("me", SPHomeCommonHelper.parseChannel("{\"source\":\"shop\",\"channel\":\"me\"}"));
        // A null input, text that is not JSON, and a missing key (the channel case below) all give
        // "own".
        assertEquals("own", SPHomeCommonHelper.parseSource(null));
        assertEquals("own", SPHomeCommonHelper.parseSource("not json"));
        assertEquals("own", SPHomeCommonHelper.parseChannel("{\"source\":\"shop\"}"));
    }

    @Test
    public void entryAdvertShowsOnlyFromTheWalletsOwnEntryAndWithinItsDailyLimit() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SPContextProvider.getInstance().attachContext(context);
        SPAdvertSwitchResp resp = new com.velvilor.wallet.home.response.SPAdvertSwitchResp();
        SPAdvertSwitch on = new com.velvilor.wallet.home.bean.SPAdvertSwitch();
        on.adCode = SPAdvertHelper.ADVERT_HOME_ENTER_ID;
        // The limit is a string; with "2", one saved show still allows another, and the second
        // saved show ends them.
        on.showLimit = "2";
        on.showLimitInterTime = 0;
        resp.adCodeList = Collections.singletonList(on);
        // isOpen is true only for an adCode present in the response's list.
        assertTrue(SPAdvertUtil.isOpen(resp, on.adCode));
        assertFalse(SPAdvertUtil.isOpen(resp, "android_11"));
        // An entry from another source ("shop") gets no advert, while an empty source is treated
        // like the wallet's own.
        assertFalse(SPAdvertUtil.showEnterAdvert(context, resp, "shop"));
        assertTrue(SPAdvertUtil.showEnterAdvert(context, resp, ""));
        // with no interval set, a show still has to come at least a millisecond after the last one
        SPAdvertUtil.saveEnterAdvertTime(context);
        // Sleeping 2 ms makes sure the next check is at least a millisecond after the saved time.
        Thread.sleep(2);
        // One saved show of the two allowed, so the advert may still show.
        assertTrue(SPAdvertUtil.showEnterAdvert(context, resp, "own"));
        SPAdvertUtil.saveEnterAdvertTime(context);
        Thread.sleep(2);
        // The second saved show reaches the limit of 2, so no more shows.
        assertFalse(SPAdvertUtil.showEnterAdvert(context, resp, "own"));
        // Items are joined with a comma and no spaces.
        assertEquals("a,b", SPAdvertUtil.listToString(Arrays.asList("a", "b")));
    }

    @Test
    public void gridEntryTypeFollowsItsUrlUnlessGiven() {
        // A web URL gives H5, an action string gives NATIVE, and an applet-scheme URL gives
        // APPLET.
        assertEquals("H5", typeOf(null, "https://h5.example/life"));
        assertEquals("NATIVE", typeOf(null, "com.openpay.action.WP_DEPOSIT"));
        assertEquals("APPLET", typeOf(null, "wifikey://applet/1"));
        // A type already set is kept even when the URL would infer another.
        assertEquals("NATIVE", typeOf("NATIVE", "https://h5.example/life"));
    }

    @Test
    public void gridAndHeaderModelsGetTheYouthModeTheirPresentersAreGiven() {
        // The constructor argument 1 is read back from the private model field's childMode,
        // proving the presenter passes its youth mode to the model.
        Object grid = ReflectionHelpers.getField(new SPHomeGridPresenter(1), "model");
        Object head = ReflectionHelpers.getField(new SPHomeHeadPresenter(1), "model");
        assertEquals(1, (int) ReflectionHelpers.getField(grid, "childMode"));
        assertEquals(1, (int) ReflectionHelpers.getField(head, "childMode"));
    }

    private static String typeOf(String type, String url) {
        SPSubApp app = new SPSubApp();
        app.subAppType = type;
        app.subAppTypeUrl = url;
        // setSubAppType changes the bean in place, so the result is read back from subAppType.
        SPSubApp.setSubAppType(app);
        return app.subAppType;
    }

    /**
     * isDefault and enabled are "Y"/"N" strings, as the pay tool choice reads them.
     */
    private static SPPayCard card(String type, String agreementNo, int seqNum, String isDefault, String enabled) {
        SPPayCard card = new SPPayCard();
        card.paymentType = type;
        card.agreementNo = agreementNo;
        card.seqNum = seqNum;
        card.isDefault = isDefault;
        card.enabled = enabled;
        return card;
    }

    /**
     * Only availableBalance is set, as a decimal string.
     */
    private static SPHomeCztInfoResp balance(String amount) {
        SPHomeCztInfoResp resp = new SPHomeCztInfoResp();
        resp.resultObject = new SPHomeCztInfoResp.ResultObject();
        resp.resultObject.availableBalance = amount;
        return resp;
    }

    @Test
    public void payCodeToolIsTheDefaultEnabledOneAndNeverAnEmptyBalance() {
        SPPayCard bal = card("BALANCE", "BALANCE", 1, "Y", "Y");
        SPPayCard bank = card("CONVENIENT", "AG1", 2, "N", "Y");
        // The balance is the default but holds 0.00, so the enabled bank card AG1 is chosen
        // although it is not the default.
        assertEquals("AG1", SPPayCodeHelper.sortPayment(new ArrayList<>(Arrays.asList(bal, bank)), balance("0.00")).agreementNo);
        // The choice also marks the empty balance card as disabled in place.
        assertEquals("N", bal.enabled);
        SPPayCard bal2 = card("BALANCE", "BALANCE", 1, "Y", "Y");
        // With 5.00 available, the default balance card is kept.
        assertEquals("BALANCE", SPPayCodeHelper.sortPayment(new ArrayList<>(Arrays.asList(bal2, card("CONVENIENT", "AG2", 2, "N", "Y"))), balance("5.00")).paymentType);
        SPPayCard lockedDefault = card("CONVENIENT", "AG3", 1, "Y", "N");
        SPPayCard chosen = SPPayCodeHelper.sortPayment(new ArrayList<>(Arrays.asList(lockedDefault)), balance("5.00"));
        // The only card is the default but disabled, so a BALANCE tool is returned even though the
        // list held none.
        assertEquals("BALANCE", chosen.paymentType);
        // An empty list also yields a BALANCE tool.
        assertEquals("BALANCE", SPPayCodeHelper.sortPayment(new ArrayList<SPPayCard>(), balance("1.00")).paymentType);
    }
}
