/*
 * Applies a list-dialog choice: the label at the tapped index goes into canChiText, and the same
 * index picks the row id.
 */
package com.evvelia.lichvannien2015;

import android.content.DialogInterface;

import com.evvelia.lichvannien2015.model.TronDoiEntity;

class TuViTronDoiDialogListener implements DialogInterface.OnClickListener {
    final TuViTronDoiController controller;
    private final CharSequence[] items;

    TuViTronDoiDialogListener(TuViTronDoiController controller, CharSequence[] items) {
        this.controller = controller;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        this.controller.canChiText.setText(this.items[item]);
        // items here and controller.items must line up by index, and each entry must be a
        // TronDoiEntity or the cast throws.
        this.controller.selectedId = ((TronDoiEntity)this.controller.items.get(item)).getRowId();
    }
}
