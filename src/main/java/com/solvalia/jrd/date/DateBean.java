package com.solvalia.jrd.date;

import java.util.Locale;

/**
 * A calendar day; month runs from 1 to 12.
 */
public class DateBean {
    int year;
    int month;
    int day;

    DateBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * The one text form of a date, used both to store a record's date and to look it up.
     */
    public static String getString(DateBean dateBean) {
        // Zero padding keeps one day to one text, so lookups match: 2020, 3, 9 gives "2020-03-09".
        return String.format(Locale.US, "%04d-%02d-%02d", dateBean.year, dateBean.month, dateBean.day);
    }
}
