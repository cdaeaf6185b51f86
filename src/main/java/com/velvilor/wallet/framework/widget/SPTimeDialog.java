/*
 * Presents a dialog at the bottom of the screen with year, month and day picker columns limited to
 * a date range, and reports the chosen date as yyyy-MM-dd text. The constructor checks both
 * bounds, parses them into startCalendar and endCalendar, builds the dialog and wires the
 * listeners. If either check fails, canAccess stays false and show and setSelectedTime return
 * immediately. setSelectedTime clamps a date into the range and rebuilds all three columns from
 * it. dayChange reacts to year and month scrolls by updating selectedCalender and the day column.
 */
package com.velvilor.wallet.framework.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.wellera.lvzhou.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class SPTimeDialog {
    private static final int MAX_MONTH = 12;
    /**
     * Column labels are zero-padded strings. Month labels are 1-based, so Calendar.MONTH values
     * are offset by one wherever the two are compared.
     */
    private ArrayList<String> year, month, day;
    private int startYear, startMonth, startDay, endYear, endMonth, endDay;
    private boolean spanYear, spanMon, spanDay;
    /**
     * Set only after both bounds parse. show and setSelectedTime check it before doing anything.
     */
    private boolean canAccess = false;
    private Context context;
    private Dialog datePickerDialog;
    private SPPickerView year_pv, month_pv, day_pv;
    /**
     * selectedCalender holds the current choice. setSelectedTime keeps it between startCalendar
     * and endCalendar.
     */
    private Calendar selectedCalender, startCalendar, endCalendar;
    /**
     * Default range used when either bound is empty: from January 1 of mStartYear to December 31
     * of the year that is mEndYear after the current one.
     */
    private int mStartYear = 1987;
    private int mEndYear = 83;
    private TextView tv_cancel, tv_select;
    private ResultHandler handler;

    public SPTimeDialog(Context context, ResultHandler resultHandler, String minTime, String maxTime) {
        // If either bound is empty, both are replaced by the default range, including a non-empty
        // one.
        if (TextUtils.isEmpty(minTime) || TextUtils.isEmpty(maxTime)) {
            Calendar calendar = Calendar.getInstance();
            int nowYear = calendar.get(Calendar.YEAR);
            minTime = mStartYear + "-01-01";
            maxTime = (nowYear + mEndYear) + "-12-31";
        }
        // A bound that fails to parse leaves the object inert: no calendars, dialog or views are
        // set up.
        if (!isValidDate(minTime, "yyyy-MM-dd") || !isValidDate(maxTime, "yyyy-MM-dd")) {
            return;
        }
        this.canAccess = true;
        this.context = context;
        this.handler = resultHandler;
        selectedCalender = Calendar.getInstance();
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Both strings already parsed in isValidDate with the same pattern and locale, so this
        // catch is not expected to run.
        try {
            startCalendar.setTime(sdf.parse(minTime));
            endCalendar.setTime(sdf.parse(maxTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // initDialog must come first, because initParameter looks up the pickers and buttons in
        // the dialog's content.
        initDialog();
        initView();
    }

    /**
     * Static accessors that let the numbered listener classes reach the dialog, the selected
     * calendar, the handler and dayChange.
     */
    static Dialog access$000(SPTimeDialog dialog) {
        return dialog.datePickerDialog;
    }

    static Calendar access$100(SPTimeDialog dialog) {
        return dialog.selectedCalender;
    }

    static ResultHandler access$200(SPTimeDialog dialog) {
        return dialog.handler;
    }

    static void access$300(SPTimeDialog dialog) {
        dialog.dayChange();
    }

    /**
     * Bottom gravity at full display width places the dialog along the bottom edge. Back cancels
     * it, but a touch outside does not.
     */
    private void initDialog() {
        if (canAccess) {
            datePickerDialog = new Dialog(context, R.style.CustomDatePickerDialog);
            datePickerDialog.setCancelable(true);
            datePickerDialog.setCanceledOnTouchOutside(false);
            Window window = datePickerDialog.getWindow();
            window.setContentView(R.layout.wifipay_dialog_time);
            window.setWindowAnimations(R.style.wifipay_popup_window_anim_style);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = window.getWindowManager().getDefaultDisplay().getWidth();
            window.setAttributes(layoutParams);
        }
    }

    private void initView() {
        // Views and bounds are loaded first, then empty lists, then the listeners. The columns
        // only get data later, through setSelectedTime.
        initParameter();
        initArrayList();
        loadComponent();
        addListener();
    }

    private void initParameter() {
        tv_cancel = (TextView) datePickerDialog.findViewById(R.id.tv_cancel);
        tv_select = (TextView) datePickerDialog.findViewById(R.id.tv_select);
        year_pv = (SPPickerView) datePickerDialog.findViewById(R.id.year_pv);
        month_pv = (SPPickerView) datePickerDialog.findViewById(R.id.month_pv);
        day_pv = (SPPickerView) datePickerDialog.findViewById(R.id.day_pv);
        startYear = startCalendar.get(Calendar.YEAR);
        // Converts the bounds to 1-based month numbers, so a start in March gives startMonth 3.
        startMonth = startCalendar.get(Calendar.MONTH) + 1;
        startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH) + 1;
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
    }

    private void initArrayList() {
        year = new ArrayList<>();
        month = new ArrayList<>();
        day = new ArrayList<>();
    }

    private void initTimer() {
        if (selectedCalender == null) {
            selectedCalender = Calendar.getInstance();
            //默认显示当前时间
            year_pv.setSelected(selectedCalender.get(Calendar.YEAR) - startYear);
            month_pv.setSelected(selectedCalender.get(Calendar.MONTH) + 1 - Integer.parseInt(month.get(0)));
            day_pv.setSelected(selectedCalender.get(Calendar.DAY_OF_MONTH) - Integer.parseInt(day.get(0)));
        } else {
            year_pv.setSelected(selectedCalender.get(Calendar.YEAR) - startYear);
            month_pv.setSelected(selectedCalender.get(Calendar.MONTH) - month.indexOf(String.valueOf(selectedCalender.get(Calendar.MONTH))));
            day_pv.setSelected(selectedCalender.get(Calendar.DAY_OF_MONTH) - day.indexOf(String.valueOf(selectedCalender.get(Calendar.DAY_OF_MONTH))));
        }
        executeScroll();
    }

    private void loadComponent() {
        // The confirm button reports the date and dismisses; cancel only dismisses.
        tv_select.setOnClickListener(new SPTimeDialog$1(this));
        tv_cancel.setOnClickListener(new SPTimeDialog$2(this));
    }

    public void show(String date) {
        if (!canAccess) {
            return;
        }
        // Precondition: a non-empty date contains at least two dashes, otherwise indexOf returns
        // -1 and a substring call throws.
        if (!TextUtils.isEmpty(date)) {
            int yearIndex = date.indexOf("-");
            String year = date.substring(0, yearIndex);
            int monthIndex = date.indexOf("-", date.indexOf("-") + 1);
            String month = date.substring(yearIndex + 1, monthIndex);
            String day = date.substring(monthIndex + 1);
            setSelectedTime(year + "-" + month + "-" + day);
        } else if (this.year.isEmpty()) {
            setSelectedTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(selectedCalender.getTime()));
        }
        datePickerDialog.show();
    }

    /**
     * A string counts as valid when parse raises no exception. A new formatter is built on each
     * call.
     */
    private boolean isValidDate(String str, String formatStr) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatStr, Locale.CHINA);
        try {
            formatter.parse(str);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private void addListener() {
        // Day changes write straight into selectedCalender. Month and year changes go through
        // dayChange.
        day_pv.setOnSelectListener(new SPTimeDialog$3(this));
        month_pv.setOnSelectListener(new SPTimeDialog$4(this));
        year_pv.setOnSelectListener(new SPTimeDialog$5(this));
    }

    /**
     * Precondition: the constructor succeeded, because the pickers are only looked up when
     * canAccess is true.
     */
    public void setIsLoop(boolean isLoop) {
        this.day_pv.setIsLoop(isLoop);
        this.month_pv.setIsLoop(isLoop);
        this.year_pv.setIsLoop(isLoop);
    }

    /**
     * Pads to two digits: 7 becomes "07", 12 stays "12", and four-digit years are unchanged.
     */
    private String formatTimeUnit(int unit) {
        return unit < 10 ? "0" + unit : String.valueOf(unit);
    }

    /**
     * Reads the year and month pickers after a scroll. A changed year goes to setSelectedTime,
     * which rebuilds every column. Otherwise the month label at the picker's index sets the month
     * and the day column is rebuilt. The first day is then selected, so a month change never keeps
     * the earlier day.
     */
    private void dayChange() {
        int day_num = selectedCalender.get(Calendar.DAY_OF_MONTH);
        int yearStart = selectedCalender.get(Calendar.YEAR), yearEnd;
        int monthStart = selectedCalender.get(Calendar.MONTH) + 1, monthEnd;
        // The year column starts at the start year, so index 2 with a start year of 1987 gives
        // 1989.
        int n = startCalendar.get(Calendar.YEAR) + year_pv.getSelected();
        if (n != selectedCalender.get(Calendar.YEAR)) {
            // Another year offers other months, so all three columns are rebuilt for it.
            selectedCalender.set(Calendar.YEAR, n);
            setSelectedTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(selectedCalender.getTime()));
            return;
        }
        // With spanMon set, the start-month branch below is tested against startCalendar's year
        // and month. Otherwise it is tested against the selection's year and month as read before
        // this update.
        if (spanMon) {
            yearStart = startCalendar.get(Calendar.YEAR);
            monthStart = startCalendar.get(Calendar.MONTH) + 1;
            day_num = startCalendar.get(Calendar.DAY_OF_MONTH);
        }
        yearEnd = endCalendar.get(Calendar.YEAR);
        monthEnd = endCalendar.get(Calendar.MONTH) + 1;
        int month_num = month_pv.getSelected();
        selectedCalender.set(Calendar.YEAR, n);
        // A one-entry month list always yields that entry, whatever index the picker reports.
        selectedCalender.set(Calendar.MONTH, Integer.parseInt(month.get(month.size() == 1 ? 0 : month_num)) - 1);
        // In the end year's last allowed month, days run from 1 to endCalendar's day.
        if (n == yearEnd && selectedCalender.get(Calendar.MONTH) + 1 >= monthEnd) {
            spanDay = true;
            //终止日只有最后一年才会出现
            day = new ArrayList<>();
            selectedCalender.set(Calendar.MONTH, monthEnd - 1);
            for (int i = 1; i <= endCalendar.get(Calendar.DAY_OF_MONTH); i++) {
                day.add(formatTimeUnit(i));
            }
        } else if (n == yearStart && selectedCalender.get(Calendar.MONTH) + 1 == monthStart) {
            //开始日只有第一年才会出现
            day = new ArrayList<>();
            selectedCalender.set(Calendar.MONTH, monthStart - 1);
            // Days run from startCalendar's day to the month's last: start day 20 in a 30-day
            // month gives 11 entries.
            for (int i = startCalendar.get(Calendar.DAY_OF_MONTH); i <= selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                day.add(formatTimeUnit(i));
            }
        } else {
            spanDay = false;
            day = new ArrayList<String>();
            // getActualMaximum follows the selected year and month, so February gives 28 or 29
            // labels.
            for (int i = 1; i <= selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                day.add(formatTimeUnit(i));
            }
        }
        day_pv.setData(day);
        day_pv.setSelected(0);
        day_pv.postDelay(50);
        selectedCalender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day.get(0)));
    }

    private void executeAnimator(View view) {
        Animator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.25f, 1f);
        animator.setDuration(350);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * A column with one entry or fewer cannot scroll.
     */
    private void executeScroll() {
        year_pv.setCanScroll(year.size() > 1);
        month_pv.setCanScroll(month.size() > 1);
        day_pv.setCanScroll(day.size() > 1);
    }

    /**
     * Parses the text into selectedCalender, keeping the earlier value if parsing fails. It then
     * clamps the value to the range and rebuilds the year, month and day columns in that order,
     * each from the value the previous step settled.
     */
    public void setSelectedTime(String selectedTime) {
        if (!canAccess) {
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            selectedCalender.setTime(sdf.parse(selectedTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A time before startCalendar becomes the start, and one after endCalendar becomes the
        // end.
        if (!(selectedCalender.getTimeInMillis() >= startCalendar.getTimeInMillis())) {
            selectedCalender.setTimeInMillis(startCalendar.getTimeInMillis());
        }
        if (!(selectedCalender.getTimeInMillis() <= endCalendar.getTimeInMillis())) {
            selectedCalender.setTimeInMillis(endCalendar.getTimeInMillis());
        }
        // spanYear means the range covers more than one calendar year. spanMon means the selection
        // sits in the starting month of the start year, spanDay in the end month of the end year.
        spanYear = startCalendar.get(Calendar.YEAR) != endCalendar.get(Calendar.YEAR);
        spanMon = ((selectedCalender.get(Calendar.YEAR) == startCalendar.get(Calendar.YEAR)) && (selectedCalender.get(Calendar.MONTH) == startCalendar.get(Calendar.MONTH)));
        spanDay = ((selectedCalender.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) && (selectedCalender.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH)));
        //年+重绘
        int yearT = startYear;
        int curYearPosition = 0;
        year = new ArrayList<String>();
        // One label per year from startYear to endYear inclusive: 1987 to 1990 gives 4 entries.
        while (yearT <= endYear) {
            year.add(formatTimeUnit(yearT));
            if (yearT == selectedCalender.get(Calendar.YEAR)) {
                curYearPosition = year.size() - 1;
            }
            yearT++;
        }
        this.year_pv.setData(year);
        this.year_pv.setSelected(curYearPosition);
        // Year is rewritten from the position, so selectedCalender matches the label shown.
        selectedCalender.set(Calendar.YEAR, startYear + curYearPosition);
        //月+重绘
        int monthStart = 1, monthEnd = MAX_MONTH;
        // Months start at the start month in the start year and stop at the end month in the end
        // year. For a start month of 3 in the start year that gives "03".."12", which is 10 entries.
        monthStart = selectedCalender.get(Calendar.YEAR) == startYear ? startMonth : 1;
        monthEnd = selectedCalender.get(Calendar.YEAR) == endYear ? endMonth : MAX_MONTH;
        month = new ArrayList<String>();
        while (monthStart <= monthEnd) {
            month.add(formatTimeUnit(monthStart));
            monthStart++;
        }
        this.month_pv.setData(this.month);
        // The position is found by padded label, so it is relative to the first month: month 5 in
        // a list starting at "03" is position 2.
        int curMonthPosition = month.indexOf(formatTimeUnit(selectedCalender.get(Calendar.MONTH) + 1));
        this.month_pv.setSelected(curMonthPosition);
        selectedCalender.set(Calendar.MONTH, Integer.parseInt(month.get(month.size() == 1 ? 0 : curMonthPosition)) - 1);
        //日+重绘
        int dayStart = 1;
        int dayEnd = selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Days start at startDay only in the start month and end at endDay only in the end month.
        // With spanMon, startDay 20 and a 31-day month, that gives 12 labels.
        dayStart = spanMon ? startDay : 1;
        dayEnd = spanDay ? endDay : selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = new ArrayList<String>();
        while (dayStart <= dayEnd) {
            day.add(formatTimeUnit(dayStart));
            dayStart++;
        }
        this.day_pv.setData(this.day);
        int curDayPosition = day.indexOf(formatTimeUnit(selectedCalender.get(Calendar.DAY_OF_MONTH)));
        this.day_pv.setSelected(curDayPosition);
        selectedCalender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day.get(day.size() == 1 ? 0 : curDayPosition)));
        executeScroll();
    }

    /**
     * Receives the confirmed date as yyyy-MM-dd text.
     */
    public interface ResultHandler {
        void handle(String time);
    }
}
