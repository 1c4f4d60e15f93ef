/*
 * Lets a user with no age range pick one and save it to the server. onCreate turns the text field
 * into a picker over the plan's ranges, and submit sends the choice through HttpUtil. On success,
 * submit updates the DataSaver and the local files, then starts training. The picked range lives
 * only in ageRangeID until the server accepts it. Back, and the back button, return to the screen
 * that getclassJumpComeFrom names.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Opened from HomePage when the server's age range is 0. The user picks one of the training plan's
 * age ranges (getageRange, stored 1-based); submit sends it with userSetAgeRangeIDByPHP and, on the
 * reply "1", keeps it locally and goes on to training as HomePage's start button does.
 */
public class UserSetAgeRangeID extends Activity {
	DataSaver dataSaver;
	TouchEffect touchEffect;
	EditText editTextAgeRangeID;
	private int ageRangeID = 0;//所选年龄范围，从1开始，0为未选择

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.usersetagerangeid);

		dataSaver = (DataSaver) getIntent().getExtras().getSerializable("dataSaver");
		touchEffect = new TouchEffect(this, dataSaver, null);

		// The array is final so the click listener can show it. Its positions map to the stored
		// IDs in the order listed.
		final String[] ageRange = dataSaver.getageRange();
		editTextAgeRangeID = (EditText) findViewById(R.id.editTextAgeRangeID);
		// With no focus and no key listener, the field can't be typed in and works only as a
		// button that opens the list.
		editTextAgeRangeID.setFocusable(false);
		editTextAgeRangeID.setKeyListener(null);
		editTextAgeRangeID.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				new AlertDialog.Builder(getActivity()).setItems(ageRange, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is 0-based, so choosing the third range stores 3.
						ageRangeID = which + 1;
						editTextAgeRangeID.setText(ageRange[which]);
					}
				}).show();
			}
		});

		Button buttonBack1 = (Button) findViewById(R.id.buttonBack1);
		buttonBack1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				touchEffect.forClick();
				back();
			}
		});
		Button buttonSubmit1 = (Button) findViewById(R.id.buttonSubmit1);
		buttonSubmit1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	private void submit() {
		// 0 means no range has been picked, and nothing is sent to the server.
		if (ageRangeID == 0) {
			touchEffect.forWrongVibrate();
			showToast("未选择");
			return;
		}
		touchEffect.forClick();
		// A final copy is taken, so the value sent and the value stored after the reply are the
		// same even if the user picks again while waiting.
		final int chosenAgeRangeID = ageRangeID;
		new HttpUtil<String>() {
			@Override
			public String dowhat() {
				return dataSaver.userSetAgeRangeIDByPHP("http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/UserSetAgeRangeID.php",
						String.valueOf(dataSaver.getuserID()), dataSaver.getPassWord(), String.valueOf(chosenAgeRangeID));
			}
		}.excute(new HttpUtil.CallBack<String>() {
			@Override
			public void onComplete(String result) {
				// Only "1" counts as success. An empty reply is shown as a network problem, and
				// any other reply as a failed change.
				if (result.equals("1")) {
					// As a login with a non-zero age range does: the server value, the local plan
					// column of nowday, the stored login row, then the plan itself.
					dataSaver.setserverageRangeID(chosenAgeRangeID);
					dataSaver.setValue_nowday_UseriIDModule(getActivity(), 0, String.valueOf(dataSaver.getuserID()), 3, String.valueOf(chosenAgeRangeID));
					dataSaver.writeFileAtuserregistrationdata(getActivity());
					dataSaver.getTrainPlanForUser(getActivity(), new DataCheck(), dataSaver.getuserID());
					startTraining();
				} else if (result.equals("")) {
					showToast("当前网络不稳定，请稍后尝试");
				} else {
					showToast("修改失败");
				}
			}
		});
	}

	/**
	 * The rest of HomePage's start button for a user whose age range is set.
	 */
	private void startTraining() {
		dataSaver.setcomeFromEntranceNinetyDays(true);
		Intent intent = new Intent();
		// The flag above is set before turnToNewClass(-8) picks the next screen, in the same order
		// as HomePage's start button.
		intent.setClass(getActivity(), dataSaver.turnToNewClass(getActivity(), -8));
		Bundle bundle = new Bundle();
		bundle.putSerializable("dataSaver", dataSaver);
		intent.putExtras(bundle);
		startActivity(intent);
		// Finished so that Back from training does not come back to this picker.
		finish();
	}

	private void showToast(String text) {
		Toast toast = Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT);
		// Centered so the message shows in the middle of the screen rather than at the bottom.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public void back() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), dataSaver.getclassJumpComeFrom());
		Bundle bundle = new Bundle();
		bundle.putSerializable("dataSaver", dataSaver);
		intent.putExtras(bundle);
		startActivity(intent);
		overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left, R.anim.systemsetting_activity_switch_out_to_right);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Only the first Back press counts, so holding the key starts the previous screen only
			// once.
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

	public Activity getActivity() {
		// Lets the anonymous listeners reach this activity without writing UserSetAgeRangeID.this.
		return this;
	}
}
