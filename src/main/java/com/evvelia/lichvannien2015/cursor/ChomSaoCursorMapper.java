/*
 * Builds one ChomSaoItem from the cursor's current row by reading eight columns by position.
 * readRow is the untyped hook BaseDao calls, and it returns the same object as toEntity.
 */
package com.evvelia.lichvannien2015.cursor;

import android.content.Context;
import android.database.Cursor;

import com.framework.dao.BaseDao;
import com.evvelia.lichvannien2015.model.ChomSaoItem;

/**
 * Maps cursor rows to ChomSaoItem objects
 */
public class ChomSaoCursorMapper extends BaseDao {
    public ChomSaoCursorMapper(Context mContext) {
        super(mContext);
    }

    /**
     * Delegates so callers can get a typed ChomSaoItem.
     */
    @Override
    public Object readRow(Cursor cursor) {
        return toEntity(cursor);
    }

    /**
     * Parse cursor to object.
     *
     * @param cursor cursor positioned at a row
     * @return ChomSaoItem object
     */
    public ChomSaoItem toEntity(Cursor cursor) {
        ChomSaoItem u = new ChomSaoItem();

        // Columns are read by index, so the query must select id, name, time, icon name, TongQuan,
        // Nam, Nu and TongKet in that order. A reordered SELECT fills the wrong fields without any
        // error.
        u.setRowId(cursor.getLong(0));
        u.setName(cursor.getString(1));
        u.setTime(cursor.getString(2));
        u.setIconName(cursor.getString(3));
        u.setTongQuan(cursor.getString(4));
        u.setNam(cursor.getString(5));
        u.setNu(cursor.getString(6));
        u.setTongKet(cursor.getString(7));
        return u;
    }
}
