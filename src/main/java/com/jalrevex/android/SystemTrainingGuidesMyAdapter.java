/*
 * List adapter that shows the "title" value of each map in the data list as one row of a ListView.
 * getView inflates systemtrainingguideslistview only when no recycled view is offered, and stores
 * a SystemTrainingGuidesListViewContext holder as the view's tag so later calls reuse the TextView
 * without looking it up again.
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

class SystemTrainingGuidesMyAdapter extends BaseAdapter {

	
	private Context context;											//上下文对象
	private LayoutInflater layoutInflater;
	/**
	 * One map per row; getCount, getItem and getView all index into this list, which is the
	 * caller's own list reference.
	 */
	private ArrayList<HashMap<String, Object>> data;


	private SystemTrainingGuidesListViewContext systemTrainingGuidesListViewContext = null;

	
	/*
	 * 从外部获得列表数据，每行的控件在SystemTrainingGuidesListViewContext中定义
	 */
	public SystemTrainingGuidesMyAdapter(Context context,ArrayList<HashMap<String, Object>> data) {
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

		// The holder field is reset on every call and only holds the current row's holder.
		systemTrainingGuidesListViewContext = null;
		if (convertView == null)
		{
			systemTrainingGuidesListViewContext = new SystemTrainingGuidesListViewContext();
			convertView = layoutInflater.inflate(R.layout.systemtrainingguideslistview, null);
			systemTrainingGuidesListViewContext.titleView = (TextView)convertView.findViewById(R.id.title);
			// Text size is set only at inflation, so recycled rows keep it.
			systemTrainingGuidesListViewContext.titleView.setTextSize(20);
			convertView.setTag(systemTrainingGuidesListViewContext);
		}
		else
		{
			// A recycled view already carries the holder that was attached when it was first
			// inflated.
			systemTrainingGuidesListViewContext = (SystemTrainingGuidesListViewContext)convertView.getTag();
		}
		
		// A non-null "title" is cast to String, so callers must store titles as strings.
		if(data.get(position).get("title")!= null)
		{
			systemTrainingGuidesListViewContext.titleView.setVisibility(View.VISIBLE);
			systemTrainingGuidesListViewContext.titleView.setText((String) data.get(position).get("title"));
		}

		return convertView;
		
	}


	
}
