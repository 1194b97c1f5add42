/*
 * Maps one cursor row to a VanKhanTypeEntity holding just an id and a name. readRow forwards to
 * toEntity so BaseDao can call it without knowing the entity type.
 */
package com.evvelia.lichvannien2015.cursor;

import android.content.Context;
import android.database.Cursor;

import com.framework.dao.BaseDao;
import com.evvelia.lichvannien2015.model.VanKhanTypeEntity;

public class VanKhanTypeCursorMapper extends BaseDao {
    public VanKhanTypeCursorMapper(Context mContext) {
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
    public VanKhanTypeEntity toEntity(Cursor cursor) {
        // A fresh entity is made for each row, and the cursor's position is left unchanged.
        VanKhanTypeEntity u = new VanKhanTypeEntity();

        // Only two columns are read, id then name; extra selected columns are ignored, but
        // swapping these two breaks the mapping.
        u.setRowId(cursor.getLong(0));
        u.setName(cursor.getString(1));
        return u;
    }
}
