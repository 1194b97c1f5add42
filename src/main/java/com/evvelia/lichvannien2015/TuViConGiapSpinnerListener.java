/*
 * When a spinner entry is chosen, its text is shown in the controller's workText and loadPage gets
 * the same position, so page indices follow spinner order.
 */
package com.evvelia.lichvannien2015;

import android.view.View;
import android.widget.AdapterView;

class TuViConGiapSpinnerListener implements AdapterView.OnItemSelectedListener {

	final TuViConGiapController controller;

	TuViConGiapSpinnerListener(TuViConGiapController cont) {
		controller = cont;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String text = parent.getItemAtPosition(position).toString();
		controller.workText.setText(text);
		controller.loadPage(position);
	}

	/**
	 * Clearing the selection leaves the last page shown.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
