/*
 * Shows one TronDoi row, found by the trondoiId extra, as a title plus an HTML body. The isNam
 * extra picks the male or the female text and the matching title suffix. The body goes through
 * CryptoUtils.decryptMarked; if that throws, the stored text is shown as it is.
 */
package com.evvelia.lichvannien2015;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.framework.crypto.CryptoUtils;
import com.evvelia.lichvannien2015.cursor.TronDoiCursorMapper;
import com.evvelia.lichvannien2015.model.TronDoiEntity;

import java.lang.reflect.Method;

public class TronDoiDetailController extends BaseActivity {
	private TronDoiCursorMapper dbHelper;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.trondoidetail);

		Bundle extras = getIntent().getExtras();
		// getLong returns 0 when the extra is absent.
		long id = extras.getLong("trondoiId");
		boolean isNam = extras.getBoolean("isNam");
		String contentString;
		TextView title = (TextView) findViewById(R.id.txt_title);
		WebView content = (WebView) findViewById(R.id.txt_content);
		dbHelper = new TronDoiCursorMapper(this);

		TronDoiEntity trondoi = (TronDoiEntity) dbHelper.findFirstWhere("TronDoi",
				"id", "" + id);
		if (isNam) {
			title.setText(trondoi.getTitle() + " - Nam Mạng");
			try {
				contentString = CryptoUtils.decryptMarked(trondoi.getMaleContent());
			}catch (Exception ex){
				contentString = trondoi.getMaleContent();
			}
		} else {
			title.setText(trondoi.getTitle() + " - Nữ Mạng");
			try {
				contentString = CryptoUtils.decryptMarked(trondoi.getFemaleContent());
			}catch (Exception ex){
				contentString = trondoi.getFemaleContent();
			}
		}
		// There is no base URL. The body is inserted as raw HTML into a div with a transparent
		// background, justified text and a 20px line height.
		content.loadDataWithBaseURL(null,
				"<div bgcolor=\"transparent\" style='text-align:justify;line-height:20px;background-color:transparent;'>"+contentString+"</div>", "text/html", "utf-8",
				null);
		content.setBackgroundColor(0); // transparent

		// setLayerType is reached by reflection to switch the WebView to software layering on API
		// 11 and up, and any failure is ignored.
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
		return TronDoiDetailController.this;
	}
}
