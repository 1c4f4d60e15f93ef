package com.jalrevex.android;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command of the README (not part of the test suite): launches the manifest's launcher
 * activity under Robolectric, pointed at the local server, agrees to the consent dialog, leaves the
 * first-run guide and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void run() throws Exception {
		Activity activity = AppHost.launch();
		show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
		Dialog consent = AppHost.dialog();
		if (consent != null) {
			show("ClauseDialog", consent.getWindow().getDecorView());
			consent.findViewById(R.id.btn_yes).performClick();
		}
		if (activity.findViewById(R.id.whatsnew_viewpager) != null) {
			AppHost.leaveGuide(activity);
		}
		Activity home = AppHost.next();
		show(home.getClass().getSimpleName(), home.getWindow().getDecorView());
	}

	private static void show(String name, View view) {
		System.out.println("== " + name + "\n" + AppHost.screen(view));
	}
}
