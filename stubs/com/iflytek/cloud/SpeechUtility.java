// Stand-in for com.iflytek.cloud.SpeechUtility (iFlytek speech SDK, not served by the registry): registers
// nothing.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static void createUtility(Context context, String params) {
    }
}
