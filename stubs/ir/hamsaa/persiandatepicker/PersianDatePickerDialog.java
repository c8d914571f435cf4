// Stands in for PersianDatePickerDialog of the Persian date picker library
// (ir.hamsaa.persiandatepicker, com.github.aliab:Persian-Date-Picker-Dialog), which is not served
// here: a plain dialog with year, month and day pickers, with only the members the app sets and
// calls under the names it uses. It hands the chosen Persian (Jalali) date to the listener.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

public class PersianDatePickerDialog {
    /** Stands for the library's PersianPickerListener. */
    public interface Listener {
        void onDateSelected(PersianDate date);

        void onDismissed();
    }

    /** A Persian (Jalali) date; stands for the library's PersianPickerDate. */
    public static final class PersianDate {
        private final int year;
        private final int month;
        private final int day;

        public PersianDate(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getPersianYear() {
            return year;
        }

        public int getPersianMonth() {
            return month;
        }

        public int getPersianDay() {
            return day;
        }

        public String getPersianMonthName() {
            return MONTH_NAMES[month - 1];
        }

        /** The date as year/month/day, e.g. 1375/05/09. */
        @Override
        public String toString() {
            return String.format(java.util.Locale.US, "%04d/%02d/%02d", year, month, day);
        }

        /** Today's Persian date, converted from the Gregorian calendar. */
        public static PersianDate today() {
            Calendar now = Calendar.getInstance();
            return fromGregorian(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        }

        /** Gregorian to Jalali by the 33-year arithmetic rule (exact for 1178 to 1633 AP). */
        public static PersianDate fromGregorian(int gy, int gm, int gd) {
            int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
            int gy2 = gm > 2 ? gy + 1 : gy;
            int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd
                    + daysBeforeMonth[gm - 1];
            int jy = -1595 + 33 * (days / 12053);
            days %= 12053;
            jy += 4 * (days / 1461);
            days %= 1461;
            if (days > 365) {
                jy += (days - 1) / 365;
                days = (days - 1) % 365;
            }
            int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
            int jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
            return new PersianDate(jy, jm, jd);
        }

        /** Days from a fixed epoch to a Jalali date, by the same rule. */
        static int dayNumber(int jy, int jm, int jd) {
            jy += 1595;
            return -355668 + 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd
                    + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        }

        public static int monthLength(int jy, int jm) {
            if (jm <= 6) return 31;
            if (jm <= 11) return 30;
            return dayNumber(jy + 1, 1, 1) - dayNumber(jy, 1, 1) == 366 ? 30 : 29;
        }
    }

    static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    /** For e: the latest selectable year is this year. */
    public static final int THIS_YEAR = -1;

    /** The typeface of every picker's title and buttons; null keeps the default. */
    public static Typeface v;

    private final Context context;
    /** Positive button text. */
    public String b = "تایید";
    /** Negative button text. */
    public String c = "انصراف";
    /** Gets the chosen date, or onDismissed. */
    public Listener d;
    /** Latest selectable year: THIS_YEAR or 0 for this year, else the year itself. */
    public int e = THIS_YEAR;
    /** Earliest selectable year; 0 for a hundred years before the latest. */
    public int h;
    /** Today button text. */
    public String j = "امروز";
    /** Whether the today button is shown. */
    public boolean k;
    /** Button text colour. */
    public int l = 0xFF888888;
    /** Title: 0 none, otherwise day, month name and year of the current choice. */
    public int t;
    /** The library shows its picker in a bottom sheet when set; this stand-in always shows a dialog. */
    public boolean u;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    /** Shows the picker at today's date (kept within the year range) and returns its dialog. */
    public AlertDialog a() {
        PersianDate today = PersianDate.today();
        int maxYear = e > 0 ? e : today.getPersianYear();
        int minYear = h > 0 ? Math.min(h, maxYear) : maxYear - 100;

        NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        NumberPicker monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(MONTH_NAMES);
        NumberPicker dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(1);

        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setVisibility(t == 0 ? TextView.GONE : TextView.VISIBLE);
        if (v != null) title.setTypeface(v);

        Runnable update = () -> {
            int length = PersianDate.monthLength(yearPicker.getValue(), monthPicker.getValue());
            dayPicker.setMaxValue(length);
            title.setText(dayPicker.getValue() + " " + MONTH_NAMES[monthPicker.getValue() - 1] + " "
                    + yearPicker.getValue());
        };
        NumberPicker.OnValueChangeListener onChange = (picker, oldValue, newValue) -> update.run();
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dayPicker.setOnValueChangedListener(onChange);

        Runnable showToday = () -> {
            yearPicker.setValue(Math.max(minYear, Math.min(maxYear, today.getPersianYear())));
            monthPicker.setValue(today.getPersianMonth());
            dayPicker.setMaxValue(31);
            dayPicker.setValue(today.getPersianDay());
            update.run();
        };
        showToday.run();

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        pickers.addView(yearPicker);
        pickers.addView(monthPicker);
        pickers.addView(dayPicker);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(title);
        content.addView(pickers);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(b, (dialog, which) -> {
                    if (d != null) {
                        d.onDateSelected(new PersianDate(yearPicker.getValue(), monthPicker.getValue(),
                                dayPicker.getValue()));
                    }
                })
                .setNegativeButton(c, (dialog, which) -> {
                    if (d != null) d.onDismissed();
                })
                .setOnCancelListener(dialog -> {
                    if (d != null) d.onDismissed();
                });
        if (k) builder.setNeutralButton(j, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
                DialogInterface.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button == null) continue;
            button.setTextColor(l);
            if (v != null) button.setTypeface(v);
        }
        // The today button moves the pickers to today and leaves the dialog open.
        if (k) dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(view -> showToday.run());
        return dialog;
    }
}
