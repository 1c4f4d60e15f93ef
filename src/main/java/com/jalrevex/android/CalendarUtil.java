/*
 * Parses date strings into Calendars and counts the calendar days between two Calendars.
 */
package com.jalrevex.android;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarUtil {
    /**
     * The pattern has no separator between the date and the hour, so the day digits must be
     * directly followed by text such as "12:30:00"; on a parse failure the method returns null.
     */
    public static Calendar str2Canlendar(String str) {
        Date date;
        Calendar calendar = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        try {
            date = dateFormat.parse(str);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static Calendar str2Canlendar2(String str) {
        Date date;
        Calendar calendar = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = dateFormat.parse(str);
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * 计算两个日期之差，返回的是天数
     * @param beginDate 开始日期
     * @param endDate 结束日期
     * @return 结束日期减开始日期的天数
     */
    public static int duration(Calendar beginDate, Calendar endDate) {
        // Both dates are formatted and reparsed, which drops the time of day. For example, 23:00
        // on one day to 01:00 two days later gives 2, not 1.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String afterDate = sdf.format(beginDate.getTime());
        String beforeDate = sdf.format(endDate.getTime());
        beginDate = str2Canlendar2(afterDate);
        endDate = str2Canlendar2(beforeDate);
        // 这样得到的差值是毫秒级别
        long diff = endDate.getTime().getTime() - beginDate.getTime().getTime();
        // Adds the change in zone and daylight offset. Across the start of daylight saving time,
        // midnight to midnight spans 23 hours, and the extra hour restores 24, so the result is 1
        // and not 0.
        diff += (endDate.get(Calendar.ZONE_OFFSET) + endDate.get(Calendar.DST_OFFSET))
                - (beginDate.get(Calendar.ZONE_OFFSET) + beginDate.get(Calendar.DST_OFFSET));
        // Integer division by 86,400,000 ms truncates toward zero, and the result is negative when
        // endDate is earlier than beginDate.
        int days = (int)(diff / ( 1000 * 60 * 60 * 24));
        return days;
    }
}
