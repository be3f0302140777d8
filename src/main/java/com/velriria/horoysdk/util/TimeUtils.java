/*
 * Date and duration helpers built on SimpleDateFormat and Calendar: TimeType gives unit sizes in
 * milliseconds, TimeFormat holds one shared formatter per pattern, and static methods format,
 * parse and convert timestamps, render durations as Chinese text or as a clock, and build
 * relative-time and weekday labels. The TimeFormat formatters are shared mutable objects, so each
 * method that uses them is synchronized on the class. The next-7-days helpers produce date strings
 * from a Calendar set to GMT+8, and getNext7DaysLabels passes each MM-dd string to getWeekdayOf,
 * which parses it back with a default-zone formatter.
 */
package com.velriria.horoysdk.util;

import android.support.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Created lazily by getWeekdayName and reused on later calls; it uses the default time zone.
     */
    private static Calendar calendar;

    /**
     * 毫秒/秒/分钟/小时/天 -> 毫秒
     */
    public enum TimeType {
        /**
         * 毫秒
         */
        MSEC(1),
        /**
         * 秒
         */
        SEC(1000),
        /**
         * 分钟
         */
        MIN(60 * 1000),
        /**
         * 小时
         */
        HOUR(60 * 60 * 1000),
        /**
         * 天
         */
        DAY(24 * 60 * 60 * 1000);

        /**
         * Length of one unit in milliseconds; DAY is 86,400,000, which still fits in the int
         * constructor argument.
         */
        long time;

        /**
         * Widened to long here, so products such as DAY times a day count are computed in long
         * arithmetic.
         */
        TimeType(int time) {
            this.time = time;
        }

        public long getTime() {
            return this.time;
        }
    }

    /**
     * 时间格式
     */
    public enum TimeFormat {
        /**
         * YYYY-MM-DD HH:mm:ss (阿拉伯可读方式)
         */
        YYYY_MM_DD_HH_MM_SS(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)),
        /**
         * YYYY年MM月dd日 HH:mm:ss (中文可读方式)
         */
        CN_YYYY_MM_DD_HH_MM_SS(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA)),
        /**
         * YYYY年MM月dd日 HH:mm (中文可读方式)
         */
        CN_YYYY_MM_DD_HH_MM(new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)),
        /**
         * MM月dd日 HH:mm (中文可读方式)
         */
        CN_MM_DD_HH_MM(new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA)),
        /**
         * YYYY/MM/dd HH:mm (阿拉伯可读方式)
         */
        YYYY_MM_DD_HH_MM(new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA)),
        /**
         * YYYY-MM-dd HH:mm (阿拉伯可读方式)
         */
        YYYY_MM_DD_HH_MM2(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)),
        /**
         * MM月dd日 (中文可读方式)
         */
        CN_MM_DD(new SimpleDateFormat("MM月dd日", Locale.CHINA)),
        /**
         * YYYY-MM-DD (阿拉伯可读方式)
         */
        YYYY_MM_DD(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)),
        /**
         * YYYY/MM/DD (阿拉伯可读方式)
         */
        YYYY_MM_DD2(new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)),
        /**
         * YYYY年MM月dd日 (中文可读方式)
         */
        CN_YYYY_MM_DD(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)),
        /**
         * YYYY.MM.dd (阿拉伯可读方式)
         */
        YYYYpMMpDD(new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)),
        /**
         * MM-dd HH:mm (阿拉伯可读方式)
         */
        MM_DD_HH_MM(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)),

        /**
         * MM/dd HH:mm (阿拉伯可读方式)
         */
        MM_DD_HH_MM2(new SimpleDateFormat("MM/dd HH:mm", Locale.CHINA)),
        /**
         * MM-dd (阿拉伯可读方式)
         */
        MM_DD(new SimpleDateFormat("MM-dd", Locale.CHINA)),
        /**
         * MM/dd (阿拉伯可读方式)
         */
        MM_DD2(new SimpleDateFormat("MM/dd", Locale.CHINA)),
        /**
         * MM.dd (阿拉伯可读方式)
         */
        MMpDD(new SimpleDateFormat("MM.dd", Locale.CHINA)),
        /**
         * HH:MM:SS（24小时制）
         */
        HH_MM_SS(new SimpleDateFormat("HH:mm:ss", Locale.CHINA)),
        /**
         * HH:MM（24小时制）
         */
        HH_MM(new SimpleDateFormat("HH:mm", Locale.CHINA));

        /**
         * One formatter per constant, shared by every caller. SimpleDateFormat is not thread-safe,
         * which is why the methods below that use these formatters are synchronized. All use
         * Locale.CHINA and the default time zone.
         */
        SimpleDateFormat formatter = null;

        TimeFormat(SimpleDateFormat formatter) {
            this.formatter = formatter;
        }

        public SimpleDateFormat getFormatter() {
            return formatter;
        }
    }

    /**
     * 格式化当前时间为指定时间格式字符串
     *
     * @param format 指定时间格式
     * @return 时间格式字符串
     */
    public synchronized static String formatNow(@NonNull TimeFormat format) {
        // Delegates to formatTime; the nested lock on the same class is reentrant.
        return formatTime(System.currentTimeMillis(), format);
    }

    /**
     * 格式化当前时间为指定时间格式字符串
     *
     * @param time   时间
     * @param format 指定时间格式
     * @return 时间格式字符串
     */
    public synchronized static String formatTime(long time, @NonNull TimeFormat format) {
        // A zero timestamp is treated as unset and gives "" rather than the epoch date.
        if (time == 0) return "";
        return format.getFormatter().format(new Date(time));
    }

    /**
     * 转换指定格式的时间
     *
     * @param dateStr      时间字符串
     * @param targetFormat 时间格式
     * @return 对应指定格式的时间
     */
    public synchronized static long parseTime(String dateStr, @NonNull TimeFormat targetFormat) {
        long result = 0;

        try {
            // Any failure, including a null or mismatched string, is swallowed and gives 0, the
            // same value formatTime treats as unset.
            result = targetFormat.getFormatter().parse(dateStr).getTime();
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 转换指定格式的时间
     *
     * @param dateStr      时间字符串
     * @param targetFormat 时间格式
     * @return 对应指定格式的时间
     */
    public synchronized static String convertFormat(String dateStr, @NonNull TimeFormat targetFormat) {
        String result = null;

        try {
            // The input is always parsed as yyyy-MM-dd, whatever targetFormat is; targetFormat
            // only shapes the output, e.g. CN_MM_DD yields MM月dd日. On failure null is returned.
            result = targetFormat.getFormatter().format(TimeFormat.YYYY_MM_DD.getFormatter().parse(dateStr));
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 格式化时间间隔
     *
     * @param duration 时间间隔
     * @return 间隔时间字符串
     */
    public static String formatDuration(long duration) {
        // Splits a millisecond span into days, hours, minutes and seconds, and appends each
        // nonzero part with its Chinese unit. For example, 90,061,000 ms gives 1天1小时1分1秒, and
        // 3,600,000 gives 1小时. Sub-second remainders are dropped, so spans under 1000 ms, and
        // negative spans, give "".
        String result = "";

        long duration2 = 0, duration3 = 0, duration4 = 0;
        if ((duration2 = duration / TimeType.DAY.getTime()) > 0) {
            result = result + duration2 + "天";
        } else {
            // Resetting a negative quotient to 0 keeps it out of the subtractions in the later
            // steps.
            duration2 = 0;
        }
        // Subtracts the whole days first, so the hours are the remainder within the last day.
        if ((duration3 = (duration - TimeType.DAY.getTime() * duration2) / TimeType.HOUR.getTime()) > 0) {
            result = result + duration3 + "小时";
        } else {
            duration3 = 0;
        }
        if ((duration4 = (duration - TimeType.DAY.getTime() * duration2
                - TimeType.HOUR.getTime() * duration3) / TimeType.MIN.getTime()) > 0) {
            result = result + duration4 + "分";
        } else {
            duration4 = 0;
        }
        long duration5;
        if ((duration5 = (duration - TimeType.DAY.getTime() * duration2
                - TimeType.HOUR.getTime() * duration3
                - TimeType.MIN.getTime() * duration4) / TimeType.SEC.getTime()) > 0) {
            result = result + duration5 + "秒";
        }

        return result;
    }

    /**
     * 格式化时间，格式为（hh:mm:ss）
     *
     * @param duration 时间间隔
     * @return 时分秒格式
     */
    public static String formatClock(long duration) {
        // Renders HH:mm:ss with two-digit padding, and hours are not wrapped at 24. For example,
        // 3,725,000 ms gives "01:02:05" and 100 hours gives "100:00:00". Zero or negative parts
        // print as 00.
        StringBuffer sb = new StringBuffer();

        long duration2 = 0, duration3 = 0, duration4 = 0;
        if ((duration2 = (duration / TimeType.HOUR.getTime())) > 0) {
            if (duration2 < 10) {
                sb.append("0");
                sb.append(duration2);
                sb.append(":");
            } else {
                sb.append(duration2);
                sb.append(":");
            }
        } else {
            sb.append("00:");
            duration2 = 0;
        }

        if ((duration3 = (duration - TimeType.HOUR.getTime() * duration2) / TimeType.MIN.getTime()) > 0) {
            if (duration3 < 10) {
                sb.append("0");
                sb.append(duration3);
                sb.append(":");
            } else {
                sb.append(duration3);
                sb.append(":");
            }
        } else {
            sb.append("00:");
            duration3 = 0;
        }

        if ((duration4 = (duration - TimeType.HOUR.getTime() * duration2
                - TimeType.MIN.getTime() * duration3) / TimeType.SEC.getTime()) > 0) {
            if (duration4 < 10) {
                sb.append("0");
                sb.append(duration4);
            } else {
                sb.append(duration4);
            }
        } else {
            sb.append("00");
        }

        return sb.toString();
    }

    /**
     * 格式化成相对时间
     *
     * @param time 时间
     * @return 相对时间（例如 刚刚，10分钟前，10小时前，昨天，3天前，一周前）
     */
    public static synchronized String formatRelativeTime(long time) {
        // Zero means unset and gives "".
        if (time == 0) return "";

        String result = "";

        try {
            // A 10-digit value is taken as seconds and scaled to milliseconds; values of any other
            // length are used as milliseconds.
            if (("" + time).length() == 10) {
                time *= 1000;
            }
            Date msgTime = new Date(time);
            long currentTime = System.currentTimeMillis();

            // A timestamp in the future is shown as 刚刚.
            if (time > currentTime) {
                return "刚刚";
            }

            // Both times are reduced to yyyy-MM-dd in the default zone, so "today" means the same
            // calendar day rather than the last 24 hours.
            String msgDay = TimeFormat.YYYY_MM_DD.getFormatter().format(new Date(currentTime));
            String dayOfMsg = TimeFormat.YYYY_MM_DD.getFormatter().format(msgTime);
            if (msgDay.equals(dayOfMsg)) {
                // Whole hours, truncated, e.g. 150 minutes earlier gives 2 and the label 2小时前.
                int duration = (int) ((currentTime - time) / TimeType.HOUR.getTime());

                // 长度小于1小时
                if (duration == 0) {
                    // Under one hour the label counts whole minutes, and under one minute it is
                    // 刚刚.
                    int durationMin = (int) ((currentTime - time) / TimeType.MIN.getTime());

                    if (durationMin == 0) {
                        result = "刚刚";
                    } else {
                        result = durationMin + "分钟前";
                    }
                } else {
                    result = duration + "小时前";
                }
            } else {
                // Day difference computed from the midnights of both yyyy-MM-dd strings, each
                // divided by DAY: yesterday gives 1 (昨天), three days back gives 3天前, and seven or
                // more gives 一周前.
                int durationDay = (int) (parseTime(msgDay, TimeFormat.YYYY_MM_DD) / TimeType.DAY.getTime()
                        - parseTime(dayOfMsg, TimeFormat.YYYY_MM_DD) / TimeType.DAY.getTime());

                if (durationDay == 1) {
                    result = "昨天";
                } else if (durationDay >= 2 && durationDay < 7) {
                    result = durationDay + "天前";
                } else {
                    result = "一周前";
                }
            }

        } catch (Exception e) {
            // Errors are logged, and the result so far, usually "", is returned.
            L.e("TimeUtils", e);
        }

        return result;
    }

    /**
     * 获取中文星期几
     *
     * @param time 时间戳（毫秒）
     * @return 星期几
     */
    public static String getWeekdayName(long time) {

        String result = "";

        // Created once and kept in the default zone, so the weekday follows the device's time
        // zone.
        if (calendar == null)
            calendar = Calendar.getInstance();

        calendar.setTimeInMillis(time);

        // Calendar's DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7; each maps to a Chinese
        // numeral, and Sunday maps to 日.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                result = "一";
                break;
            case Calendar.TUESDAY:
                result = "二";
                break;
            case Calendar.WEDNESDAY:
                result = "三";
                break;
            case Calendar.THURSDAY:
                result = "四";
                break;
            case Calendar.FRIDAY:
                result = "五";
                break;
            case Calendar.SATURDAY:
                result = "六";
                break;
            case Calendar.SUNDAY:
                result = "日";
                break;
        }

        // Prefixes 周, e.g. a Sunday timestamp gives 周日.
        return "周" + result;
    }

    /**
     * 获取接下来7天的标签
     *
     * @return 标签列表
     */
    public static List<String> getNext7DaysLabels() {
        List<String> result = new ArrayList<>();

        // Holds today plus the next seven days, so the result has 8 labels.
        List<String> days = getNext7DaysMonthDay();

        for (String day :
                days) {
            String label;

            // 今天
            if (day.equals(getTodayMonthDay())) {
                label = "今天" + "(" + day + ")";
            } else {
                label = getWeekdayOf(day) + "(" + day + ")";
            }

            result.add(label);
        }

        return result;
    }

    /**
     * 获取当天日期MM-DD
     *
     * @return 当天日期
     */
    public static String getTodayMonthDay() {
        // Reads year, month and day in GMT+8, then zero-pads month and day into MM-dd.
        Calendar calendar = Calendar.getInstance();
        //获取东八区的时间
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is 0-based, so 1 is added to get the calendar month number.
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DATE));
        //如果当前日期超过该月份的总天数，则设置为当月份的总天数
        if (Integer.parseInt(day) > getDaysInMonth(Integer.parseInt(year), Integer.parseInt(month))) {
            day = String.valueOf(getDaysInMonth(Integer.parseInt(year), Integer.parseInt(month)));
        }
        //格式化日期
        month = month.length() == 1 ? "0" + month : month;
        day = day.length() == 1 ? "0" + day : day;
        return "" + month + "-" + day;
    }

    /**
     * 获取接下来7天的日期列表
     *
     * @return 日期列表
     */
    public static List<String> getNext7DaysDates() {
        List<String> result = new ArrayList<>();

        // The GMT+8 zone set here controls how add() steps through days.
        Calendar calendar = Calendar.getInstance();
        //获取当前时区的时间（东八区）
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        result.add(sdf.format(calendar.getTime()));

        // Today is added first and then seven more days, giving 8 yyyy-MM-dd strings in total.
        for (int i = 0; i < 7; i++) {
            // Calendar.add carries over into the next month and year, so the list crosses month
            // ends.
            calendar.add(Calendar.DATE, 1);
            result.add(sdf.format(calendar.getTime()));
        }

        return result;
    }

    /**
     * 获取接下来7天的日期列表
     *
     * @return 日期列表
     */
    public static List<String> getNext7DaysMonthDay() {
        List<String> result = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        //获取当前时区的时间（东八区）
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        // Same sequence as getNext7DaysDates, but as MM-dd strings, which getNext7DaysLabels and
        // getWeekdayOf consume.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        result.add(sdf.format(calendar.getTime()));

        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DATE, 1);
            result.add(sdf.format(calendar.getTime()));
        }

        return result;
    }


    /**
     * 获取某年某月的天数
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets the day and time fields so only year and month decide the result. month
        // is 1-based here and shifted to Calendar's 0-based MONTH; for example, month 2 of a leap
        // year gives 29.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


    /**
     * Parses an MM-dd string into the current year, then maps DAY_OF_WEEK 1 through 7 to 周天, 周一 …
     * 周六; Sunday is 周天 here, unlike 周日 in getWeekdayName. If parsing fails, the stack trace is
     * printed and the weekday of the current moment is returned.
     */
    public static String getWeekdayOf(String s) {
        String startTime;
        String weekRiqi = "";
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        int currentMonth = c.get(Calendar.MONTH);

        try {
            c.setTime(format1.parse(c.get(Calendar.YEAR) + "-" + s));
            // A month earlier than the current one is taken to be next year, so an early-January
            // day seen from December gets next year's weekday.
            if (c.get(Calendar.MONTH) < currentMonth) {
                c.add(Calendar.YEAR, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            startTime = "";
            weekRiqi += startTime + "周天";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            startTime = "";
            weekRiqi += startTime + "周一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            startTime = "";
            weekRiqi += startTime + "周二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            startTime = "";
            weekRiqi += startTime + "周三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            startTime = "";
            weekRiqi += startTime + "周四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            startTime = "";
            weekRiqi += startTime + "周五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            startTime = "";
            weekRiqi += startTime + "周六";
        }

        return weekRiqi;
    }

    /**
     * Maps an hour from 9 to 20 to its one-hour slot text, e.g. 14 -> "14:00-15:00"; any other
     * hour returns null.
     */
    public static String getHourSlot(int hour) {
        String hourSlot = null;
        switch (hour) {
            case 9:
                hourSlot = "9:00-10:00";
                break;
            case 10:
                hourSlot = "10:00-11:00";
                break;
            case 11:
                hourSlot = "11:00-12:00";
                break;
            case 12:
                hourSlot = "12:00-13:00";
                break;
            case 13:
                hourSlot = "13:00-14:00";
                break;
            case 14:
                hourSlot = "14:00-15:00";
                break;
            case 15:
                hourSlot = "15:00-16:00";
                break;
            case 16:
                hourSlot = "16:00-17:00";
                break;
            case 17:
                hourSlot = "17:00-18:00";
                break;
            case 18:
                hourSlot = "18:00-19:00";
                break;
            case 19:
                hourSlot = "19:00-20:00";
                break;
            case 20:
                hourSlot = "20:00-21:00";
                break;

        }
        return hourSlot;
    }
}
