package com.evvelia.lichvannien2015.cursor;

import android.content.Context;
import android.database.Cursor;

import com.framework.dao.BaseDao;
import com.evvelia.lichvannien2015.model.ScheduleEntity;

public class ScheduleCursorMapper extends BaseDao {
    public ScheduleCursorMapper(Context mContext) {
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
    public ScheduleEntity toEntity(Cursor cursor) {
        ScheduleEntity u = new ScheduleEntity();

        // The query must return id, title, content and timestamp in that order; timestamp is read
        // with getLong, so it must be numeric.
        u.setRowId(cursor.getLong(0));
        u.setTitle(cursor.getString(1));
        u.setContent(cursor.getString(2));
        u.setTimestamp(cursor.getLong(3));
        return u;
    }
}
