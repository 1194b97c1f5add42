package com.evvelia.lichvannien2015.cursor;

import android.content.Context;
import android.database.Cursor;

import com.framework.dao.BaseDao;
import com.evvelia.lichvannien2015.entity.NoteEntity;

public class ProgressCursorMapper extends BaseDao {

    public ProgressCursorMapper(Context mContext) {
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
    public NoteEntity toEntity(Cursor cursor) {
        NoteEntity u = new NoteEntity();

        // Index order is id, title, content, created, time; created is kept as text while time is
        // read as a long.
        u.setId(cursor.getLong(0));
        u.setTitle(cursor.getString(1));
        u.setContent(cursor.getString(2));
        u.setCreated(cursor.getString(3));
        u.setTime(cursor.getLong(4));
        return u;
    }
}
