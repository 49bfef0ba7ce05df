package com.altalia.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

/** The message list's time: the nearer the message, the shorter the text. */
public class DateUtilTest {

    private static long at(int daysAgo, int yearsAgo, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -daysAgo);
        c.add(Calendar.YEAR, -yearsAgo);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void todayShowsOnlyTheTime() {
        assertEquals("08:05", DateUtil.getPkgTime(at(0, 0, 8, 5)));
    }

    @Test
    public void yesterdayIsNamed() {
        assertEquals("昨天 23:59", DateUtil.getPkgTime(at(1, 0, 23, 59)));
    }

    @Test
    public void anEarlierYearShowsTheFullDate() {
        long time = at(0, 1, 7, 30);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        String expected = String.format("%04d-%02d-%02d 07:30", c.get(Calendar.YEAR),
                c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(expected, DateUtil.getPkgTime(time));
    }
}
