/*
 * Maps the cursor's current row to a HolidayEntity: the id, the start day, month and year as ints,
 * and the title. readRow only forwards, so BaseDao can map rows without knowing the type.
 */
package com.evvelia.lichvannien2015.cursor;

import android.content.Context;
import android.database.Cursor;

import com.framework.dao.BaseDao;
import com.evvelia.lichvannien2015.model.HolidayEntity;

public class HolidayCursorMapper extends BaseDao {
    public HolidayCursorMapper(Context mContext) {
        super(mContext);
    }

    @Override
    public Object readRow(Cursor cursor) {
        return toEntity(cursor);
    }
    /**
     * Parse cursor to object.
     *
     * @param cursor cursor positioned at a row
     * @return Object
     */
    public HolidayEntity toEntity(Cursor cursor) {
        // Each call builds a new entity, so mapped rows never share an object.
        HolidayEntity u = new HolidayEntity();

        // Columns are read by index: the query must return id, day, month, title, year in this
        // order, with year last rather than after month.
        u.setRowId(cursor.getLong(0));
        u.setStartDay(cursor.getInt(1));
        u.setStartMonth(cursor.getInt(2));
        u.setTitle(cursor.getString(3));
        u.setStartYear(cursor.getInt(4));
        return u;
    }
}
