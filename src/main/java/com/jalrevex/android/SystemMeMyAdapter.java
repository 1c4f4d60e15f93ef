/*
 * Binds each map in the data list to a row inflated from systemmelistview. The four child views
 * are cached in a SystemMeListViewContext stored as the row's tag, so a recycled row skips
 * findViewById. For each key (imageLeft, title, info, imageRight), a null value hides its view
 * with GONE; otherwise the view is shown and filled. Image values must be Integer resource IDs and
 * text values must be Strings, or the casts throw.
 */
package com.jalrevex.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

class SystemMeMyAdapter extends BaseAdapter
{	
	private Context context;//上下文
	private LayoutInflater layoutInflater;
	private ArrayList<HashMap<String, Object>> data;//数据存放对象
	/**
	 * Holder for the row currently being bound; it is reset at the start of every getView call.
	 */
	private SystemMeListViewContext systemMeListViewContext;
	//构造器
	public SystemMeMyAdapter(Context context, ArrayList<HashMap<String, Object>> data)
	{
		this.context = context;
		// The list is kept by reference, so changes the caller makes to it show up in getCount and
		// getView.
		this.data = data;
		layoutInflater = LayoutInflater.from(context);
	}
	
	//需要加载View的数目
	@Override
	public int getCount() 
	{
		return data.size();
	}
	
	//被选到的特例的对象
	@Override
	public Object getItem(int position) 
	{	
		return data.get(position);
	}
	
 	//被选到的特例的ID
	@Override
	public long getItemId(int position) 
	{
		// The ID is the position itself, which is why SystemMe can switch on position.
		return position;
	}
	
	//初始化组件并绑定数据
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
	   systemMeListViewContext = null;
		//判断convertView是否为空
		//如果不为空可以使用以前加载过的View
		if(convertView == null)
		{
			// A new row is created only when the list offers no recycled view.
			systemMeListViewContext = new SystemMeListViewContext();
			//将ListView的布局文件和空间链接起来
			convertView = layoutInflater.inflate(R.layout.systemmelistview,null);
			//找到控件并初始化
			systemMeListViewContext.imageViewLeft = (ImageView)convertView.findViewById(R.id.imageLeft);
			systemMeListViewContext.titleView = (TextView)convertView.findViewById(R.id.title);
			systemMeListViewContext.infoView = (TextView)convertView.findViewById(R.id.info);
			systemMeListViewContext.imageViewRight = (ImageView)convertView.findViewById(R.id.imageRight);
			convertView.setTag(systemMeListViewContext);
		}
		else
		{
		  systemMeListViewContext = (SystemMeListViewContext)convertView.getTag();
		}
		//为控件绑定数据
		if(data.get(position).get("imageLeft") != null)
		{
		  systemMeListViewContext.imageViewLeft.setVisibility(View.VISIBLE);
		  systemMeListViewContext.imageViewLeft.setBackgroundResource((Integer)data.get(position).get("imageLeft"));
		}
		else systemMeListViewContext.imageViewLeft.setVisibility(View.GONE);
		if(data.get(position).get("title") != null)
		{
		  systemMeListViewContext.titleView.setVisibility(View.VISIBLE);
		  systemMeListViewContext.titleView.setText((String)data.get(position).get("title"));
		}
		else systemMeListViewContext.titleView.setVisibility(View.GONE);
		if(data.get(position).get("info") != null)
		{
		  systemMeListViewContext.infoView.setVisibility(View.VISIBLE);
		  systemMeListViewContext.infoView.setText((String)data.get(position).get("info"));
		}
		else systemMeListViewContext.infoView.setVisibility(View.GONE);
		if(data.get(position).get("imageRight") != null)
		{
		  systemMeListViewContext.imageViewRight.setVisibility(View.VISIBLE);
		  systemMeListViewContext.imageViewRight.setBackgroundResource((Integer)data.get(position).get("imageRight"));
		}
		else systemMeListViewContext.imageViewRight.setVisibility(View.GONE);
		// Returns the same view object that came in when the row was recycled, now rebound to this
		// position.
		return convertView;				
	}
}
