package com.evvelia.lichvannien2015;

import android.content.DialogInterface;

class TuViTronDoiDialogListener2 implements DialogInterface.OnClickListener {

	final TuViTronDoiController controller;

	private final CharSequence[] items;

	TuViTronDoiDialogListener2(TuViTronDoiController cont, CharSequence[] items) {
		controller = cont;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		controller.yearText.setText(items[item]);
		controller.loadCategory(item + 1);
	}
}
