/*
 * Attaches one shared click listener to each dialog view named in an id array.
 */
package com.jalrevex.android.utils;

import android.app.Dialog;
import android.view.View;

public class SystemUtils {

    /**
     * 为 dialog 中每个 id 对应的视图设置同一个点击监听
     */
    public static void setClickListener(Dialog dialog, int[] ids,
                                        View.OnClickListener listener) {
        for (int i = 0; i < ids.length; i++) {
            // An id with no matching view in the dialog makes this call throw.
            dialog.findViewById(ids[i]).setOnClickListener(listener);

        }
    }

}
