/*
 * Confirmation dialog over a host Activity. btn_no only dismisses it, while btn_yes marks HomePage
 * as the jump origin on DataSaver, opens SystemPayWayWebview with that DataSaver, finishes the
 * host and then dismisses.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class GameTrialDialog extends Dialog {
	Activity activity;
	TextView content;
	DataSaver dataSaver;

	public GameTrialDialog(Activity activity, DataSaver dataSaver) {
		super(activity, R.style.comment_dialog);
		this.activity = activity;
		this.dataSaver = dataSaver;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(View.inflate(getContext(), R.layout.dialog_game_trial, null));
		content = (TextView) findViewById(R.id.content);
		findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onViewClicked(v);
			}
		});
		findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onViewClicked(v);
			}
		});
	}

	/**
	 * Both buttons route here, and the view ID picks the branch; other IDs do nothing.
	 */
	public void onViewClicked(View view) {

		if (view.getId() == R.id.btn_no) {
			dismiss();
		} else if (view.getId() == R.id.btn_yes) {
			dataSaver.setclassJumpComeFrom(HomePage.class);
			Intent intent = new Intent();
			intent.setClass(activity, SystemPayWayWebview.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right,
					R.anim.systemsetting_activity_switch_out_to_left);
			activity.finish();

			dismiss();
		}
	}
}
