/*
 * Lets the user pick a gender, a chi category and a can-chi year, then ask for an interpretation;
 * all five views share one click listener built with this activity. items holds the TronDoi rows
 * of the current category, cate_id 1 at start, and selectedId holds the row to interpret.
 * loadCategory reloads items for a category, shows its first title and selects its first row.
 * showCanChiDialog lists the titles in items and showYearDialog lists the chi names, and each
 * dialog passes the pick to its own listener.
 */
package com.evvelia.lichvannien2015;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvelia.lichvannien2015.cursor.TronDoiCursorMapper;
import com.evvelia.lichvannien2015.model.TronDoiEntity;

import java.util.List;

public class TuViTronDoiController extends BaseActivity {
	boolean isMale = true;
	/**
	 * The row id used until loadCategory replaces it.
	 */
	long selectedId = 271;

	TextView yearText;
	TextView canChiText;
	ImageView checkNam;
	ImageView checkNu;
	private ImageView btnInterpret;
	List items;

	private TronDoiCursorMapper dbHelper;

	final View.OnClickListener clickListener = new TuViTronDoiClickListener(
			TuViTronDoiController.this);

	/**
	 * Expects the category to have at least one row, because items.get(0) is read directly.
	 */
	void loadCategory(int category) {
		items = dbHelper.findAllWhere("TronDoi", "cate_id", "" + category);
		canChiText.setText(((TronDoiEntity) items.get(0)).getTitle());
		selectedId = ((TronDoiEntity) items.get(0)).getRowId();
	}

	/**
	 * Shows the chi list. The choice is handled by TuViTronDoiYearDialogListener.
	 */
	final void showYearDialog() {
		final String[] chiNames = getResources().getStringArray(
				R.array.chi_arrays);
		AlertDialog.Builder builder = new AlertDialog.Builder(TuViTronDoiController.this);
		builder.setTitle(getResources().getString(R.string.tuvi_prompt));
		builder.setItems(chiNames, new TuViTronDoiYearDialogListener(
				TuViTronDoiController.this, chiNames));
		builder.create().show();

	}

	/**
	 * Offers every row of the current category, in the order of items.
	 */
	final void showCanChiDialog() {
		// Titles are copied in order, so a pick's index in the dialog is also its index in items.
		final CharSequence[] items2 = new CharSequence[items.size()];
		for (int i = 0; i < items2.length; i++)
			items2[i] = ((TronDoiEntity) items.get(i)).getTitle();
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				TuViTronDoiController.this);
		alertDialogBuilder.setTitle(getResources().getString(R.string.chonnam));
		alertDialogBuilder.setItems(items2, new TuViTronDoiDialogListener(
				TuViTronDoiController.this, items2));
		alertDialogBuilder.create().show();
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.tuvitrondoi);
		yearText = (TextView) findViewById(R.id.txt_chontuoi);
		canChiText = (TextView) findViewById(R.id.txt_choncanchi);
		checkNam = (ImageView) findViewById(R.id.check_nam);
		checkNu = (ImageView) findViewById(R.id.check_nu);
		btnInterpret = (ImageView) findViewById(R.id.btn_binhgiai);

		checkNam.setOnClickListener(clickListener);
		checkNu.setOnClickListener(clickListener);
		yearText.setOnClickListener(clickListener);
		canChiText.setOnClickListener(clickListener);
		btnInterpret.setOnClickListener(clickListener);

		dbHelper = new TronDoiCursorMapper( this);
		// Only items is filled here; canChiText and selectedId keep their defaults until
		// loadCategory runs.
		items = dbHelper.findAllWhere("TronDoi", "cate_id", "1");
	}

	@Override
	protected Context getHostContext() {
		return TuViTronDoiController.this;
	}

}
