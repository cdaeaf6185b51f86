/*
 * Builds the wallet's widgets inside a bare SPBaseActivity and works them by clicks. Keyboard keys
 * are found by a depth-first walk for views tagged with KeyInfo, buttons by their label, and the
 * date picker by its type. The safe-keyboard test wires the keyboard's listener to the six-digit
 * box's add and delete, so each press changes the box. Other tests check the digit shuffle and
 * fixed layout, an amount typed on the number keyboard, the alert buttons, and the date picker's
 * range and answer.
 */
package com.velvilor.wallet.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.common.bean.KeyInfo;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.framework.widget.SPSixInputBox;
import com.velvilor.wallet.framework.widget.datepicker.SPAlertView;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyBoardFlag;
import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyboardView;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The wallet's widgets driven as a user would: the pay password typed on the safe keyboard into
 * the six-digit box, the number keyboard, and alerts.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();

    private SPBaseActivity screen;

    @Before
    public void openScreen() {
        Wallets.useServer(app.server);
        screen = Robolectric.buildActivity(SPBaseActivity.class).setup().get();
    }

    /** The keyboard's key buttons (they carry their KeyInfo). */
    private static List<View> keys(View root) {
        // Depth-first, with a parent before its children, so keys come in view-tree order; the
        // list is empty when no view carries a KeyInfo.
        List<View> found = new ArrayList<>();
        if (root.getTag() instanceof KeyInfo) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(keys(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    private static View key(View keyboard, String digit) {
        for (View key : keys(keyboard)) {
            KeyInfo info = (KeyInfo) key.getTag();
            // The onclickEnabled test skips a disabled key that has the same content.
            if (digit.equals(info.content) && info.onclickEnabled) {
                return key;
            }
        }
        // Fails with the missing digit's name instead of returning null.
        throw new AssertionError("no key " + digit);
    }

    @Test
    public void payPasswordTypedOnSafeKeyboardFillsTheSixDigitBox() {
        LinearLayout root = new LinearLayout(screen);
        root.setOrientation(LinearLayout.VERTICAL);
        final SPSixInputBox box = new SPSixInputBox(screen);
        final SPSafeKeyboard keyboard = new SPSafeKeyboard(screen);
        root.addView(box);
        root.addView(keyboard);
        screen.setContentView(root);
        final String[] completed = new String[1];
        final boolean[] boxFull = new boolean[1];
        // The box calls this listener when it fills up.
        box.setListener(() -> boxFull[0] = true);
        keyboard.setListener(new SPSafeKeyboard.onPasswordChanged() {
            @Override
            public void addPassword() {
                box.add();
            }

            @Override
            public void deletePassword(boolean clearAll) {
                if (clearAll) {
                    box.deleteAll();
                } else {
                    box.delete();
                }
            }

            @Override
            public void onCompleted(boolean isSuccess, String resultCode, String resultMsg) {
                // resultMsg carries the typed digits; the test expects "135790".
                completed[0] = resultMsg;
            }

            @Override
            public void onCompletedAdd() {
            }
        });

        // each key shows its label (删除 on the delete key), in a grid of 4 rows of 3 even columns
        ShadowLooper.idleMainLooper();
        Set<Integer> columns = new HashSet<>();
        Set<Integer> rows = new HashSet<>();
        for (View key : keys(keyboard)) {
            KeyInfo info = (KeyInfo) key.getTag();
            assertEquals(info.content.isEmpty() && info.onclickEnabled ? "删除" : info.content,
                    ((TextView) key).getText().toString());
            // A tolerance of 1 allows for rounding when the width is split into three columns.
            assertEquals(keys(keyboard).get(0).getWidth(), key.getWidth(), 1);
            int[] at = new int[2];
            key.getLocationInWindow(at);
            columns.add(at[0]);
            rows.add(at[1]);
        }
        // The distinct x and y positions count the columns and rows: 3 and 4, a 12-key grid.
        assertEquals(3, columns.size());
        assertEquals(4, rows.size());
        for (String digit : new String[]{"1", "3", "5"}) {
            key(keyboard, digit).performClick();
        }
        assertEquals(3, box.getCurrentLength());
        findButton(keyboard, "删除").performClick();
        // One delete press after three digits leaves a length of 0, so delete clears the whole
        // entry.
        assertEquals(0, box.getCurrentLength());
        // init rebuilds the keys, and afterwards exactly one of them must be labelled 删除.
        keyboard.init();
        assertEquals(1, keys(keyboard).stream().filter(k -> ((TextView) k).getText().toString().equals("删除")).count());
        for (String digit : new String[]{"1", "3", "5", "7", "9", "0"}) {
            key(keyboard, digit).performClick();
        }

        assertEquals("135790", completed[0]);
        assertTrue(boxFull[0]);
        assertEquals(6, box.getCurrentLength());
    }

    @Test
    public void safeKeyboardShufflesItsDigits() {
        Set<String> layouts = new HashSet<>();
        // Ten draws of the number keys; more than one distinct order shows they are shuffled,
        // since ten identical draws are very unlikely.
        for (int i = 0; i < 10; i++) {
            StringBuilder order = new StringBuilder();
            for (KeyInfo info : KeyInfo.selectKeys(KeyInfo.getNumbers())) {
                order.append(info.content).append(',');
            }
            layouts.add(order.toString());
        }
        assertTrue(layouts.size() > 1);
        // With no argument the 12-key layout is fixed: "1" first, a disabled key at index 9 and
        // "0" at index 10.
        List<KeyInfo> fixed = KeyInfo.selectKeys();
        assertEquals(12, fixed.size());
        assertEquals("1", fixed.get(0).content);
        assertFalse(fixed.get(9).onclickEnabled);
        assertEquals("0", fixed.get(10).content);
    }

    @Test
    public void numberKeyboardTypesAnAmount() {
        LinearLayout root = new LinearLayout(screen);
        EditText amount = new EditText(screen);
        SPVirtualKeyboardView keyboard = new SPVirtualKeyboardView(screen);
        root.addView(amount);
        root.addView(keyboard);
        screen.setContentView(root);
        // The DECIMAL flag lets the keyboard type a point into the amount.
        keyboard.setEditTextClick(amount, SPVirtualKeyBoardFlag.DECIMAL);
        final int[] shown = new int[1];
        keyboard.setListener(visibility -> shown[0] = visibility);

        amount.performClick();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        assertEquals(View.VISIBLE, shown[0]);
        // 1, 2 and . give "12.", 5 gives "12.5", delete removes the 5, and 8 gives "12.8".
        for (String text : new String[]{"1", "2", ".", "5", "删除", "8"}) {
            findButton(keyboard, text).performClick();
        }
        assertEquals("12.8", amount.getText().toString());

        keyboard.hideKeyBoard();
        assertEquals(View.GONE, shown[0]);
    }

    /**
     * Depth-first search that returns the first Button whose text matches, or null if there is
     * none.
     */
    private static Button findButton(View root, String text) {
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void alertButtonsCloseAndCallTheirListener() {
        final String[] tapped = new String[1];
        // An alert with a title, a message and two buttons, each with its own callback; button2 is
        // the second one, here 取消.
        screen.alert("提示", "放弃本次交易？", "确定", () -> tapped[0] = "yes", "取消", () -> tapped[0] = "no");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("放弃本次交易？", ((TextView) dialog.findViewById(R.id.wifipay_alert_message)).getText().toString());

        dialog.findViewById(R.id.wifipay_alert_button2).performClick();
        assertEquals("no", tapped[0]);
        assertFalse(dialog.isShowing());

        // The one-argument alert hides button2, and button1 alone closes it.
        screen.alert("只有一个按钮");
        SPAlertDialog single = (SPAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, single.findViewById(R.id.wifipay_alert_button2).getVisibility());
        single.findViewById(R.id.wifipay_alert_button1).performClick();
        assertFalse(single.isShowing());
    }

    @Test
    public void datePickerOffersItsYearRangeAndGivesTheDateOnlyWhenConfirmed() {
        final List<String> picked = new ArrayList<>();
        // The years run from 2020 to 2050, and picked::add receives the formatted date.
        new SPAlertView("请选择日期", screen, 2020, 2050, picked::add).show();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months are 0-based, so 4 is May, and the answer pads month and day to two
        // digits: 2031年05月06日.
        findPicker(dialog.getWindow().getDecorView()).updateDate(2031, 4, 6);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2031年05月06日", picked.get(0));

        new SPAlertView("请选择日期", screen, 2020, 2050, picked::add).show();
        DatePicker range = findPicker(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(range.getMinDate());
        // Calendar months are 0-based too: the minimum is 1 January of the first year (month 0)
        // and the maximum 31 December (month 11) of the last.
        assertEquals("2020-0-1", day.get(Calendar.YEAR) + "-" + day.get(Calendar.MONTH) + "-" + day.get(Calendar.DAY_OF_MONTH));
        day.setTimeInMillis(range.getMaxDate());
        assertEquals("2050-11-31", day.get(Calendar.YEAR) + "-" + day.get(Calendar.MONTH) + "-" + day.get(Calendar.DAY_OF_MONTH));
        // The negative button adds nothing, so the list still holds only the first date.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, picked.size());
    }

    /**
     * Depth-first search that returns the first DatePicker under root, or null if there is none.
     */
    private static DatePicker findPicker(View root) {
        if (root instanceof DatePicker) {
            return (DatePicker) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                DatePicker found = findPicker(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
