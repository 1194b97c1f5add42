/*
 * Holds a holiday's title and its start day, month and year. This class reads back only the title;
 * the three start fields stay 0 until set.
 */
package com.evvelia.lichvannien2015.model;

import com.framework.entity.EntityBase;

public class HolidayEntity extends EntityBase {

    private String title;
    private int startDay;
    private int startMonth;
    private int startYear;

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }
}
