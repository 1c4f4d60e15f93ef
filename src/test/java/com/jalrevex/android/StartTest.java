/*
 * Drives the start screen through AppHost under Robolectric. The first launch asks for consent,
 * then shows a four-page guide before the home screen. A later launch in the same test skips both.
 * Declining finishes the start screen. The second launch depends on what the first one stored, so
 * the two launches must stay in their order.
 */
package com.jalrevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void consentLeadsHomeAndIsAskedOnce() throws Exception {
		Activity splash = AppHost.launch();
		Dialog consent = AppHost.dialog();
		assertNotNull(consent);
		consent.findViewById(R.id.btn_yes).performClick();
		// Accepting must already have built the guide pager, and its adapter must hold exactly
		// four pages.
		assertEquals(4, ((androidx.viewpager.widget.ViewPager) splash.findViewById(R.id.whatsnew_viewpager)).getAdapter().getCount());
		AppHost.leaveGuide(splash);
		Activity home = AppHost.next();
		assertTrue(home instanceof HomePage);
		assertNotNull(home.getIntent().getSerializableExtra("dataSaver"));

		// This launch comes later in the same test, so the consent and guide state stored by the
		// first launch carry over.
		Activity again = AppHost.launch();
		assertNull(again.findViewById(R.id.whatsnew_viewpager));
		assertNull(AppHost.dialog());
		// The home screen is reached without any tap, because neither the dialog nor the guide is
		// shown.
		assertTrue(AppHost.next() instanceof HomePage);
		// Back on the start screen after its tasks ended opens no second home screen
		again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNull(AppHost.next());
	}

	@Test
	public void signInLeadsBackHome() throws Exception {
		Activity home = AppHost.signIn(AppHost.home(), "13900000001");
		assertTrue(home instanceof HomePage);
		assertNotNull(home.getIntent().getSerializableExtra("dataSaver"));
		org.junit.Assert.assertNotEquals(999999999, ((DataSaver) home.getIntent().getSerializableExtra("dataSaver")).getuserID());
	}

	@Test
	public void declineClosesTheApp() throws Exception {
		Activity splash = AppHost.launch();
		AppHost.dialog().findViewById(R.id.btn_no).performClick();
		assertTrue(splash.isFinishing());
		// Reading with a default of 0 passes both when the key was never written and when it was
		// written as 0.
		assertEquals(0, splash.getSharedPreferences("data", 0).getInt("isShowClause", 0));
	}
}
