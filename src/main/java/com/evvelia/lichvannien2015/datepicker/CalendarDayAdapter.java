/*
 * Builds the day cells of one month for a date-picker grid and binds each cell to a view showing
 * the solar day, its lunar day and a star icon. The constructor runs printMonth once. printMonth
 * fills cells with strings of the form day-COLOR-month-year: grey days from the previous month,
 * the month's own days, grey days from the next month, then a row of blank "none" cells. getView
 * splits those strings to fill the views and makes the adapter each cell's click listener. onClick
 * reads the date back from the day text's tag, reports it to the DateSelectListener and moves the
 * selection highlight.
 */
package com.evvelia.lichvannien2015.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvelia.lichvannien2015.R;
import com.evvelia.lichvannien2015.calendar.LunarCalendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class CalendarDayAdapter extends BaseAdapter implements
        View.OnClickListener {
    public DateSelectListener listener;
    public FrameLayout cellLayout;
    public FrameLayout selectedCell;
    // The day colour that selectedCell had before it was selected
    private int selectedDayColor;

	/**
	 * Raw cell strings such as 5-BLACK-3-2015, where the month is the 1-based label from
	 * monthNames; "none" marks a blank cell.
	 */
	private final List cells;
	private final int month;
	private final int year;
	// Days in Current Month
	private int daysInMonth;
    private int today;
	private int dayOfWeek;
    private int selectedMonth;
    private int selectedDay;
    private int selectedYear;

	private final String[] weekdayNames = { "Sun", "Mon", "Tue", "Wed", "Thu",
			"Fri", "Sat" };
    /**
     * Labels are the 1-based month numbers as text, so a label written into a cell can be parsed
     * back with Integer.parseInt in getView and onClick.
     */
    private final String[] monthNames = {"1","2","3","4","5","6","7","8","9","10","11","12"};
	private final int[] daysPerMonth = { 31, 28, 31, 30, 31, 30, 31, 31, 30,
			31, 30, 31 };

	/**
	 * Keyed by a cell's day text; getView shows a count only for keys present here.
	 */
	private final HashMap eventCounts;

	private final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"dd-MMM-yyyy");

    private final Context context;
    private TextView dayText;
    private TextView lunarText;
    private ImageView zodiacIcon;
    private TextView eventCountView;

	/**
	 * month is 1-based (1 to 12) and indexes the tables as month - 1; textViewResourceId is not
	 * used.
	 */
	public CalendarDayAdapter(Context context, int textViewResourceId, int month, int year)
    {
		super();
		this.context = context;
		this.cells = new ArrayList();
		this.month = month;
		this.year = year;

		Log.d("GridCellAdapter", "==> Passed in Date FOR Month: " + month
				+ " Year: " + year);
		Calendar calendar = Calendar.getInstance();
        // Today comes from the device clock at construction, and is 0 unless this is today's month
        // and year. printMonth uses it to pick the BLUE cell, so it must be set before printMonth
        // runs.
        setToday(month == calendar.get(Calendar.MONTH) + 1 && year == calendar.get(Calendar.YEAR)
                ? calendar.get(Calendar.DAY_OF_MONTH) : 0);
		// Within this class it is only logged and returned by getDayOfWeek; printMonth works out
		// the first weekday of the shown month itself.
		setDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
		Log.d("GridCellAdapter", "New Calendar:= " + calendar.getTime().toString());
		Log.d("GridCellAdapter", "CurrentDayOfWeek :" + getDayOfWeek());
		Log.d("GridCellAdapter", "CurrentDayOfMonth :" + getToday());

		// Print Month
		printMonth(month, year);

		// Find Number of Events
		eventCounts = createEventMap(year, month);
	}

	/**
	 * Appends to cells without clearing it, so a second call would add a second month after the
	 * first; mm is 1-based.
	 */
	private void printMonth(int mm, int yy)
    {
		Log.d("GridCellAdapter", "==> printMonth: mm: " + mm + " yy: " + yy);
		// the day of the week for the 1st day of the month
		int trailingSpaces = 0;
		int daysInPrevMonth = 0;
		int prevMonth = 0;
		int prevYear = 0;
		int nextMonth = 0;
		int nextYear = 0;

		int currentMonth = mm - 1;
        String currentMonthName = getMonthLabel(currentMonth);

        // The table gives February 28 days. The leap-year checks below add the 29th for the shown
        // month and for the grey days before March.
        daysInMonth = getDaysInMonth(currentMonth);

		Log.d("GridCellAdapter", "Current Month:  " + currentMonthName + " having " + daysInMonth
				+ " days.");

		// Set to the 1st of the shown month; its weekday sets how many grey cells come first, and
		// its year drives the February leap check.
		GregorianCalendar cal = new GregorianCalendar(yy, currentMonth, 1);
		Log.d("GridCellAdapter", "Gregorian Calendar:= " + cal.getTime().toString());

		// December wraps the next month to index 0 in the following year, and January wraps the
		// previous month to index 11 in the year before; other months keep both neighbours in yy.
		if (currentMonth == 11)
        {

			prevMonth = currentMonth - 1;
            daysInPrevMonth = getDaysInMonth(prevMonth);

			nextMonth = 0;
			prevYear = yy;
			nextYear = yy + 1;
			Log.d("GridCellAdapter", "*->PrevYear: " + prevYear + " PrevMonth:"
					+ prevMonth + " NextMonth: " + nextMonth + " NextYear: "
					+ nextYear);
		} else if (currentMonth == 0)
        {
			prevMonth = 11;
			prevYear = yy - 1;
			nextYear = yy;
			daysInPrevMonth = getDaysInMonth(prevMonth);
			nextMonth = 1;
			Log.d("GridCellAdapter", "**--> PrevYear: " + prevYear + " PrevMonth:"
					+ prevMonth + " NextMonth: " + nextMonth + " NextYear: "
					+ nextYear);

		} else
        {
			prevMonth = currentMonth - 1;
			nextMonth = currentMonth + 1;
            daysInPrevMonth = getDaysInMonth(prevMonth);
			nextYear = yy;
			prevYear = yy;
			Log.d("GridCellAdapter", "***---> PrevYear: " + prevYear
					+ " PrevMonth:" + prevMonth + " NextMonth: " + nextMonth
					+ " NextYear: " + nextYear);
		}
		// Only March shows grey days from February, so only then is the 29th added; e.g. March
		// 2016 has prevMonth 1 and prevYear 2016, giving 29.
		if (prevMonth == 1 && cal.isLeapYear(prevYear)) {
			++daysInPrevMonth;
		}

		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so a 1st on Monday gives 1 grey cell and a
		// 1st on Sunday gives none, matching a grid whose first column is Sunday.
		int currentWeekDay = cal.get(Calendar.DAY_OF_WEEK) - 1;
		trailingSpaces = currentWeekDay;

		Log.d("GridCellAdapter", "Week Day:" + currentWeekDay + " is "
				+ getWeekdayName(currentWeekDay));
		Log.d("GridCellAdapter", "No. Trailing space to Add: " + trailingSpaces);
		Log.d("GridCellAdapter", "No. of Days in Previous Month: " + daysInPrevMonth);

		// February has 29 days in a leap year
		if (cal.isLeapYear(cal.get(Calendar.YEAR)))
        {
			if (mm == 2) {
				++daysInMonth;
			}
		}


		// Trailing Month days
		for (int i = 0; i < trailingSpaces; i++) {
			Log.d("GridCellAdapter",
					"PREV MONTH:= "
							+ prevMonth
							+ " => "
							+ getMonthLabel(prevMonth)
							+ " "
							+ String.valueOf((daysInPrevMonth
									- trailingSpaces + 1) + i));
			// Counts up to the last day of the previous month: in February 2016 the 1st is a
			// Monday, so trailingSpaces is 1 and the only cell is 31-GREY-1-2016.
			cells.add(String.valueOf((daysInPrevMonth - trailingSpaces + 1)
					+ i)
					+ "-GREY"
					+ "-"
					+ getMonthLabel(prevMonth)
					+ "-"
					+ prevYear);
		}

		for (int i = 1; i <= daysInMonth; i++) {

			Log.d(currentMonthName, String.valueOf(i) + " "
					+ getMonthLabel(currentMonth) + " " + yy);
			if (i == getToday()) {
				cells.add(String.valueOf(i) + "-BLUE" + "-"
						+ getMonthLabel(currentMonth) + "-" + yy);
			} else {
				cells.add(String.valueOf(i) + "-BLACK" + "-"
						+ getMonthLabel(currentMonth) + "-" + yy);
			}
		}

		// Leading Month days
		for (int i = 0; i < cells.size() % 7; i++) {
			// The loop bound is recomputed after each add, so this pads the list to the next
			// multiple of 7. For February 2016 the size is 30 and 30 % 7 is 2, so days 1 to 5 of
			// March are added until 35 % 7 is 0. A size that is already a multiple of 7 gets
			// nothing.
			Log.d("GridCellAdapter", "NEXT MONTH:= " + getMonthLabel(nextMonth));
			cells.add(String.valueOf(i + 1) + "-GREY" + "-"
					+ getMonthLabel(nextMonth) + "-" + nextYear);
		}

		// Grid height to adapter (6 rows) 7 x 6 = 42
		int countList = cells.size();
		// Adds one row of seven blank cells whenever the grid has fewer than 42 cells, e.g. 35
		// becomes 42; a grid of 42 gets nothing.
		if (countList < 42) {

			for (int i = 0; i <( 7); i++) {
				cells.add("none");
			}

		}

	}

	// Event counts per day; no events are loaded
	private HashMap createEventMap(int year, int month) {
        HashMap<String, Integer> events = new HashMap<String, Integer>();

		return events;
	}

	private String getMonthLabel(int month)
    {
		// month is a 0-based index; a value outside 0 to 11 throws ArrayIndexOutOfBoundsException.
		return monthNames[month];
	}

	private String getWeekdayName(int week) {
		return weekdayNames[week];
	}

	// Get Days in Month
	private int getDaysInMonth(int month)
    {
		return daysPerMonth[month];
	}

	// Set Today
	private void setToday(int day) {
		today = day;
	}

	// Get Today
	public int getToday() {
		return today;
	}

	/**
	 * Returns the raw cell string, which is also what getItem hands out.
	 */
	public String getCell(int position)
    {
		return (String) cells.get(position);
	}

    public void setListener(DateSelectListener listener)
    {
        this.listener = listener;
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public void setSelectedMonth(int selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public void setSelectedYear(int selectedYear) {
        this.selectedYear = selectedYear;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
    }

    public int getDayOfWeek() {
		return dayOfWeek;
	}

	public void setDayOfWeek(int dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	@Override
	public int getCount() {
		return cells.size();
	}

	@Override
	public Object getItem(int position) {
		return getCell(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,ViewGroup parent)
    {
		// convertView is reused for date cells, so every view property set below has to be set on
		// each call, not only when the view is new.
		View row = convertView;

		// A blank cell always gets a new, empty view, never one that showed a date.
		if (row == null || ((String) cells.get(position)).equalsIgnoreCase("none"))
        {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.calendar_day_gridcell, parent, false);
		}

         if (!((String) cells.get(position)).equalsIgnoreCase("none")) {
            // Get a reference to the Day gridcell
            dayText = (TextView)row.findViewById(R.id.calendar_day_gridcell);
            lunarText = (TextView)row.findViewById(R.id.lunarGridcell);
            zodiacIcon = (ImageView)row.findViewById(R.id.imgHacHoangDao);
            cellLayout = (FrameLayout)row.findViewById(R.id.layout_cell);

            // Each date cell sends its clicks to this adapter's onClick; blank cells get no
            // listener.
            cellLayout.setOnClickListener(this);

            Log.d("GridCellAdapter", "Current Day: " + getToday());
            // The fields are day, colour, month label and year; e.g. 31-GREY-1-2016 gives day 31,
            // month 1 and year 2016.
            String[] day_color = cells.get(position).toString().split("-");
            String dayValue = day_color[0];
            String monthValue = day_color[2];
            String yearValue = day_color[3];

            LunarCalendar lunarCal = new LunarCalendar();
            // The result is split on commas, and its second field is split on slashes and read as
            // lunar day, month and year.
            String lunarVal = lunarCal.solarToLunar(Integer.parseInt(dayValue), Integer.parseInt(monthValue),Integer.parseInt(yearValue));

            String[] lunar_color = lunarVal.split(",");
            String[] lunarDateMonthYear = lunar_color[1].split("/");

            int lunarDay = Integer.parseInt(lunarDateMonthYear[0]);

            int lunarMonth = Integer.parseInt(lunarDateMonthYear[1]);
            int lunarYear = Integer.parseInt(lunarDateMonthYear[2]);

            lunarText.setText(lunarDay+"");
            // The first day of a lunar month also shows the month, e.g. 1/8, in red; other days
            // show only the day number.
            if(lunarDay ==1)
            {
                lunarText.setText(lunarDay+"/"+lunarMonth);
                lunarText.setTextColor(context.getResources().getColor(R.color.static_text_color_red));

            }
            else
            {
                lunarText.setTextColor(context.getResources().getColor(R.color.static_text_color_lunar));
            }

            String dayLabel = lunarCal.dayLabel(Integer.parseInt(dayValue), Integer.parseInt(monthValue),Integer.parseInt(yearValue));
            String[] dayLabelParts = dayLabel.split(",");

            // The second word of the second field of dayLabel, together with the lunar month,
            // picks the star. Any result other than hacdao or hoangdao shows no icon.
            int starIcon = lunarCal.dayStarIcon(lunarMonth+"",dayLabelParts[1].split(" ")[1]);

            if(starIcon== R.drawable.hacdao) {
                zodiacIcon.setImageResource(R.drawable.star_0);
            }else if(starIcon == R.drawable.hoangdao){
                zodiacIcon.setImageResource(R.drawable.star_1);
            }else {
                zodiacIcon.setImageDrawable(null);
            }


            if (eventCounts != null && !eventCounts.isEmpty()) {

                if (eventCounts.containsKey(dayValue)) {
                    eventCountView = (TextView)row
                            .findViewById(R.id.num_events_per_day);
                    Integer numEvents = (Integer) eventCounts.get(dayValue);
                    eventCountView.setText(numEvents.toString());
                }
            }

            // Set the Day GridCell
            dayText.setText(dayValue);
            // onClick reads this day-month-year tag back from the first child of the clicked cell
            // to build the selected date.
            dayText.setTag(dayValue + "-" + monthValue + "-" + yearValue);

            Log.d("GridCellAdapter", "Setting GridCell " + dayValue + "-" + monthValue + "-" + yearValue);



            // GREY and BLACK set the day colour here; BLUE sets its own colour below.
            if (day_color[1].equals("GREY"))
            {
                dayText.setTextColor(Color.LTGRAY);
            }
            if (day_color[1].equals("BLACK"))
            {
                dayText.setTextColor(Color.BLACK);

            }
            // A reused view loses the today tag and background of the cell it showed before.
            cellLayout.setTag(null);
            cellLayout.setBackgroundColor(context.getResources().getColor(R.color.static_bg_default));
            // The today cell also becomes the selected date and is tagged, so onClick leaves its
            // highlight alone.
            if (day_color[1].equals("BLUE"))
            {
                setSelectedDay(Integer.parseInt(dayValue));
                setSelectedMonth(Integer.parseInt(monthValue));
                setSelectedYear(Integer.parseInt(yearValue));
                cellLayout.setTag("totay");
                dayText.setTextColor(context.getResources().getColor(R.color.static_text_color));
                cellLayout.setBackgroundColor(context.getResources().getColor(R.color.static_today));

                if(listener!=null)
                {
                    // Runs each time getView binds the today cell, so redrawing the grid can call
                    // it more than once.
                    listener.onTodaySelected();
                }
            }

            // Checked last, so any cell showing day 1, grey next-month cells included, ends up
            // red.
            if(dayValue.equalsIgnoreCase("1"))
            {
                dayText.setTextColor(context.getResources().getColor(R.color.static_text_color_red));
            }

		}

		return row;
	}

    @Override
    /**
     * hightlight on select
     */
    public void onClick(View v) {

        // The date is reported before the highlight changes, so the listener is told even when the
        // clicked cell is today or is already selected.
        v.requestFocusFromTouch();

        if(listener!=null)
        {
            FrameLayout  frameLayout = (FrameLayout) v;
            // Relies on the day TextView being the first child of the cell layout, which is the
            // view getView tagged.
            TextView textView = (TextView) frameLayout.getChildAt(0);

            String[] dateMonthYear = ((String) textView.getTag()).split("-");

            int day = Integer.parseInt(dateMonthYear[0]);
            int month = Integer.parseInt(dateMonthYear[1]);
            int year = Integer.parseInt(dateMonthYear[2]);
            listener.onDateSelected(day,month,year);
        }

        // Only one cell holds the selection: the previous one gets the default background and its
        // own day colour back before this one is coloured.
        if (v.getTag() == null) {
            // Cells that getView tagged as today skip this block, so they keep the today
            // background and never become selectedCell.
            if (selectedCell != null) {
                selectedCell.setBackgroundColor(context.getResources().getColor(R.color.static_bg_default));
                TextView txt = (TextView)selectedCell.getChildAt(0);
                txt.setTextColor(selectedDayColor);

            }

            v.setBackgroundColor(context.getResources().getColor(R.color.static_bg_choose));

            selectedCell = (FrameLayout) v;
            TextView txt = (TextView) selectedCell.getChildAt(0);
            // Saved before the choose colour is applied, so it holds the colour getView gave the
            // day, e.g. light grey for a next-month day.
            selectedDayColor = txt.getCurrentTextColor();
            txt.setTextColor(context.getResources().getColor(R.color.static_text_choose));
        }


    }


}
