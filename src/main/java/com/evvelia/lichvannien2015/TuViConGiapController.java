/*
 * Shows one bundled HTML page in a WebView, chosen by position: loadPage(0) runs at start, and
 * spinnerListener, built with this activity, is attached to the spinner. Position n maps to the
 * asset TuVi/tuvi_n.html, so position 3 loads tuvi_3.html.
 */
package com.evvelia.lichvannien2015;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Method;

public class TuViConGiapController extends BaseActivity {
	final AdapterView.OnItemSelectedListener spinnerListener = new TuViConGiapSpinnerListener(
			TuViConGiapController.this);

	TextView workText;
	private Spinner workSpinner;
	private WebView contentView;

	void loadPage(int position) {
		// Position is used directly in the file name, with no offset.
		String fileName = "file:///android_asset/TuVi/tuvi_" + position + ".html";
		contentView.loadUrl(fileName);
		contentView.setBackgroundColor(0); // transparent

		// SINGLE_COLUMN fits the page content to the WebView's width.
		contentView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		// setLayerType is reached by reflection to set software layering on API 11 and up, and any
		// failure is ignored.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Method m = View.class.getMethod("setLayerType", int.class,
						Paint.class);
				m.invoke(contentView, View.LAYER_TYPE_SOFTWARE, new Paint());
			} catch (Exception e) {

			}
		}
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.tuvi12congiap);
		workText = (TextView) findViewById(R.id.txt_work);
		contentView = (WebView) findViewById(R.id.txt_content);
		// loadPage needs only contentView, so it runs before the spinner is found.
		loadPage(0);
		workSpinner = (Spinner) findViewById(R.id.drop_work);

		workSpinner.setOnItemSelectedListener(spinnerListener);
	}

	@Override
	protected Context getHostContext() {
		return TuViConGiapController.this;
	}

}
