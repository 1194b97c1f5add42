/*
 * Lists every Sao row through SaoAdapter, and TuViChomSaoItemListener handles taps on a row.
 */
package com.evvelia.lichvannien2015;

import android.content.Context;
import android.widget.ListView;

import com.evvelia.lichvannien2015.adapter.SaoAdapter;
import com.evvelia.lichvannien2015.cursor.ChomSaoCursorMapper;

import java.util.List;

public class TuViChomSaoController extends BaseActivity {
	private ChomSaoCursorMapper dao;
	ListView listView;

	private void showList() {
		List mainList = dao.findAll("Sao");
		SaoAdapter adapter = new SaoAdapter(this, 0, mainList);
		adapter.notifyDataSetChanged();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TuViChomSaoItemListener(this));
	}

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.chomsao);
		listView = (ListView) findViewById(R.id.lst_chomsao);
		dao = new ChomSaoCursorMapper( this);
		// showList reads both listView and dao, so it runs after both are set.
		showList();
	}

	@Override
	protected Context getHostContext() {
		return TuViChomSaoController.this;
	}
}
