/*
 * Shows one bundled HTML page from the giosinh asset folder in a WebView, reusing the
 * tuvi12congiap layout. loadPage(0) runs at start, and spinnerListener, built with this activity,
 * is attached to the spinner.
 */
package com.evvelia.lichvannien2015;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Method;

public class TuViGioSinhController extends BaseActivity {
	final AdapterView.OnItemSelectedListener spinnerListener = new TuViGioSinhSpinnerListener(
			TuViGioSinhController.this);

	TextView workText;
	private Spinner workSpinner;
	private WebView contentView;

	void loadPage(int position) {
		// Files are numbered from 1, so position 0 loads giosinh/1.html and position 11 loads
		// giosinh/12.html.
		String fileName = "file:///android_asset/giosinh/" + (position+1) + ".html";
		contentView.loadUrl(fileName);
		contentView.setBackgroundColor(0); // transparent

		contentView
				.getSettings()
				.setLayoutAlgorithm(
						android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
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
		return TuViGioSinhController.this;
	}

}
