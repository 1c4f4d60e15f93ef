/*
 * Shows the user's data as plain text rows built from the DataSaver, plus two buttons that lead to
 * the screens for editing and for records. Each way out, including Back, starts the next screen
 * with the same DataSaver and finishes this one. The TouchEffect made in onCreate gives click
 * feedback and is released in onDestroy.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The signed-in user's data (top_LinearLayout) with the ways on to UserChangePersonalInfo and
 * UserCheckRecord (center_LinearLayout). Every jump finishes this screen; back goes to
 * MyselfActivity.
 */
public class SystemPersonalData extends Activity {
	DataSaver dataSaver;
	TouchEffect touchEffect;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.systempersonaldata);

		// The caller must pass the DataSaver under "dataSaver"; every row and jump reads it.
		dataSaver = (DataSaver) getIntent().getExtras().getSerializable("dataSaver");
		touchEffect = new TouchEffect(this, dataSaver, null);

		TextView textViewTitle = (TextView) findViewById(R.id.textViewTitle);
		textViewTitle.setText("个人资料");

		// serverageRangeID is a 1-based index into getageRange(); 0 means nothing is chosen yet.
		String grade = "未选择";
		// The null check keeps a missing range list from throwing; the text then stays "未选择".
		if (dataSaver.getserverageRangeID() != 0 && dataSaver.getageRange() != null) {
			grade = dataSaver.getageRange()[dataSaver.getserverageRangeID() - 1];
		}
		String userType = "普通用户";
		// The VIP check is given the user ID as a string together with the stored VIP value.
		if (dataSaver.vipCheck(String.valueOf(dataSaver.getuserID()), dataSaver.getVIP())) {
			userType = "您是VIP用户";
		}
		// The grade row and the user-type row carry no label, unlike the four rows before them.
		String[] rows = new String[]{"用户名：" + dataSaver.getNickName(), "手机号：" + dataSaver.getPhoneNumber(),
				"姓名：" + dataSaver.getUserName(), "学校：" + dataSaver.getSchool(), grade, userType};
		LinearLayout topLinearLayout = (LinearLayout) findViewById(R.id.top_LinearLayout);
		// The rows are added after anything the layout already puts in top_LinearLayout, in the
		// order of the array.
		for (String row : rows) {
			TextView textView = new TextView(this);
			textView.setText(row);
			textView.setTextSize(18);
			topLinearLayout.addView(textView);
		}

		LinearLayout centerLinearLayout = (LinearLayout) findViewById(R.id.center_LinearLayout);
		addButton(centerLinearLayout, "修改", UserChangePersonalInfo.class);
		addButton(centerLinearLayout, "记录", UserCheckRecord.class);

		Button buttonBack1 = (Button) findViewById(R.id.buttonBack1);
		buttonBack1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				back();
			}
		});
	}

	/**
	 * aclass is final so the click listener can use it. The target screen gets the DataSaver under
	 * the same "dataSaver" key.
	 */
	private void addButton(LinearLayout linearLayout, String text, final Class aclass) {
		Button button = new Button(this);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				Intent intent = new Intent();
				intent.setClass(SystemPersonalData.this, aclass);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, R.anim.systemsetting_activity_switch_out_to_left);
				// This screen is finished, so returning to it means starting it again.
				finish();
			}
		});
		linearLayout.addView(button);
	}

	public void back() {
		Intent intent = new Intent();
		intent.setClass(SystemPersonalData.this, MyselfActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("dataSaver", dataSaver);
		intent.putExtras(bundle);
		startActivity(intent);
		overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left, R.anim.systemsetting_activity_switch_out_to_right);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back press counts, so holding the key starts MyselfActivity only once.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the TouchEffect made in onCreate.
		touchEffect.release();
	}
}
