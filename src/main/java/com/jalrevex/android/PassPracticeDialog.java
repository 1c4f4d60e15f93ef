/*
 * Shows a full-screen result dialog for a practice run: the difficulty and level, the elapsed time
 * in seconds and the pass count. It has close and share buttons that work the same way as in
 * PassDialog. It is a plain Dialog, so the constructor values are not saved across recreation.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalrevex.android.databinding.DialogPasssPracticeBinding;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PassPracticeDialog extends Dialog {


    Activity activity;

    private int difficulty;
    private int level;
    private int time;
    private int passNum;
    private DialogPasssPracticeBinding binding;

    /**
     * time is taken in milliseconds, as onCreate divides it by 1000 for display.
     */
    public PassPracticeDialog(Activity context,int difficulty,int level,int time,int passNum) {
        super(context, R.style.comment_dialog);
        this.activity = context;
        this.level = level;
        this.difficulty = difficulty;
        this.time = time;
        this.passNum = passNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated through data binding so the views are reached as binding fields, and binding is
        // kept for onViewClicked.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.dialog_passs_practice,null,false);
        setContentView(binding.getRoot());

        // Transparent background (color 0) and a full-screen window, set after setContentView.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);

        binding.tvNowLevel.setText( getDifficultyName(String.valueOf(difficulty)) + level + "级");
        // Integer division truncates, so 12500 shows as 12 seconds.
        binding.tvTime.setText(time/1000 + "秒");
        binding.tvPassNum.setText(passNum + "次");
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });

    }


    /**
     * Share hides shareBar, passes the bound rootView to shareImage, then dismisses right after
     * that call returns.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.close) {
            dismiss();
        } else if (view.getId() == R.id.share) {
            binding.shareBar.setVisibility(View.INVISIBLE);

            UMengShareUtil.getInstance(activity).setUmShareListener(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            }).shareImage(binding.rootView);
            dismiss();
        }
    }




    /**
     * Same mapping as in PassDialog: "1" to "5" give the five difficulty labels, and null or any
     * other code gives the first.
     */
    private String getDifficultyName(String code) {
        if (code == null) {
            return "简单";
        }
        if (code.equals("1")) {
            return "简单";
        } else if (code.equals("2")) {
            return "中等";
        } else if (code.equals("3")) {
            return "困难";
        } else if (code.equals("4")) {
            return "挑战";
        } else if (code.equals("5")) {
            return "王者";
        }
        return "简单";
    }
}
