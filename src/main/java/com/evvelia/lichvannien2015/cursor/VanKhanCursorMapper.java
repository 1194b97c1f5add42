/*
 * Maps one cursor row to a VanKhanEntity with id, title, content and timestamp. readRow forwards
 * so BaseDao can read rows through the common Object-returning hook.
 */
package com.evvelia.lichvannien2015.cursor;

import android.content.Context;
import android.database.Cursor;

import com.framework.dao.BaseDao;
import com.evvelia.lichvannien2015.model.VanKhanEntity;

public class VanKhanCursorMapper extends BaseDao {
    public VanKhanCursorMapper(Context mContext) {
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
    public VanKhanEntity toEntity(Cursor cursor) {
        // The cursor must already be on a valid row; this method never moves it.
        VanKhanEntity u = new VanKhanEntity();

        // The query must return id, title, content and timestamp in that order; timestamp is read
        // with getLong, so it must be numeric.
        u.setRowId(cursor.getLong(0));
        u.setTitle(cursor.getString(1));
        u.setContent(cursor.getString(2));
        u.setTimestamp(cursor.getLong(3));
        return u;
    }
}
