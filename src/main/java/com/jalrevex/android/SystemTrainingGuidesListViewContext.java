/*
 * Holds one public TextView, titleView, for a list row's title.
 */
package com.jalrevex.android;

import android.widget.TextView;

class SystemTrainingGuidesListViewContext {
	public TextView titleView;//标题
}
