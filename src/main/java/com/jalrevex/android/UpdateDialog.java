/*
 * A two-button dialog that shows the new version number and reports the choice through
 * OnChoseListener. onCreate fills the text and routes both buttons to onViewClicked, which calls
 * the listener and closes the dialog.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrevex.android.utils.SystemUtils;

/**
 * Asks whether to download the new version. btn_yes calls onUpdate, btn_no calls onRefuse; both
 * close the dialog.
 */
public class UpdateDialog extends Dialog {
    private String newVersion;
    private OnChoseListener onChoseListener;

    public interface OnChoseListener {
        void onUpdate();

        void onRefuse();
    }

    public UpdateDialog(Activity activity, String newVersion) {
        // comment_dialog is the same style that UpdateDialog2 uses.
        super(activity, R.style.comment_dialog);
        this.newVersion = newVersion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(getContext(), R.layout.dialog_update, null));
        ((TextView) findViewById(R.id.content)).setText("最新软件版本：" + newVersion);

        // Both ids are routed to onViewClicked.
        SystemUtils.setClickListener(this, new int[]{
                R.id.btn_no, R.id.btn_yes
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    /**
     * Without a listener, either button only closes the dialog.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_yes) {
            if (onChoseListener != null) {
                onChoseListener.onUpdate();
            }
        } else if (view.getId() == R.id.btn_no) {
            if (onChoseListener != null) {
                onChoseListener.onRefuse();
            }
        }
        // The dialog closes after the listener has run, and also for any other view passed in.
        dismiss();
    }

    /**
     * Returns this so it can be chained before show().
     */
    public UpdateDialog setOnChoseListener(OnChoseListener onChoseListener) {
        this.onChoseListener = onChoseListener;
        return this;
    }
}
