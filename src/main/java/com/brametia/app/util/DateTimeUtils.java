/*
 * Formats dates with SimpleDateFormat and the default locale, either for the current moment or for
 * a Calendar the caller passes in. Each instance fetches its pattern strings through
 * NativeStrings.getString when it is constructed. Every call builds a new Calendar and formatter,
 * so an instance holds nothing except those patterns. Results depend on the device clock, time
 * zone and locale.
 */
package com.brametia.app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import jr.mg.ls.NativeStrings;

public class DateTimeUtils {

    /**
     * The reverse pattern is used for week and month boundaries and for today's reverse date; the
     * plain pattern is used by getDate, getTodayDate, getDaysAgo and getMonthsAgo.
     */
    private String DATE_FORMAT_REVERSE = NativeStrings.getString("yzzz");
    private String DATE_FORMAT = NativeStrings.getString("yzz{");
    private String DATE_FORMAT_NEW = NativeStrings.getString("yzzt");
    private String DATE_FORMAT_FULL = NativeStrings.getString("y{{u");
    private String DATE_FORMAT_TIME = NativeStrings.getString("yzzu");

    /**
     * Returns Calendar's 1-based weekday, where SUNDAY is 1 and SATURDAY is 7.
     */
    public static int getDayOfWeek(final Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public String getWeekFirst() {
        SimpleDateFormat sDF = new SimpleDateFormat(DATE_FORMAT_REVERSE, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // The target day is taken within the current week, counted from Sunday whatever the
        // default locale's first day, so this Sunday comes before that week's Saturday.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return sDF.format(calendar.getTime());
    }

    public String getWeekLast() {
        SimpleDateFormat sDF = new SimpleDateFormat(DATE_FORMAT_REVERSE, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        // The week is worked out the same way as in getWeekFirst, so the result is the Saturday
        // that ends the Sunday-first week. Only the date is formatted, and the time of day stays
        // at now.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        return sDF.format(calendar.getTime());
    }

    public String getMonthFirst() {
        SimpleDateFormat sDF = new SimpleDateFormat(DATE_FORMAT_REVERSE, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // In the Gregorian calendar this minimum is always 1. The maximum in getMonthLast depends
        // on the month and on leap years, for example 29 for February in a leap year.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return sDF.format(calendar.getTime());
    }

    public String getMonthLast() {
        SimpleDateFormat sDF = new SimpleDateFormat(DATE_FORMAT_REVERSE, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return sDF.format(calendar.getTime());
    }


    public String getDate(final Calendar calendar) {
        SimpleDateFormat sDF = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        return sDF.format(calendar.getTime());
    }

    public String getDateFullFormat(final Calendar calendar) {
        SimpleDateFormat sDF = new SimpleDateFormat(DATE_FORMAT_FULL, Locale.getDefault());
        return sDF.format(calendar.getTime());
    }

    public String getTodayDateReverse() {
        SimpleDateFormat sDF = new SimpleDateFormat(DATE_FORMAT_REVERSE, Locale.getDefault());
        return sDF.format(Calendar.getInstance().getTime());
    }

    public String getTodayDate() {
        SimpleDateFormat sDF = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        return sDF.format(Calendar.getInstance().getTime());
    }

    public String getTodayTime() {
        SimpleDateFormat sDF = new SimpleDateFormat(DATE_FORMAT_TIME, Locale.getDefault());
        return sDF.format(Calendar.getInstance().getTime());
    }

    public String getDaysAgo(final int day) {
        SimpleDateFormat sDF = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // The signed offset is added, so a negative value moves back in time: -7 gives the date
        // one week before today, and 0 gives today.
        calendar.add(Calendar.DAY_OF_YEAR, day);
        return sDF.format(calendar.getTime());
    }

    public String getMonthsAgo(final int month) {
        SimpleDateFormat sDF = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day when the target month is shorter. For example, the 31st of
        // March plus -1 gives the last day of February.
        calendar.add(Calendar.MONTH, month);
        return sDF.format(calendar.getTime());
    }

    public String getMonthName(final int monthInt) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sDF = new SimpleDateFormat(NativeStrings.getString("yz{|"), Locale.getDefault());
        // The day is set to 1 before the month is changed. Otherwise a current day of 31 would
        // roll over into the next month when the target month is shorter.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // monthInt is 1-based: 1 becomes Calendar month 0, which is January.
        calendar.set(Calendar.MONTH, monthInt - 1);
        return sDF.format(calendar.getTime());
    }


    public String getTimerCountDown(long timerTime) {
        // Milliseconds become whole seconds, then minutes within the hour and the leftover
        // seconds. For example, 125000 ms gives 2 and 5. Whole hours are dropped, so 3725000 ms
        // also gives 2 and 5.
        int seconds = (int) (timerTime) / 1000;
        int minutes = seconds % 3600 / 60;
        seconds %= 60;
        return String.format(NativeStrings.getString("yz{}"), minutes, seconds);
    }

}
