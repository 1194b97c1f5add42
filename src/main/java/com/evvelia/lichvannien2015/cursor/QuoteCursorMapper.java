/*
 * Maps the cursor's current row to a Quote with id, content, author and an integer type. readRow
 * forwards to toEntity so BaseDao can use this mapper generically.
 */
package com.evvelia.lichvannien2015.cursor;

import android.content.Context;
import android.database.Cursor;

import com.framework.dao.BaseDao;
import com.evvelia.lichvannien2015.model.Quote;

public class QuoteCursorMapper extends BaseDao {
    public QuoteCursorMapper(Context mContext) {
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
    public Quote toEntity(Cursor cursor) {
        // A new Quote is built for every row. Nothing is cached between calls.
        Quote u = new Quote();

        // Column order must be id, content, author, type; type is read with getInt, so the fourth
        // column must hold an integer.
        u.setRowId(cursor.getLong(0));
        u.setContent(cursor.getString(1));
        u.setAuthor(cursor.getString(2));
        u.setType(cursor.getInt(3));
        return u;
    }
}
