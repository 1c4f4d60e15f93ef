/*
 * Menu screen with three game entries and a back route, each passing on the DataSaver it received
 * in its launch Intent. initView reads that DataSaver and builds the TouchEffect that every click
 * path uses for feedback, and onDestroy releases it. onViewClicked dispatches the taps. Each game
 * tap either opens the chosen game or, when the user ID is 999999999, replaces this screen with
 * UserLogin. Back, by button or key, goes through goHome to HomePage.
 */
package com.jalrevex.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.jalrevex.android.base.BaseActivity;
import com.jalrevex.android.databinding.ActivityFreeGameBinding;

public class FreeGameActivity extends BaseActivity {
    private ActivityFreeGameBinding binding;
    DataSaver dataSaver;
    TouchEffect touchEffect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_game;
    }

    @Override
    protected void initView() {
        binding = (ActivityFreeGameBinding) getDataBinding();
        // Drops the window's default background drawable, so only the inflated layout paints
        // behind the content.
        getWindow().setBackgroundDrawable(null);
        // An Intent with no extras makes getExtras() return null and this line throw; a missing
        // "dataSaver" entry instead fails later, at the first dataSaver call.
        dataSaver = (DataSaver) getIntent().getExtras().getSerializable("dataSaver");
        touchEffect = new TouchEffect(this, dataSaver, null);
        // These four IDs are exactly the ones onViewClicked tests for.
        setOnClickViews(new int[]{R.id.buttonBack1, R.id.find_thief, R.id.find_thief_practice, R.id.shuerte});
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.buttonBack1) {
            goHome();
        } else if (view.getId() == R.id.find_thief_practice) {
            touchEffect.forClick();
            // The 999999999 branch finishes this screen so UserLogin replaces it, while the game
            // branch leaves this activity on the back stack.
            if (dataSaver.getuserID() == 999999999) {
                Intent intent = new Intent();
                intent.setClass(this, UserLogin.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataSaver", dataSaver);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, R.anim.systemsetting_activity_switch_out_to_left);
                finish();
            } else {
                // Set on the DataSaver before it is put into the Bundle, so the copy the game
                // screen receives carries this origin.
                dataSaver.setclassJumpComeFrom(FreeGameActivity.class);
                Intent i = new Intent(this, FindThiefPracticeActivity.class);
                Bundle bu = new Bundle();
                bu.putSerializable("dataSaver", dataSaver);
                i.putExtras(bu);
                startActivity(i);
            }
        } else if (view.getId() == R.id.find_thief) {
            touchEffect.forClick();
            // Same login check as the practice branch, but the game opened is NewFindThief.
            if (dataSaver.getuserID() == 999999999) {
                Intent intent = new Intent();
                intent.setClass(FreeGameActivity.this, UserLogin.class);
                Bundle bu = new Bundle();
                bu.putSerializable("dataSaver", dataSaver);
                intent.putExtras(bu);
                startActivity(intent);
                overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, R.anim.systemsetting_activity_switch_out_to_left);
                finish();
            } else {
                dataSaver.setclassJumpComeFrom(FreeGameActivity.class);
                Intent j = new Intent(this, NewFindThief.class);
                Bundle bu = new Bundle();
                bu.putSerializable("dataSaver", dataSaver);
                j.putExtras(bu);
                startActivity(j);
            }

        } else if (view.getId() == R.id.shuerte) {
            touchEffect.forClick();
            // Cleared before the DataSaver is bundled, so FreeModules receives it as false; this
            // screen then finishes, so leaving FreeModules does not come back here.
            dataSaver.setcomeFromEntranceNinetyDays(false);

            Intent intent3 = new Intent();
            intent3.setClass(FreeGameActivity.this, FreeModules.class);
            Bundle bu = new Bundle();
            bu.putSerializable("dataSaver", dataSaver);
            intent3.putExtras(bu);
            startActivity(intent3);
            finish();
        }

    }

    /**
     * Shared by the back button and the hardware back key. It slides in from the left, mirroring
     * the forward transitions, and finishes so HomePage replaces this screen.
     */
    private void goHome() {
        touchEffect.forClick();
        Intent intent = new Intent();
        intent.setClass(this, HomePage.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataSaver", dataSaver);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left, R.anim.systemsetting_activity_switch_out_to_right);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first event of a held key acts, so holding back calls
        // goHome once. Returning true skips the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goHome();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // TouchEffect is released only here, so every click path above assumes the activity is
        // still alive.
        touchEffect.release();
    }
}
