package com.jalrevex.android.xmly;

import android.app.Activity;

/**
 * 专辑列表
 */
public class AlbumListActivity extends Activity {}
