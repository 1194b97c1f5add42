/*
 * Handles a pick in the year list dialog. It shows the picked label in the controller's yearText
 * and loads category item + 1, so position 0 loads category 1.
 */
package com.evvelia.lichvannien2015;

import android.content.DialogInterface;

class TuViTronDoiYearDialogListener implements DialogInterface.OnClickListener {

	final TuViTronDoiController controller;

	private final CharSequence[] items;

	TuViTronDoiYearDialogListener(TuViTronDoiController cont, CharSequence[] items) {
		controller = cont;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		controller.yearText.setText(items[item]);
		controller.loadCategory(item + 1);
	}
}
