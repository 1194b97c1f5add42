package com.evvelia.lichvannien2015.cursor;

import android.content.Context;
import android.database.Cursor;

import com.framework.dao.BaseDao;
import com.evvelia.lichvannien2015.entity.DayEntity;

public class SummaryCursorMapper extends BaseDao {

    public SummaryCursorMapper(Context mContext) {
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
    public DayEntity toEntity(Cursor cursor) {
        DayEntity u = new DayEntity();

        // Expects id, date and info at indexes 0 to 2; date is kept as a string and is not parsed
        // here.
        u.setId(cursor.getLong(0));
        u.setDate(cursor.getString(1));
        u.setInfo(cursor.getString(2));
        return u;
    }
}
