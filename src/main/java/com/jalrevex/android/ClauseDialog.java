/*
 * Shows a consent dialog for the service agreement and privacy policies until the user agrees
 * once, and keeps that choice as the int "isShowClause" in the private "data" preferences. The
 * static create methods read this flag and show a new dialog only when it isn't 1. onCreate builds
 * the text with three clickable spans, each opening WebActivity, and wires the two buttons to
 * onViewClicked. Agreeing stores the flag, calls the optional OnChooseListener and dismisses the
 * dialog. Refusing dismisses it and finishes the host activity.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.jalrevex.android.utils.SystemUtils;

public class ClauseDialog extends Dialog {

    /**
     * Host activity, used to read and write the preferences and to start WebActivity; it is
     * finished when the user refuses.
     */
    Activity activity;
    TextView content;
    /**
     * Optional; when it is null, agreeing only stores the flag and closes the dialog.
     */
    private OnChooseListener onChooseListener;

    public interface OnChooseListener {
        void onPass();
    }

    public ClauseDialog(Activity activity) {
        super(activity, R.style.comment_dialog);
        this.activity = activity;
    }

    /**
     * Returns true when the dialog was shown, that is, when the stored flag is missing (read as 0)
     * or holds any value other than 1. No listener is attached here, so agreeing only stores the
     * flag.
     */
    public static boolean create(Activity activity) {
        SharedPreferences preferences=activity.getSharedPreferences("data", Context.MODE_PRIVATE);
        int isShowClause=preferences.getInt("isShowClause", 0);
        if (isShowClause != 1) {
            new ClauseDialog(activity).show();
            return true;
        }
        return false;
    }

    /**
     * If consent is already stored, nothing is shown and false is returned: the caller goes on by
     * itself, and onPass is called only when the user agrees in the dialog.
     */
    public static boolean create(Activity activity, OnChooseListener onChooseListener) {
        SharedPreferences preferences=activity.getSharedPreferences("data", Context.MODE_PRIVATE);
        int isShowClause=preferences.getInt("isShowClause", 0);
        if (isShowClause != 1) {
            new ClauseDialog(activity).setOnChooseListener(onChooseListener).show();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(getContext(), R.layout.dialog_clause, null));
        // Back and outside touches can't close the dialog, so it ends only through one of the two
        // buttons.
        setCancelable(false);
        content = (TextView) findViewById(R.id.content);

        // The text is consent wording, then three colored clickable spans for the agreement and
        // the two privacy documents, then closing wording.
        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append("请您务必审慎阅读、充分理解”服务协议和隐私政策”各条款,包括但不限于:为了向您提供注意力训练服务,我们需要收集您的设备信息,记录您的训练数据等个人信息.\n您可阅读");
        // Each span opens WebActivity with a "title" and a "webUrl" extra; the children's policy
        // span reuses the privacy title.
        str.append(TextColorSpan.getTextSpan("《服务协议》", 0xFF576B95, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("webUrl", "http://docs.example/1Gk5UH/AttentiontrainNewsHTML/XEAD7X1" + "-" + "tpAdx4GOzh7UTg==.html");
                activity.startActivity(intent);
            }
        }));
        str.append(TextColorSpan.getTextSpan("《隐私政策》", 0xFF576B95, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", "隐私说明");
                intent.putExtra("webUrl", "http://docs" +
                        ".example/1Gk5UH/AttentiontrainGuidesHTML/tTYG0ODXgtD6UDb5QIdGUw==.html");
                activity.startActivity(intent);
            }
        }));
        str.append(TextColorSpan.getTextSpan("《儿童隐私政策》", 0xFF576B95, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", "隐私说明");
                intent.putExtra("webUrl", "http://docs" +
                        ".example/1Gk5UH/AttentiontrainGuidesHTML/ksbONXjnoqUCokgR" +
                        "-QoVpQ==.html");
                activity.startActivity(intent);
            }
        }));
        str.append("了解详细信息,如您同意,请点击”同意”开始接受我们的服务");
        content.setText(str);
        // Without LinkMovementMethod the TextView would not pass taps on to the clickable spans.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        SystemUtils.setClickListener(this, new int[]{
                R.id.btn_no,
                R.id.btn_yes,
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    public void onViewClicked(View view) {
        // Refusing closes both the dialog and the host activity, so the screen can't be used
        // without consent.
        if (view.getId() == R.id.btn_no) {
            dismiss();
            activity.finish();
        } else if (view.getId() == R.id.btn_yes) {
            //用户同意了
            SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            editor.putInt("isShowClause", 1);
            // commit writes synchronously, so the flag is stored before onPass runs, and any later
            // create call sees it and shows nothing.
            editor.commit();
            if (onChooseListener != null) {
                onChooseListener.onPass();
            }
            dismiss();
        }
    }

    /**
     * Returns this so it can be chained before show, as the listener form of create does.
     */
    public ClauseDialog setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
        return this;
    }
}
