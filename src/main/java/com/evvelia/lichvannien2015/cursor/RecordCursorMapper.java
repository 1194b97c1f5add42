package com.evvelia.lichvannien2015.cursor;

import android.content.Context;
import android.database.Cursor;

import com.framework.dao.BaseDao;
import com.evvelia.lichvannien2015.entity.ChomSaoItem;

/**
 * Maps cursor rows to ChomSaoItem objects
 */
public class RecordCursorMapper extends BaseDao {
    public RecordCursorMapper(Context mContext) {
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

        u.setId(cursor.getLong(0));
        u.setTitle(cursor.getString(1));
        u.setSubtitle(cursor.getString(2));
        u.setContent(cursor.getString(3));
        u.setDetail(cursor.getString(4));
        u.setNote(cursor.getString(5));
        u.setExtra(cursor.getString(6));
        return u;
    }
}
