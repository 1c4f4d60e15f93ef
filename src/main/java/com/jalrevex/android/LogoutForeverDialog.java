/*
 * Shows a yes/no dialog, but only while a stored flag says it has not been dismissed for good.
 * create reads "isShowClause" from the private "data" preferences, shows the dialog if needed, and
 * returns whether it did. The listener must be attached through setOnChooseListener before show(),
 * which is why that setter returns the dialog for chaining. onCreate inflates the layout and
 * routes both buttons to onViewClicked.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrevex.android.utils.SystemUtils;

public class LogoutForeverDialog extends Dialog {
    TextView content;
    private OnChooseListener onChooseListener;

    public LogoutForeverDialog(Activity context) {
        super(context, R.style.comment_dialog);
    }

    public static boolean create(Activity activity,
                                 OnChooseListener onChooseListener) {
        // Any stored value other than 1 counts as not yet shown, including the default 0 when the
        // key is absent.
        boolean isShowed = activity
                .getSharedPreferences("data", Context.MODE_PRIVATE)
                .getInt("isShowClause", 0) != 1;
        if (isShowed) {
            new LogoutForeverDialog(activity)
                    .setOnChooseListener(onChooseListener)
                    .show();
            return true;
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_logout_forever, null);
        setContentView(view);
        content = (TextView) findViewById(R.id.content);

        SystemUtils.setClickListener(this, new int[]{
                R.id.btn_no, R.id.btn_yes
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
    }

    /**
     * btn_no only dismisses. btn_yes first calls onYes, if a listener was set, and then dismisses.
     */
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btn_no) {
            dismiss();

        } else if (i == R.id.btn_yes) {
            if (onChooseListener != null) {
                onChooseListener.onYes();
            }
            dismiss();
        }
    }

    public LogoutForeverDialog setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
        return this;
    }

    interface OnChooseListener {
        void onYes();
    }
}
