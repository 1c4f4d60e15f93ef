package com.jalrevex.android;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Download progress: setContent replaces the text (it may be called before show()). It cannot be
 * cancelled by Back or an outside tap; btn_no calls onCancel and closes it.
 */
public class UpdateDialog2 extends Dialog {
    private String newVersion;
    private String content = "";
    private TextView tvContent;
    private OnChoseListener onChoseListener;

    public interface OnChoseListener {
        void onCancel();
    }

    public UpdateDialog2(Activity activity, String newVersion) {
        super(activity, R.style.comment_dialog);
        this.newVersion = newVersion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(getContext(), R.layout.dialog_update2, null));
        setCancelable(false);
        tvContent = (TextView) findViewById(R.id.content);
        tvContent.setText(content);
        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChoseListener != null) {
                    onChoseListener.onCancel();
                }
                dismiss();
            }
        });
    }

    public void setContent(String content) {
        this.content = content;
        if (tvContent != null) {
            tvContent.setText(content);
        }
    }

    public String getNewVersion() {
        return newVersion;
    }

    /**
     * Returns this so it can be chained before show().
     */
    public UpdateDialog2 setOnChoseListener(OnChoseListener onChoseListener) {
        this.onChoseListener = onChoseListener;
        return this;
    }
}
