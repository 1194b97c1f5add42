/*
 * Shows one VanKhan row, found by the Id extra, as its title and an HTML body in a transparent
 * WebView. The body goes through CryptoUtils.decryptMarked and falls back to the stored text when
 * that throws. It is then wrapped in a justified div and loaded with no base URL.
 */
package com.evvelia.lichvannien2015;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.framework.crypto.CryptoUtils;
import com.evvelia.lichvannien2015.cursor.VanKhanCursorMapper;
import com.evvelia.lichvannien2015.model.VanKhanEntity;

import java.lang.reflect.Method;

public class VanKhanDetailController extends BaseActivity {
	private VanKhanCursorMapper vanKhanDb;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.vankhandetail);

		Bundle extras = getIntent().getExtras();
		// getLong returns 0 when the extra is absent.
		final long id = extras.getLong("Id");
		TextView titleText = (TextView) findViewById(R.id.txt_title);
		final WebView content = (WebView) findViewById(R.id.txt_content);
		vanKhanDb = new VanKhanCursorMapper( this);

		VanKhanEntity vk = (VanKhanEntity) vanKhanDb.findFirstWhere(
				"VanKhan", "id", id + "");
		titleText.setText(vk.getTitle());
		String contentString;
		String content2 = vk.getContent();
		try {
			contentString = CryptoUtils.decryptMarked(content2);
		}catch (Exception ignore){
			contentString = content2;
		}
		content.loadDataWithBaseURL(null, "<div bgcolor=\"transparent\" style='text-align:justify;background-color:transparent;'>"
				+ contentString + "</div>", "text/html",
				"utf-8", null);

		content.setBackgroundColor(0); // transparent
		// SINGLE_COLUMN fits the page content to the WebView's width.
		content
				.getSettings()
				.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// setLayerType is reached by reflection to set software layering on API 11 and up, and any
		// failure is ignored.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Method m = View.class.getMethod("setLayerType", int.class,
						Paint.class);
				m.invoke(content, View.LAYER_TYPE_SOFTWARE, new Paint());
			} catch (Exception e) {

			}
		}
	}

	@Override
	protected Context getHostContext() {
		return VanKhanDetailController.this;
	}

}
