/*
 * Dialog offering eight fixed durations; a tap reports the chosen duration in seconds to the
 * listener and then closes the dialog. The layout is inflated and the click handlers are attached
 * in onCreate. root_view is wired as well, so tapping it only dismisses, with no callback.
 */
package com.jalrevex.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalrevex.android.utils.SystemUtils;

public class ChooseTimeDialog extends Dialog {
    private OnChooseListener onChooseListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_choose_time, null);
        setContentView(view);
        SystemUtils.setClickListener(this, new int[]{R.id.tv_5s, R.id.tv_10s, R.id.tv_15s, R.id.tv_20s, R.id.tv_25s, R.id.tv_30s, R.id.tv_40s, R.id.tv_60s, R.id.root_view}, v -> onViewClicked(v));
    }

    public ChooseTimeDialog(Context context) {
        super(context, R.style.comment_dialog);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    /**
     * With no listener set, any tap only dismisses. Otherwise each id maps to its seconds value,
     * e.g. tv_40s gives 40; root_view matches no branch and falls through to dismiss.
     */
    public void onViewClicked(View view) {
        if (onChooseListener == null) {
            dismiss();
            return;
        }
        if (view.getId() == R.id.tv_5s) {
            onChooseListener.onChoose(5);
        } else if (view.getId() == R.id.tv_10s) {
            onChooseListener.onChoose(10);
        } else if (view.getId() == R.id.tv_15s) {
            onChooseListener.onChoose(15);
        } else if (view.getId() == R.id.tv_20s) {
            onChooseListener.onChoose(20);
        } else if (view.getId() == R.id.tv_25s) {
            onChooseListener.onChoose(25);
        } else if (view.getId() == R.id.tv_30s) {
            onChooseListener.onChoose(30);
        } else if (view.getId() == R.id.tv_40s) {
            onChooseListener.onChoose(40);
        } else if (view.getId() == R.id.tv_60s) {
            onChooseListener.onChoose(60);
        }
        dismiss();
    }

    public interface OnChooseListener {
        /**
         * time is in seconds and is one of 5, 10, 15, 20, 25, 30, 40 or 60.
         */
        void onChoose(int time);
    }

}
