/*
 * Turns the cursor's current row into a DayEntity holding id, sao and detail. readRow is the
 * untyped hook BaseDao calls, and it only forwards to toEntity.
 */
package com.evvelia.lichvannien2015.cursor;

import android.content.Context;
import android.database.Cursor;

import com.framework.dao.BaseDao;
import com.evvelia.lichvannien2015.model.DayEntity;

public class DayCursorMapper extends BaseDao {

    public DayCursorMapper(Context mContext) {
        super(mContext);
    }

    /**
     * The declared return is Object to match BaseDao. Code that needs a DayEntity can call
     * toEntity directly.
     */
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

        // Expects id, sao and detail at indexes 0 to 2, all kept as strings.
        u.setRowId(cursor.getLong(0));
        u.setSao(cursor.getString(1));
        u.setDetail(cursor.getString(2));
        return u;
    }
}
