/*
 * List adapter that shows the "title" value of each map as one row of the news ListView. getView
 * inflates systemtrainingnewslistview only when no recycled view is offered, and stores a
 * SystemTrainingNewsListViewContext holder as the view's tag so reused rows skip the view lookup.
 * A row whose title is null gets empty text.
 */
package com.jalrevex.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

class SystemTrainingNewsMyAdapter extends BaseAdapter {

	
	private Context context;											//上下文对象
	private LayoutInflater layoutInflater;
	/**
	 * One map per row; getCount, getItem and getView all index into this list, which is the
	 * caller's own list reference.
	 */
	private ArrayList<HashMap<String, Object>> data;


	private SystemTrainingNewsListViewContext systemTrainingNewsListViewContext = null;

	
	/*
	 * 从外部获得列表数据，每行的控件在SystemTrainingNewsListViewContext中定义
	 */
	public SystemTrainingNewsMyAdapter(Context context,ArrayList<HashMap<String, Object>> data) {
		this.context = context;
		this.data=data;
	    this.layoutInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		systemTrainingNewsListViewContext = null;
		if (convertView == null)
		{
			systemTrainingNewsListViewContext = new SystemTrainingNewsListViewContext();
			convertView = layoutInflater.inflate(R.layout.systemtrainingnewslistview, null);
			systemTrainingNewsListViewContext.titleView = (TextView)convertView.findViewById(R.id.title);
			// Text size is set only at inflation, so recycled rows keep it.
			systemTrainingNewsListViewContext.titleView.setTextSize(20);
			convertView.setTag(systemTrainingNewsListViewContext);
		}
		else
		{
			// A recycled view already carries the holder that was attached when it was first
			// inflated.
			systemTrainingNewsListViewContext = (SystemTrainingNewsListViewContext)convertView.getTag();
		}
		
		// A non-null "title" is cast to String, so callers must store titles as strings.
		if(data.get(position).get("title")!= null)
		{
			systemTrainingNewsListViewContext.titleView.setVisibility(View.VISIBLE);
			systemTrainingNewsListViewContext.titleView.setText((String) data.get(position).get("title"));
		}
		else
		{
			// Clearing the text keeps a recycled row from showing the title of the row it last
			// displayed.
			systemTrainingNewsListViewContext.titleView.setText("");
		}

		return convertView;
		
	}


	
}
