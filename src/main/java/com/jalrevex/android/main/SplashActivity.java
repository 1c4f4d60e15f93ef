package com.jalrevex.android.main;

import com.jalrevex.android.splash;

/**
 * The launcher under the name that SystemAlarmReceiver and SystemTimeReminding open: the app's start
 * screen splash.
 */
public class SplashActivity extends splash {
}
