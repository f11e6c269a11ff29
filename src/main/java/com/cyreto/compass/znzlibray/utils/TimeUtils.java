package com.cyreto.compass.znzlibray.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings: now, reformatting, "x分钟前" spans and the star sign of a birthday.
 */
public class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String[] ZODIACS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** First day of the next sign in each month, January to December. */
    private static final int[] ZODIAC_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static String getNowTimeString() {
        return getNowTimeString(DEFAULT_PATTERN);
    }

    public static String getNowTimeString(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** time in inPattern rewritten in outPattern; "" when it does not parse. */
    public static String getFormatTime(String time, String inPattern, String outPattern) {
        try {
            Date date = new SimpleDateFormat(inPattern, Locale.CHINA).parse(time);
            return new SimpleDateFormat(outPattern, Locale.CHINA).format(date);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /** "刚刚", "N分钟前", "N小时前", else the date; a time that does not parse is returned as it is. */
    public static String getFriendlyTimeSpanByNow(String time) {
        Date date;
        try {
            date = new SimpleDateFormat(DEFAULT_PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return time == null ? "" : time;
        }
        long span = System.currentTimeMillis() - date.getTime();
        if (span < 60 * 1000L) {
            return "刚刚";
        }
        if (span < 3600 * 1000L) {
            return span / 60000 + "分钟前";
        }
        if (span < 24 * 3600 * 1000L) {
            return span / 3600000 + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String getZodiac(String time) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(DEFAULT_PATTERN, Locale.CHINA).parse(time));
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            return day < ZODIAC_DAYS[month] ? ZODIACS[month] : ZODIACS[month + 1];
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }
}
