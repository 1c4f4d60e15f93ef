/*
 * Row holder stored in each list row's tag by SystemTrainingNewsMyAdapter.
 */
package com.jalrevex.android;

import android.widget.TextView;

class SystemTrainingNewsListViewContext {

	public TextView titleView;

	
}
