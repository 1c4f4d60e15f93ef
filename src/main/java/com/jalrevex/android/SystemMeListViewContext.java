/*
 * Holds the four views of one SystemMe list row so they can be reused through the row's tag.
 */
package com.jalrevex.android;

import android.widget.ImageView;
import android.widget.TextView;

/*帮助listView加载更快*/
class SystemMeListViewContext
{
	public ImageView imageViewLeft;//左图
	public TextView titleView;//标题
	public TextView infoView;//信息
	public ImageView imageViewRight;//右图
}
