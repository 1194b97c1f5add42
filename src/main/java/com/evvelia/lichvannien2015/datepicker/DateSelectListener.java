package com.evvelia.lichvannien2015.datepicker;

/**
 * Callbacks from CalendarDayAdapter. Months are 1-based, from 1 to 12.
 */
public interface DateSelectListener {

    // fires when user selects a date
    public void onDateSelected(int day, int month, int year);

    // fires when the cell for today is shown
    public void onTodaySelected();
}
