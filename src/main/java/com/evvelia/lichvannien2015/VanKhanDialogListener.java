/*
 * Applies a category choice: it shows the label in idText, rebuilds the rows through buildItems
 * and hands them to setupAdapter.
 */
package com.evvelia.lichvannien2015;

import android.content.DialogInterface;

import com.framework.widgets.sectionedlist.SectionItem;

class VanKhanDialogListener implements DialogInterface.OnClickListener {
    final VanKhanController controller;

    private final CharSequence[] items;

    VanKhanDialogListener(VanKhanController controller, CharSequence[] items) {
        this.controller = controller;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        this.controller.idText.setText(this.items[item]);
        // Index 0 calls buildItems(0, ""); any other index adds 234, so index 3 gives
        // buildItems(237, items[3]).
        SectionItem[] rows = item == 0 ?
                this.controller.buildItems(0, "") : this.controller.buildItems(item + 234, this.items[item].toString());
        this.controller.setupAdapter(rows);
    }
}
