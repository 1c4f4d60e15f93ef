/*
 * Shows a five-column grid of twenty levels for one of five difficulties and returns the picked
 * difficulty and level to the caller. The unlocked count for each difficulty arrives as an intent
 * extra in initView. Tapping a difficulty in onViewClicked copies that difficulty's count into
 * maxPassLevel and rebinds the grid, and LevelAdapter reads maxPassLevel when drawing each cell. A
 * cell whose zero-based position is below maxPassLevel is drawn as passed and can be clicked; the
 * click puts the choice on the launching intent and finishes with RESULT_OK.
 */
package com.jalrevex.android;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jalrevex.android.base.BaseActivity;
import com.jalrevex.android.databinding.ActivityChooseDifficultyBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseDifficultyActivity extends BaseActivity {

    private ActivityChooseDifficultyBinding binding;
    /**
     * Starts at 1 in the constructor to match maxPassLevel being seeded from level1 in initView.
     */
    private int chooseDifficulty;//1简单2中等3困难4挑战5王者
    /**
     * Each defaults to 1 when its extra is missing, which leaves only the first level open for
     * that difficulty.
     */
    int level1, level2, level3, level4, level5;//一到五
    /**
     * Unlocked count for the current difficulty, compared against zero-based adapter positions: a
     * value of 3 opens positions 0 to 2, shown as levels 1 to 3.
     */
    private int maxPassLevel;//难度下 通过的最大关卡
    private LevelAdapter levelAdapter;
    /**
     * Only the item count matters, since the adapter labels cells from their position rather than
     * the stored value.
     */
    List<Integer> list = new ArrayList<>();

    public ChooseDifficultyActivity() {
        chooseDifficulty = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_difficulty;
    }

    @Override
    protected void initView() {
        binding = (ActivityChooseDifficultyBinding) getDataBinding();

        Intent intent = getIntent();
        level1 = intent.getIntExtra("level1", 1);
        level2 = intent.getIntExtra("level2", 1);
        level3 = intent.getIntExtra("level3", 1);
        level4 = intent.getIntExtra("level4", 1);
        level5 = intent.getIntExtra("level5", 1);
        // Seeded from level1 because chooseDifficulty starts at 1; without it every cell would
        // stay locked until a difficulty is tapped.
        maxPassLevel=level1;
        GridLayoutManager manager = new GridLayoutManager(this, 5);

        binding.recyclerView.setLayoutManager(manager);
        levelAdapter = new LevelAdapter();
        binding.recyclerView.setAdapter(levelAdapter);
        // Twenty fixed entries fill four rows of the five-column grid.
        for (int i = 0; i < 20; i++) {
            list.add(i);
        }
        levelAdapter.setNewData(list);
        levelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Locked cells ignore taps; with maxPassLevel 4, position 3 returns level 4 and
                // position 4 does nothing.
                if (position < maxPassLevel) {
                    // Reuses the intent that started this activity as the result, so the caller
                    // gets its own extras back plus difficulty and level.
                    Intent intent = getIntent();
                    intent.putExtra("difficulty", chooseDifficulty);
                    intent.putExtra("level", position + 1);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        setOnClickViews(binding.bnBack, binding.jiandan, binding.zhongdeng, binding.kunnan, binding.tiaozhan, binding.wangzhe);
    }

    @Override
    public void onViewClicked(View v) {
        if (v.getId() == R.id.bnBack) {
            finish();
        } else if (v.getId() == R.id.jiandan) {//简单
            chooseDifficulty = 1;
            // Clears all five highlights before marking the tapped view, so only one difficulty
            // looks selected.
            setAll0();
            setView1(binding.jiandan);
            maxPassLevel = level1;
            // Rebinding the same list makes convert run again with the new maxPassLevel, redrawing
            // which cells are passed or locked.
            levelAdapter.setNewData(list);
        } else if (v.getId() == R.id.zhongdeng) {//中等
            chooseDifficulty = 2;
            setAll0();
            setView1(binding.zhongdeng);
            maxPassLevel = level2;
            levelAdapter.setNewData(list);
        } else if (v.getId() == R.id.kunnan) {//困难
            chooseDifficulty = 3;
            setAll0();
            setView1(binding.kunnan);
            maxPassLevel = level3;
            levelAdapter.setNewData(list);
        } else if (v.getId() == R.id.tiaozhan) {//挑战
            chooseDifficulty = 4;
            setAll0();
            setView1(binding.tiaozhan);
            maxPassLevel = level4;
            levelAdapter.setNewData(list);
        } else if (v.getId() == R.id.wangzhe) {//王者
            chooseDifficulty = 5;
            setAll0();
            setView1(binding.wangzhe);
            maxPassLevel = level5;
            levelAdapter.setNewData(list);
        }


    }

    private void setView1(TextView tvView) {
        tvView.setBackgroundResource(R.drawable.bg_orange);
        tvView.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Resets every difficulty view to the unselected look; it must run before setView1, or the
     * earlier highlight would remain.
     */
    private void setAll0() {
        binding.jiandan.setBackgroundResource(R.drawable.bg_touming_orange);
        binding.jiandan.setTextColor(0xFFDB6117);
        binding.zhongdeng.setBackgroundResource(R.drawable.bg_touming_orange);
        binding.zhongdeng.setTextColor(0xFFDB6117);
        binding.kunnan.setBackgroundResource(R.drawable.bg_touming_orange);
        binding.kunnan.setTextColor(0xFFDB6117);
        binding.tiaozhan.setBackgroundResource(R.drawable.bg_touming_orange);
        binding.tiaozhan.setTextColor(0xFFDB6117);
        binding.wangzhe.setBackgroundResource(R.drawable.bg_touming_orange);
        binding.wangzhe.setTextColor(0xFFDB6117);

    }

    public class LevelAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public LevelAdapter() {
            super(R.layout.item_find_thief_level);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            // The label is the one-based level number, e.g. position 0 shows 1级.
            helper.setText(R.id.item_level, helper.getAdapterPosition() + 1 + "级");
            // Uses the same test as the click handler, so the cells drawn as passed are exactly
            // the ones that can be picked.
            if (maxPassLevel > helper.getAdapterPosition()) {
                //通关了
                helper.setBackgroundRes(R.id.item_level, R.drawable.bg_choose_level1);

            } else {
                //没开启
                helper.setBackgroundRes(R.id.item_level, R.drawable.bg_choose_level2);

            }
        }
    }
}
