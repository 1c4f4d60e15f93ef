/*
 * Declares an empty activity that inherits all behavior from Activity.
 */
package com.jalrevex.android.xmly;

import android.app.Activity;

public class XmlyHomePageActivity extends Activity {}
