/*
 * Shows six module buttons, each paired with a high-score button, and routes taps from them, from
 * an introduction link and from the back controls. A module tap stores the module on DataSaver and
 * opens whatever Activity class DataSaver maps that id to. A high-score tap has RankingManager
 * count and show rankings, or sends a user whose ID is 999999999 to UserLogin. Each of these exits
 * passes the same DataSaver in the Intent and finishes this activity. MobclickAgent is told of
 * every resume and pause.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class FreeModules extends Activity {

	DataSaver dataSaver;
	Button[] moduleButtons;
	Button[] highScoreButtons;
	View.OnClickListener onClickListener;
	View.OnClickListener highScore_onClickListener;
	TextView textview;
	RankingManager rankingManager;
	TouchEffect touchEffect;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setBackgroundDrawable(null);

		setContentView(R.layout.freemodules2);

		// Throws if the launching Intent has no extras; FreeGameActivity always supplies a
		// "dataSaver" entry.
		dataSaver = (DataSaver) this.getIntent().getExtras().getSerializable("dataSaver");
		touchEffect = new TouchEffect(getActivity(), dataSaver, null);

		Button backButton = (Button) this.findViewById(R.id.buttonBack1);
		TextView textViewTitle = (TextView) this.findViewById(R.id.textViewTitle);
		final TextView textViewIntroduction = (TextView) this.findViewById(R.id.textViewIntroduction);
		// RankingManager shares the TouchEffect created just above, so these two constructions
		// must stay in this order.
		rankingManager = new RankingManager(getActivity(), dataSaver, touchEffect);

		moduleButtons = new Button[6];
		moduleButtons[0] = (Button) this.findViewById(R.id.numberFindOrder4);
		moduleButtons[1] = (Button) this.findViewById(R.id.numberFindOrder5);
		moduleButtons[2] = (Button) this.findViewById(R.id.numberFindOrder6);
		moduleButtons[3] = (Button) this.findViewById(R.id.numberFindOrder7);
		moduleButtons[4] = (Button) this.findViewById(R.id.numberFindOrder8);
		moduleButtons[5] = (Button) this.findViewById(R.id.numberFindOrder9);

		highScoreButtons = new Button[moduleButtons.length];
		highScoreButtons[0] = (Button) this.findViewById(R.id.highScore_numberFindOrder4);
		highScoreButtons[1] = (Button) this.findViewById(R.id.highScore_numberFindOrder5);
		highScoreButtons[2] = (Button) this.findViewById(R.id.highScore_numberFindOrder6);
		highScoreButtons[3] = (Button) this.findViewById(R.id.highScore_numberFindOrder7);
		highScoreButtons[4] = (Button) this.findViewById(R.id.highScore_numberFindOrder8);
		highScoreButtons[5] = (Button) this.findViewById(R.id.highScore_numberFindOrder9);

		for (int i = 0; i < moduleButtons.length; ++i) {
			// Overwrites the layout IDs: the button at index i gets 12 + i, so numberFindOrder4..9
			// become 12..17. onClickListener reads this value back as the module id, so
			// numberFindOrder7 at index 3 gives 15 and setModule(15).
			moduleButtons[i].setId(12 + i);
		}

		for (int i = 0; i < highScoreButtons.length; ++i) {
			// The high-score buttons take the same 12..17 values, so module button i and its
			// high-score button hand the same id to DataSaver.
			highScoreButtons[i].setId(12 + i);
		}

		onClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				touchEffect.forClick();

				int id = v.getId();

				// The module is stored before getmoduleClass looks up the target with the same id,
				// and before the DataSaver is bundled, so the next screen's copy holds it.
				dataSaver.setModule(id);

				Intent intent = new Intent();
				intent.setClass(getActivity(), dataSaver.getmoduleClass(getActivity(), id));
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);

				// Finishing here lets the module screen replace this menu rather than stack on it.
				getActivity().finish();
			}
		};

		highScore_onClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				touchEffect.forClick();
				if (dataSaver.getuserID() != 999999999) {
					int id = v.getId();

					// The count must run before showHighScoreDialogForCountUserData, which shows
					// what this call computed for the module name, rank key and user ID.
					rankingManager.countUserData(getActivity(), dataSaver, dataSaver.getmoduleNames(id),
							dataSaver.getkeyOfRankFile(), String.valueOf(dataSaver.getuserID()));

					Log.e("========= ", dataSaver.getmoduleNames(id) + "    " + dataSaver.getkeyOfRankFile() + "    "
							+ String.valueOf(dataSaver.getuserID()));
					rankingManager.showHighScoreDialogForCountUserData();
				} else {
					// A short centred toast is shown first, then this screen is replaced by
					// UserLogin.
					Toast toast = Toast.makeText(getActivity(), "请登录查看排名", Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					Intent intent = new Intent();
					intent.setClass(getActivity(), UserLogin.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("dataSaver", dataSaver);
					intent.putExtras(bundle);
					startActivity(intent);
					overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right,
							R.anim.systemsetting_activity_switch_out_to_left);
					getActivity().finish();
				}
			}
		};

		for (int i = 0; i < moduleButtons.length; ++i) {
			moduleButtons[i].setOnClickListener(onClickListener);
		}

		for (int i = 0; i < highScoreButtons.length; ++i) {
			highScoreButtons[i].setOnClickListener(highScore_onClickListener);
		}

		Resources resources = getResources();
		final int forgotPasswordDownColor = resources.getColor(R.color.UserLoginForgotPasswordActionDownTextColor);
		final int forgotPasswordUpColor = resources.getColor(R.color.UserLoginForgotPasswordActionUpTextColor);
		// Only swaps the text colour on press and release; returning false leaves the event
		// unconsumed, so the click listener below still fires.
		textViewIntroduction.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					textViewIntroduction.setTextColor(forgotPasswordDownColor);
					break;
				case MotionEvent.ACTION_UP:
					textViewIntroduction.setTextColor(forgotPasswordUpColor);
					break;
				}
				return false;
			}
		});

		textViewIntroduction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dataSaver.setclassJumpComeFrom(FreeModules.class);
				Intent i = new Intent();
				i.setClass(getActivity(), SystemTrainingNewsWebview.class);
				Bundle bu = new Bundle();
				bu.putSerializable("dataSaver", dataSaver);
				// The "addid" and "textViewTitle" extras travel next to the DataSaver bundle for
				// SystemTrainingNewsWebview.
				i.putExtra("addid", "8");
				i.putExtra("textViewTitle", "舒尔特方格");
				i.putExtras(bu);
				startActivity(i);
				overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right,
						R.anim.systemsetting_activity_switch_out_to_left);
				getActivity().finish();

			}
		});

		// Same route as the back key in onKeyDown, except that no "url" extra is added.
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				touchEffect.forClick();

				Intent intent = new Intent();
				intent.setClass(getActivity(), HomePage.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left,
						R.anim.systemsetting_activity_switch_out_to_right);
				getActivity().finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	// 按下的如果是BACK，同时没有重复
	{
		// Only the first back event of a press acts; HomePage also gets a "url" extra of "/".
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), HomePage.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("dataSaver", dataSaver);
			intent.putExtra("url", "/");
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left,
					R.anim.systemsetting_activity_switch_out_to_right);
			getActivity().finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		touchEffect.release();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The onResume and onPause calls to MobclickAgent form a pair, so removing one side
		// unbalances the analytics session tracking.
		MobclickAgent.onResume(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}

	/**
	 * Gives the anonymous listeners above a way to reach this Activity, since a bare this inside
	 * them refers to the listener.
	 */
	public Activity getActivity() {
		return this;
	}
}
