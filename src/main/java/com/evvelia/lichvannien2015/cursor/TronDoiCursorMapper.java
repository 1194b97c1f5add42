/*
 * Reads one row into a TronDoiEntity: id, title, the male and female texts and a numeric
 * timestamp. readRow is BaseDao's untyped entry point and returns the same object as toEntity.
 */
package com.evvelia.lichvannien2015.cursor;

import android.content.Context;
import android.database.Cursor;

import com.framework.dao.BaseDao;
import com.evvelia.lichvannien2015.model.TronDoiEntity;

public class TronDoiCursorMapper extends BaseDao {

    public TronDoiCursorMapper(Context mContext) {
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
    public TronDoiEntity toEntity(Cursor cursor) {
        // Each call returns a fresh entity built only from the row the cursor is on now.
        TronDoiEntity u = new TronDoiEntity();

        // Index order is id, title, male content, female content, timestamp; the timestamp is read
        // as a long.
        u.setRowId(cursor.getLong(0));
        u.setTitle(cursor.getString(1));
        u.setMaleContent(cursor.getString(2));
        u.setFemaleContent(cursor.getString(3));
        u.setTimestamp(cursor.getLong(4));
        return u;
    }
}
