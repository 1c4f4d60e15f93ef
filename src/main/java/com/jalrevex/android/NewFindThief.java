/*
 * Runs a shuffle game on six cards in a grid: some cards are thieves, and they are shown face up,
 * turned face down, swapped in random pairs for 15 seconds, and then tapped by the player to find
 * the thieves. Progress for difficulties 1 to 5 is fetched from a server at start and written back
 * when the player moves past the highest stored level. initView sizes the grid and requests
 * progress, initByLevel deals a board for the current difficulty and level, the start button
 * drives the shuffle timer, and card taps go through checkTrue into pass or out. replacement
 * resets the round state shared by these methods (cardList, step, selectedCard, isOver, canTurn)
 * before every deal.
 */
package com.jalrevex.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalrevex.android.base.BaseActivity;
import com.jalrevex.android.databinding.Findthief2Binding;
import com.jalrevex.android.utils.DesignUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFindThief extends BaseActivity {

    /**
     * Passed in through the launching Intent; it supplies the server host, phone number and
     * nickname for every request, and is handed to TouchEffect for feedback sounds.
     */
    DataSaver dataSaver;
    TouchEffect touchEffect;
    private Findthief2Binding findthief2Binding;

    /**
     * Highest stored level for each difficulty; a next-level target above the matching value must
     * first be saved to the server.
     */
    int level1,level2,level3,level4,level5;
    private int level;

    /**
     * Current difficulty: 1 to 3 hide that many thieves, 4 and 5 hide tagged thieves that must be
     * picked in A, B, C order, and any other value deals the one-thief board.
     */
    private int difficulty;
    /** 连续过关次数 */
    private int passNum;
    /** 连续失败次数 */
    private int outNum;
    private int time;
    /**
     * Created on each start click and cancelled in onStop.
     */
    private CountDownTimer timer;
    /** 当前卡片 */
    private List<Card> cardList = new ArrayList<>();
    /** 按顺序选择时的当前步骤 */
    private int step = 1;
    /** 已选中的卡片 */
    private List<Card> selectedCard = new ArrayList<>();
    /** 是否结束 */
    private boolean isOver = true;

    public NewFindThief() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.findthief2;
    }

    @Override
    protected void initView() {
        findthief2Binding = (Findthief2Binding)getDataBinding();
        getWindow().setBackgroundDrawable(null);

        Bundle bundle = getIntent().getExtras();
        // The Intent must carry a serializable "dataSaver" extra; without it every later request
        // and sound call has nothing to work with.
        dataSaver = (DataSaver) bundle.getSerializable("dataSaver");
        touchEffect = new TouchEffect(this, dataSaver, null);

        // Cell sizes must be set before initCard adds the cards.
        initFixGridLayout();

        // The level request is asynchronous, so the board is dealt only when its response arrives
        // in the callback.
        getLevel();
        findthief2Binding.start.setVisibility(View.VISIBLE);
        findthief2Binding.bnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                touchEffect.forClick();
                finish();
            }
        });

        // Clicks on these ids are routed to onViewClicked.
        setOnClickViews(new int[]{ R.id.loading, R.id.tv_rule, R.id.start, R.id.last_level, R.id.again, R.id.next_level, R.id.share, R.id.chooseDiff });
    }

    /**
     * Card width is 27.8% of the screen width on screens at least 360 dp wide, and is scaled down
     * by widthDp/360 on narrower ones; the height is 1.55 times the width. Example: 1080 px
     * reported as 360 dp gives a width of 300.24, a height of 465.372, cells of 300 by 465, and a
     * grid height of (int)(930.744 + 30) = 960 px.
     */
    private void initFixGridLayout() {


        // 手机屏幕宽
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;

        int widthDp = DesignUtils.px2dip(this, screenWidth);
        float imgWidth;
        if (widthDp >= 360) {
            imgWidth = screenWidth * 0.278f;
        } else {
            imgWidth = screenWidth * 0.278f * (widthDp / 360.0f);
        }
        float imgHeight = imgWidth * 1.55f;
        // 设置每一个cell的宽高
        findthief2Binding.fixGridLayout.setmCellWidth((int) imgWidth);
        findthief2Binding.fixGridLayout.setmCellHeight((int) imgHeight);
        // 设置fixGridLayout的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) findthief2Binding.fixGridLayout.getLayoutParams();
        // Room for two rows of cells plus 30 px.
        layoutParams.height = (int) (imgHeight * 2 + 30);
        findthief2Binding.fixGridLayout.setLayoutParams(layoutParams);
    }

    /**
     * Deals a fresh board: type 2 is a thief, type 1 a civilian, and the thief slots are distinct
     * random indices 0 to 5. Cards are added in index order, so cardList order matches the dealt
     * grid order.
     */
    private void initCard() {
        replacement();

        if (difficulty == 1) {
            int randomIndex = new Random().nextInt(6);
            for (int i = 0; i < 6; i++) {
                addCard(findthief2Binding.fixGridLayout, i == randomIndex ? 2 : 1, "");
            }
        } else if (difficulty == 2) {
            int[] ints = random2Num();
            for (int i = 0; i < 6; i++) {
                addCard(findthief2Binding.fixGridLayout, i == ints[0] || i == ints[1] ? 2 : 1, "");
            }
        } else if (difficulty == 3) {
            int[] ints = random3Num();
            for (int i = 0; i < 6; i++) {
                addCard(findthief2Binding.fixGridLayout, i == ints[0] || i == ints[1] || i == ints[2] ? 2 : 1, "");
            }
        } else if (difficulty == 4) {
            int[] ints = random2Num();
            for (int i = 0; i < 6; i++) {
                if (i == ints[0]) {
                    addCard(findthief2Binding.fixGridLayout, 2, "A");
                } else if (i == ints[1]) {
                    addCard(findthief2Binding.fixGridLayout, 2, "B");
                } else {
                    addCard(findthief2Binding.fixGridLayout, 1, "");
                }
            }
        } else if (difficulty == 5) {
            int[] ints = random3Num();
            for (int i = 0; i < 6; i++) {
                if (i == ints[0]) {
                    addCard(findthief2Binding.fixGridLayout, 2, "A");
                } else if (i == ints[1]) {
                    addCard(findthief2Binding.fixGridLayout, 2, "B");
                } else if (i == ints[2]) {
                    addCard(findthief2Binding.fixGridLayout, 2, "C");
                } else {
                    addCard(findthief2Binding.fixGridLayout, 1, "");
                }
            }
        } else {
            int randomIndex = new Random().nextInt(6);
            for (int i = 0; i < 6; i++) {
                addCard(findthief2Binding.fixGridLayout, i == randomIndex ? 2 : 1, "");
            }
        }

        if (difficulty <= 3) {
            findthief2Binding.instruction.setText("请找出所有“小偷的位置，按“开始”开始游戏");
        } else {
            findthief2Binding.instruction.setText("请按ABC顺序找出所有“小偷的位置，按“开始”开始游戏");
        }
    }

    /**
     * 从第一张卡片的位置移动到第二张卡片的位置,第二张卡片，从第二张卡片的位置移动到第一张卡片的位置
     */
    private void startmove(final Card first, final Card second, final int dur) {
        int firstLeft = first.getLeft();
        int secondLeft = second.getLeft();
        int firstTop = first.getTop();
        int secondTop = second.getTop();
        int secondWidth = second.getWidth();
        int secondHeight = second.getHeight();

        int dxLength = Math.abs(secondLeft - firstLeft);
        int dyLength = Math.abs(secondTop - firstTop);
        // 旋转中心点，相对于控件左上角计算
        int secondLeftX, secondRightX;
        secondLeftX = secondLeft > firstLeft ? dxLength + secondWidth : -dxLength + secondWidth;
        secondRightX = secondLeftX / 2;
        int firstLeftX, firstRightX;
        firstLeftX = firstLeft > secondLeft ? dxLength + secondWidth : -dxLength + secondWidth;
        firstRightX = firstLeftX / 2;

        int secondLeftY, secondRightY;
        secondLeftY = secondTop > firstTop ? dyLength + secondHeight : -dyLength + secondHeight;
        secondRightY = secondLeftY / 2;
        int firstLeftY, firstRightY;
        firstLeftY = firstTop > secondTop ? dyLength + secondHeight : -dyLength + secondHeight;
        firstRightY = firstLeftY / 2;

        // 第二个参数代表旋转的角度，整个交换的过程就是旋转180度
        first.toRotate(0, 180, firstRightX, firstRightY, dur);
        second.toRotate(0, 180, secondRightX, secondRightY, dur);
        // 动画结束前交换两张卡片的内容
        findthief2Binding.tvLevel.postDelayed(new Runnable() {
            @Override
            public void run() {
                swapCard(first, second);
            }
        }, duration - 1);
        // One switch sound per swap.
        touchEffect.forSwitchPicture();
    }

    /**
     * 初始化卡片
     */
    private void replacement() {
        cardList.clear();
        findthief2Binding.fixGridLayout.removeAllViews();
        step = 1;
        selectedCard.clear();
        isOver = false;
        canTurn = false;
    }

    private Card addCard(FixGridLayout fixGridLayout, int type, String thiefTag) {
        Card card = new Card(this, type, thiefTag);
        fixGridLayout.addView(card);
        cardList.add(card);
        // After addView the card has layout params from the grid; only the height is replaced, so
        // the image sets its own height.
        ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        card.setLayoutParams(layoutParams);
        return card;
    }

    /**
     * Requests the stored progress. Code 0 means no record, so every difficulty starts at level 1.
     * Code 1 reads the five levels from "date" and picks the current difficulty. Any other code
     * shows a toast but still deals a board with the current fields; on the first load these are
     * 0, so the one-thief board with the 500 ms default is dealt.
     */
    private void getLevel() {
        findthief2Binding.loading.setVisibility(View.VISIBLE);
        new HttpUtil<String>() {
            @Override
            public String dowhat() {
                return dataSaver.getFindThiefLevel(
                        "http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/Userlevelquerys.php",
                        dataSaver.getPhoneNumber());
            }
        }.excute(new HttpUtil.CallBack<String>() {
            @Override
            public void onComplete(String response) {
                try {
                    Log.e("==============", response);
                    findthief2Binding.loading.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 0) {
                        level1 = 1;
                        level2 = 1;
                        level3 = 1;
                        level4 = 1;
                        level5 = 1;

                        difficulty = 1;
                        level = 1;
                    } else if (jsonObject.getInt("code") == 1) {
                        passNum = 0;
                        outNum = 0;

                        JSONObject json = jsonObject.getJSONObject("date");
                        level1 = getLevel(json, "one");
                        level2 = getLevel(json, "two");
                        level3 = getLevel(json, "there");
                        level4 = getLevel(json, "four");
                        level5 = getLevel(json, "five");


                        // The highest difficulty whose stored level exceeds 1 becomes current. If
                        // every level is 1, play starts at difficulty 1, level 1.
                        if (level5 > 1){
                            difficulty = 5;
                            level = level5;
                        } else if (level4 > 1){
                            difficulty = 4;
                            level = level4;
                        } else if (level3 > 1){
                            difficulty = 3;
                            level = level3;
                        } else if (level2 > 1){
                            difficulty = 2;
                            level = level2;
                        } else if (level1 > 1){
                            difficulty = 1;
                            level = level1;
                        } else {
                            difficulty = 1;
                            level = 1;
                        }

                    } else {
                        Toast.makeText(NewFindThief.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    initByLevel(false);
                } catch (Exception e) {
                    Toast.makeText(NewFindThief.this, "加载失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deals the board for the current difficulty and level and recalculates the swap interval.
     * start is false only for the first load, which leaves the share bar visible; the other
     * callers pass true and hide it.
     */
    private void initByLevel(boolean start) {
        duration = calculateDuration(level);

        String difficultyString = "简单";
        if (difficulty == 5) {
            difficultyString = "王者";
        } else if (difficulty == 4) {
            difficultyString = "挑战";
        } else if (difficulty == 3) {
            difficultyString = "困难";
        } else if (difficulty == 2) {
            difficultyString = "中等";
        }

        findthief2Binding.tvLevel.setText(difficultyString + "-第" + level + "级");
        findthief2Binding.title.setText(difficultyString + "-第" + level + "级");

        initCard();

        findthief2Binding.start.setVisibility(View.VISIBLE);
        findthief2Binding.againBar.setVisibility(View.GONE);
        if (start) {
            findthief2Binding.shareBar.setVisibility(View.GONE);
        }  else {
            findthief2Binding.shareBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads one difficulty's stored level. A missing key, or the text "null" or "" for the key,
     * yields 1. getString returns a nested object as its JSON text, so a non-empty value is read
     * again as an object for its "level" int; a non-object value throws and also yields 1.
     */
    private int getLevel(JSONObject jsonObject, String name) {
        try {
            String object = jsonObject.getString(name);
            if (object == null || object.equals("null") || object.equals("")) {
            } else {
                return jsonObject.getJSONObject(name).getInt("level");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Saves the new difficulty and level to the server and applies them locally only after a code
     * 1 reply. The parameters shadow the fields, which is why the callback assigns through
     * NewFindThief.this. On failure the current board and fields stay as they were.
     */
    private void setLevel(int difficulty, int level) {
        Log.e("=========", "difficulty " + difficulty + "    level" + level);
        findthief2Binding.loading.setVisibility(View.VISIBLE);
        new HttpUtil<String>() {
            @Override
            public String dowhat() {
                return dataSaver.setFindThiefLevel(
                        "http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/Userlevel.php",
                        dataSaver.getPhoneNumber(), difficulty, level, dataSaver.getNickName());
            }
        }.excute(new HttpUtil.CallBack<String>() {
            @Override
            public void onComplete(String response) {
                try {
                    Log.e("=========", response);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 1) {
                        passNum = 0;
                        outNum = 0;

                        findthief2Binding.loading.setVisibility(View.GONE);
                        NewFindThief.this.difficulty = difficulty;
                        NewFindThief.this.level = level;

                        updateLevel12345();

                        initByLevel(true);

                    } else {
                        findthief2Binding.loading.setVisibility(View.GONE);
                        Toast.makeText(NewFindThief.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    findthief2Binding.loading.setVisibility(View.GONE);
                    Toast.makeText(NewFindThief.this, "加载失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns {difficulty, level} for the next or previous level, with levels running 1 to 20.
     * Examples: next from (2, 7) gives (2, 8); next from (2, 20) gives (3, 1); next from (5, 20)
     * shows a toast and stays at (5, 20); previous from (3, 1) stays at (3, 1), so going back
     * never lowers the difficulty.
     */
    private int[] calculateLevel(boolean next, int difficulty, int level) {
        int[] ret = new int[2];
        if (next) {
            if (level < 20) {
                ret[0] = difficulty;
                ret[1] = level + 1;
            } else {
                if (difficulty >= 5) {
                    Toast.makeText(this, "没有更高难度了", Toast.LENGTH_SHORT).show();
                    ret[0] = difficulty;
                    ret[1] = level;
                } else {
                    ret[0] = difficulty + 1;
                    ret[1] = 1;
                }
            }
        } else {
            if (level > 1) {
                ret[0] = difficulty;
                ret[1] = level - 1;
            } else {
                ret[0] = difficulty;
                ret[1] = level;
            }
        }
        return ret;
    }

    @Override
    public void onViewClicked(View v) {
        if (v.getId() == R.id.again) {
            // Redeals the same difficulty and level locally; the pass and fail streaks are kept.
            initCard();
            findthief2Binding.start.setVisibility(View.VISIBLE);
            findthief2Binding.againBar.setVisibility(View.GONE);
            findthief2Binding.shareBar.setVisibility(View.GONE);
        } else if (v.getId() == R.id.start) {
            findthief2Binding.start.setVisibility(View.GONE);
            findthief2Binding.againBar.setVisibility(View.GONE);
            findthief2Binding.shareBar.setVisibility(View.GONE);

            // Turns every card face down before shuffling; canTurn stays false until onFinish.
            returnAllCard(false);
            canTurn = false;
            // Ticks every duration ms for 15 s, and each tick swaps a random distinct pair. At
            // level 1 (500 ms) that is about 30 swaps. A higher level shortens the interval and
            // gives more swaps.
            timer = new CountDownTimer(15 * 1000, duration) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int[] ints = random2Num();
                    startmove(cardList.get(ints[0]), cardList.get(ints[1]), duration);
                    // Shows the elapsed time, 15000 minus the remaining ms.
                    setTimeStr((int) (15 * 1000 - millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Taps are accepted only from this point.
                    canTurn = true;
                    if (difficulty == 1 || difficulty == 2 || difficulty == 3) {
                        Toast.makeText(NewFindThief.this, "请找出所有小偷", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(NewFindThief.this, "请按ABC顺序找出所有小偷", Toast.LENGTH_LONG).show();
                    }
                    setTimeStr(15 * 1000);
                }
            }.start();
        } else if (v.getId() == R.id.last_level) {
            touchEffect.forClick();
            // Going back resets both streaks and is never saved to the server.
            passNum = 0;
            outNum = 0;
            int[] ints = calculateLevel(false, difficulty, level);
            difficulty = ints[0];
            level = ints[1];
            initByLevel(true);
        } else if (v.getId() == R.id.next_level) {
            touchEffect.forClick();
            int[] ints = calculateLevel(true, difficulty, level);
            // The move is saved only when it passes the stored maximum for its target difficulty.
            // Example: level2 = 7 at (2, 7) gives a target of (2, 8), which is above 7, so
            // setLevel is called. After going back, replaying up to the stored maximum stays
            // local.
            if (ints[0] == 1 && ints[1] > level1
             || ints[0] == 2 && ints[1] > level2
             || ints[0] == 3 && ints[1] > level3
             || ints[0] == 4 && ints[1] > level4
             || ints[0] == 5 && ints[1] > level5) {
                setLevel(ints[0], ints[1]);
            } else {
                passNum = 0;
                outNum = 0;
                difficulty = ints[0];
                level = ints[1];
                initByLevel(true);
            }
        } else if (v.getId() == R.id.share) {
            touchEffect.forClick();
            // Fetches the user's recommendation code for the share text; an empty reply falls back
            // to the message without a code.
            new HttpUtil<String>() {
                @Override
                public String dowhat() {
                    return dataSaver.getUserRecommendedCode(
                            "http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/red_packet/ajax/att100_add_user_red_packet_info.php",
                            dataSaver.getPhoneNumber());
                }
            }.excute(new HttpUtil.CallBack<String>() {
                @Override
                public void onComplete(String s) {
                    String msg = "90天帮助孩子养成高度注意力习惯,成绩显著提高:";
                    if (!s.equals("")) {
                        msg = "90天帮助孩子养成高度注意力习惯,成绩显著提高,优惠劵推荐码【" + s + "】。下载地址：";
                    }
                    UMengShareUtil.getInstance(NewFindThief.this).shareWeb("http://share.example", "注意力100", msg);
                }
            });
        } else if (v.getId() == R.id.chooseDiff) {
            // The chooser receives the stored maximum of each difficulty; its reply comes back in
            // onActivityResult under request code 1.
            Intent it = new Intent();
            it.setClass(this, ChooseDifficultyActivity.class);
            it.putExtra("level1", level1);
            it.putExtra("level2", level2);
            it.putExtra("level3", level3);
            it.putExtra("level4", level4);
            it.putExtra("level5", level5);
            startActivityForResult(it, 1);

        } else if (v.getId() == R.id.tv_rule) {
            touchEffect.forClick();
            Intent localIntent = new Intent();
            localIntent.setClass(this, SystemTrainingGuidesWebview.class);
            Bundle localBundle = new Bundle();
            localBundle.putSerializable("dataSaver", dataSaver);
            localIntent.putExtra("addid", "14");
            localIntent.putExtra("textViewTitle", "训练说明");
            localIntent.putExtras(localBundle);
            startActivity(localIntent);
        }
    }

    /**
     * Formats ms as "00:ss" with whole seconds. Examples: 7300 gives "00:07" and 12000 gives
     * "00:12".
     */
    private void setTimeStr(int i) {
        if (i >= 10 * 1000) {
            findthief2Binding.tvTime.setText("00:" + i / 1000);
        } else {
            findthief2Binding.tvTime.setText("00:0" + i / 1000);
        }
    }

    /**
     * true shows every card face up and false shows every card face down.
     */
    private void returnAllCard(boolean b) {
        for (int i = 0; i < cardList.size(); i++) {
            if (b) {
                cardList.get(i).toFront();
            } else {
                cardList.get(i).toBack();
            }
        }
    }

    /**
     * Returns two distinct indices from 0 to 5 by redrawing the second until it differs. The loop
     * always runs at least once because ints[1] starts at -1.
     */
    private int[] random2Num() {
        int[] ints = {-1, -1};
        Random random = new Random();
        ints[0] = random.nextInt(6);
        while (ints[1] == -1 || ints[0] == ints[1]) {
            ints[1] = random.nextInt(6);
        }
        return ints;
    }

    /**
     * Same redraw scheme, extended to three distinct indices from 0 to 5.
     */
    private int[] random3Num() {
        int[] ints = {-1, -1, -1};
        Random random = new Random();
        ints[0] = random.nextInt(6);
        while (ints[1] == -1 || ints[1] == ints[0]) {
            ints[1] = random.nextInt(6);
        }
        while (ints[2] == -1 || ints[2] == ints[0] || ints[2] == ints[1]) {
            ints[2] = random.nextInt(6);
        }
        return ints;
    }

    /**
     * Leaving the screen stops the shuffle. If it had not finished (canTurn still false), the
     * start button is shown again so the round can be restarted.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.cancel();
            if (!canTurn) {
                findthief2Binding.start.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A grid card. type is 1 for a civilian and 2 for a thief, thiefTag is "" or A, B or C, and
     * isBack is 0 when face up and 1 when face down. A new card starts face up.
     */
    public class Card extends ImageView {
        private int type;
        private String thiefTag;
        private int isBack;

        public Card(Context context, int type, String thiefTag) {
            super(context);
            this.type = type;
            this.thiefTag = thiefTag;
            toFront();
            this.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on a face-up card only turns it down. A tap on a face-down card
                    // reveals it and judges the pick, so a pick takes one tap after the shuffle,
                    // and picking the same card again takes two.
                    if (!canTurn) {
                        return;
                    }
                    if (isBack == 0) {
                        toBack();
                    } else {
                        toFront();
                        checkTrue(Card.this);
                    }

                }
            });
        }

        /**
         * 将卡片翻转到正面
         */
        public int toFront() {
            isBack = 0;
            if (type == 2) {
                if ("A".equals(thiefTag)) {
                    setImageResource(R.drawable.thief_a);
                    return 1;
                }
                if ("B".equals(thiefTag)) {
                    setImageResource(R.drawable.thief_b);
                    return 2;
                }
                if ("C".equals(thiefTag)) {
                    setImageResource(R.drawable.thief_c);
                    return 3;
                }
                setImageResource(R.drawable.thief);
                return 0;
            } else {
                setImageResource(R.drawable.civilian);
                return -1;
            }

        }

        public void toBack() {
            isBack = 1;
            setImageResource(R.drawable.back3);
        }

        public int getType() {
            return type;
        }

        public String getThiefTag() {
            return thiefTag;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setThiefTag(String thiefTag) {
            this.thiefTag = thiefTag;
        }

        /**
         * 旋转卡片
         */
        public void toRotate(float fromDegrees, float toDegrees, float cX, float cY, int dura) {
            RotateAnimation alphaAnimation = new RotateAnimation(
                    fromDegrees, toDegrees,
                    Animation.ABSOLUTE, cX,
                    Animation.ABSOLUTE, cY);

            RotateAnimation secondAnimation = new RotateAnimation(
                    fromDegrees, -toDegrees,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(secondAnimation);
            animationSet.setDuration(dura);
            startAnimation(animationSet);
        }
    }

    /**
     * Set to true only when the shuffle timer finishes; replacement, the start click and
     * onActivityResult set it back to false.
     */
    private boolean canTurn = false;

    /**
     * Judges a revealed card. A civilian ends the round as a loss at every difficulty.
     * Difficulties 4 and 5 require the tags in order, tracked by step, and any out-of-order thief
     * loses. Difficulties 2 and 3 count distinct thieves in selectedCard, so revealing the same
     * thief twice counts once. Any other difficulty passes on the first thief. isOver makes taps
     * after a pass or loss do nothing until the next deal. It returns true only for a correct
     * intermediate ordered pick, and the caller ignores the result.
     */
    private boolean checkTrue(Card card) {
        if (isOver) {
            return false;
        }
        if (card.getType() == 1) {
            Toast.makeText(this, "很抱歉，选错了", Toast.LENGTH_SHORT).show();
            out();
            return false;
        }

        if (difficulty == 5) {
            if (step == 1 && card.getThiefTag().equals("A")) {
                Toast.makeText(this, "恭喜选中A，请继续选择", Toast.LENGTH_SHORT).show();
                touchEffect.forRight();
                step = 2;
                return true;
            } else if (step == 2 && card.getThiefTag().equals("B")) {
                Toast.makeText(this, "恭喜选中B，请继续选择", Toast.LENGTH_SHORT).show();
                touchEffect.forRight();
                step = 3;
                return true;
            } else if (step == 3 && card.getThiefTag().equals("C")) {
                Toast.makeText(this, "恭喜过关，连续正确三次可解锁下一关", Toast.LENGTH_SHORT).show();
                pass();
                return true;
            }
            Toast.makeText(this, "很抱歉，选错了", Toast.LENGTH_SHORT).show();
            out();
        } else if (difficulty == 4) {
            if (step == 1 && card.getThiefTag().equals("A")) {
                Toast.makeText(this, "恭喜选中A，请继续选择", Toast.LENGTH_SHORT).show();
                touchEffect.forRight();
                step = 2;
                return true;
            } else if (step == 2 && card.getThiefTag().equals("B")) {
                Toast.makeText(this, "恭喜过关，连续正确三次可解锁下一关", Toast.LENGTH_SHORT).show();
                pass();
                return true;
            }
            Toast.makeText(this, "很抱歉，选错了", Toast.LENGTH_SHORT).show();
            out();
        } else if (difficulty == 3) {
            if (!selectedCard.contains(card)) {
                selectedCard.add(card);
            }
            if (selectedCard.size() < 3) {
                Toast.makeText(this, "恭喜选中，请继续选择", Toast.LENGTH_SHORT).show();
                touchEffect.forRight();
            } else {
                Toast.makeText(this, "恭喜过关，连续正确三次可解锁下一关", Toast.LENGTH_SHORT).show();
                pass();
            }
        } else if (difficulty == 2) {
            if (!selectedCard.contains(card)) {
                selectedCard.add(card);
            }
            if (selectedCard.size() < 2) {
                Toast.makeText(this, "恭喜选中，请继续选择", Toast.LENGTH_SHORT).show();
                touchEffect.forRight();
            } else {
                Toast.makeText(this, "恭喜过关，连续正确三次可解锁下一关", Toast.LENGTH_SHORT).show();
                pass();
            }
        } else {
            Toast.makeText(this, "恭喜过关，连续正确三次可解锁下一关", Toast.LENGTH_SHORT).show();
            pass();
        }

        return false;
    }

    /**
     * Ends the round as a win and extends the pass streak. The dialog appears only on exactly the
     * third consecutive win, while the next-level button stays available from the third win onward
     * until a loss or a level change resets the streak.
     */
    private void pass() {
        touchEffect.forRight();
        isOver = true;
        passNum++;
        outNum = 0;
        findthief2Binding.againBar.setVisibility(View.VISIBLE);
        findthief2Binding.share.setVisibility(View.VISIBLE);
        findthief2Binding.lastLevel.setVisibility(View.INVISIBLE);
        findthief2Binding.nextLevel.setVisibility(View.INVISIBLE);
        if (passNum == 3) {
            new PassDialog(this, dataSaver, difficulty, level).show(getSupportFragmentManager(), "");
        }
        if (passNum >= 3) {
            findthief2Binding.nextLevel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends the round as a loss and resets the pass streak; from the third consecutive loss the
     * previous-level button is shown.
     */
    private void out() {
        touchEffect.forWrong();
        isOver = true;
        passNum = 0;
        outNum++;
        findthief2Binding.againBar.setVisibility(View.VISIBLE);
        findthief2Binding.shareBar.setVisibility(View.VISIBLE);
        findthief2Binding.lastLevel.setVisibility(View.INVISIBLE);
        findthief2Binding.nextLevel.setVisibility(View.INVISIBLE);
        if (outNum >= 3) {
            findthief2Binding.lastLevel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps only type and tag, not the image or face state, so during the shuffle each card keeps
     * showing its back and reveals its new identity at the next toFront.
     */
    public void swapCard(Card first, Card second) {
        int type1 = first.getType();
        String thiefTag1 = first.getThiefTag();
        int type2 = second.getType();
        String thiefTag2 = second.getThiefTag();
        first.setType(type2);
        first.setThiefTag(thiefTag2);
        second.setType(type1);
        second.setThiefTag(thiefTag1);
    }

    /**
     * Set by initByLevel; used as the timer tick interval and for the swap delay in startmove.
     */
    private int duration;

    private final int default_duration = 500;

    /**
     * Shortens the interval by 5% per level above 1, truncated to int. Example: level 5 gives
     * 0.95^4 × 500 = 407.25, so 407 ms; level 20 gives about 188 ms; levels up to 1 or above 20
     * use 500 ms.
     */
    private int calculateDuration(int level) {
        if (level <= 1 || level > 20) {
            return default_duration;
        }
        return (int) (float) (Math.pow(0.95, level - 1) * default_duration);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                // Despite their names, these locals hold the chosen difficulty and level and
                // shadow the stored-maximum fields; nothing here is saved to the server or changes
                // the streaks.
                int level1 = data.getIntExtra("difficulty", 1);
                int level2 = data.getIntExtra("level", 1);
                this.difficulty = level1;
                this.level = level2;

                initByLevel(true);

                canTurn = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the feedback resources created in initView.
        touchEffect.release();
    }

    /**
     * After a successful save, records the current level as the stored maximum for the current
     * difficulty; a difficulty outside 2 to 5 writes level1.
     */
    private void updateLevel12345() {
        if (difficulty == 5) {
            this.level5 = this.level;
        } else if (difficulty == 4) {
            this.level4 = this.level;
        } else if (difficulty == 3) {
            this.level3 = this.level;
        } else if (difficulty == 2) {
            this.level2 = this.level;
        } else {
            this.level1 = this.level;
        }
    }
}
