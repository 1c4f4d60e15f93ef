/*
 * Runs a shuffle practice round on six cards, some of them thieves, dealt face up. Pressing start
 * turns every card to its back, and a countdown swaps two random cards on each tick. When the
 * countdown ends, canTurn opens the cards to clicks. Turning a card face up sends it to checkTrue,
 * which, by difficulty, needs one, two or three thieves found, or two or three found in tag order
 * A, B, C. A wrong card calls out and a full set calls pass. Both set isOver, which blocks further
 * judging until initCard deals a new board. Difficulty and level come back from
 * ChooseDifficultyActivity, and level sets the shuffle speed.
 */
package com.jalrevex.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalrevex.android.base.BaseActivity;
import com.jalrevex.android.databinding.ActivityFindThiefPracticeBinding;
import com.jalrevex.android.utils.DesignUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FindThiefPracticeActivity extends BaseActivity {
    private ActivityFindThiefPracticeBinding binding;
    private DataSaver dataSaver;
    /**
     * Length of the shuffle phase in milliseconds; the time dialog sets it as seconds × 1000.
     */
    private int gameTime = 15000;//默认15秒
    private int difficulty = 1;//1-5级：简单、中等、困难、挑战、王者
    private int level = 1;//1-20
    /**
     * Used both as the shuffle timer's tick interval and as the length of each swap animation,
     * from calculateDuration.
     */
    private int onceDuration;//本关一次打乱时间
    private final int default_duration = 500;//打乱时间：毫秒，一级
    /**
     * False until the shuffle timer finishes; card clicks are ignored while it is false.
     */
    private boolean canTurn = false;
    private List<Card> cardList = new ArrayList<>();
    /**
     * Count of consecutive passes shown in the pass dialog. out, a new time and a new difficulty
     * reset it, while playing again keeps it.
     */
    private int passNum;
    private int step = 1;//保存挑战、王者级别的点击序号
    /**
     * Distinct thief cards found so far on difficulties 2 and 3.
     */
    private List<Card> selectedCard = new ArrayList<>();
    /**
     * Set by pass and out so later clicks are not judged; replacement clears it for a new board.
     */
    private boolean isOver = true;
    private CountDownTimer timer;
    private ChooseTimeDialog chooseTimeDialog;
    private TouchEffect touchEffect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_thief_practice;
    }

    @Override
    protected void initView() {
        binding = (ActivityFindThiefPracticeBinding) getDataBinding();
        getWindow().setBackgroundDrawable(null);
        // Needs a serializable DataSaver extra under this key; it is passed on to TouchEffect and
        // to the rule page.
        dataSaver = (DataSaver) getIntent().getExtras().getSerializable("dataSaver");
        touchEffect = new TouchEffect(this, dataSaver, null);
        initFixGridLayout();
        chooseTimeDialog = new ChooseTimeDialog(this);
        chooseTimeDialog.setOnChooseListener(new ChooseTimeDialog.OnChooseListener() {
            @Override
            public void onChoose(int value) {
                // A new time rebuilds the board and resets the pass streak.
                gameTime = value * 1000;
                initByLevel();
                passNum = 0;
            }
        });
        initByLevel();
        setOnClickViews(new View[]{binding.bnBack, binding.tvRule, binding.again, binding.start, binding.chooseTime, binding.chooseDiff});
    }

    //初始化GridLayout，使卡片尺寸依据设备宽度始终适合
    private void initFixGridLayout() {
        Display d = getWindowManager().getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);
        int x = p.x ;//获取屏幕宽
        int y = p.y ;//获取屏幕高
        // Card width is 27.8% of the screen width, shrunk further by dp/360 on screens under 360
        // dp. Height is 1.55 times the width, and the grid fits two rows plus 30 px. Example: 1080
        // px at exactly 360 dp gives width 300, height 465 and grid height (int)(930.74 + 30) =
        // 960.
        float baseCardWidth = 0.278f;
        float semiScale = 360.0f / 360.0f;
        int dp = DesignUtils.px2dip(this, x);
        if (dp < 360) semiScale = (float) (dp) / 360.0f;
        float cardWidth = x * baseCardWidth*semiScale;
        float cardHeight = cardWidth * 1.55f;
        binding.fixGridLayout.setmCellWidth((int)cardWidth);
        binding.fixGridLayout.setmCellHeight((int)cardHeight);
        ViewGroup.LayoutParams layoutParams = binding.fixGridLayout.getLayoutParams();
        // The cast assumes the grid's parent is a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams h = (LinearLayout.LayoutParams) layoutParams;
        h.height = (int) (cardHeight*2f+30);
        binding.fixGridLayout.setLayoutParams(h);
    }

    private void initByLevel() {
        // Sets the swap speed from the level. The label then shows difficulty name, level and
        // seconds, and a fresh board is dealt with the start button shown.
        onceDuration = calculateDuration(level);
        String levelCome;
        if (difficulty == 5) {
            levelCome = "王者";
        } else if (difficulty == 4) {
            levelCome = "挑战";
        } else if (difficulty == 3) {
            levelCome = "困难";
        } else if (difficulty == 2) {
            levelCome = "中等";
        } else {
            levelCome = "简单";
        }
        binding.tvLevel.setText(levelCome + "-第" + level + "级-" +gameTime/1000 + "秒");
        binding.title.setText(levelCome + "-第" + level + "级-" +gameTime/1000 + "秒");
        initCard();
        binding.start.setVisibility(View.VISIBLE);
        binding.againBar.setVisibility(View.GONE);
        binding.shareBar.setVisibility(View.VISIBLE);
    }

    //生成卡片
    private void initCard() {
        // Clears the old board and round state before six new cards are dealt.
        replacement();
        if (difficulty == 1) {
            //简单
            int r = new Random().nextInt(6);
            for (int i = 0; i < 6; i++) {
                addCard(binding.fixGridLayout, (i == r) ? 2 : 1, "");
            }
        } else if (difficulty == 2) {
            //中等
            int[] r = random2Num();
            for (int i = 0; i < 6; i++) {
                addCard(binding.fixGridLayout, (i == r[0] || i == r[1]) ? 2 : 1, "");
            }
        } else if (difficulty == 3) {
            //困难
            int[] r = random3Num();
            for (int i = 0; i < 6; i++) {
                addCard(binding.fixGridLayout, (i == r[0] || i == r[1] || i == r[2]) ? 2 : 1, "");
            }
        } else if (difficulty == 4) {
            //挑战
            int[] r = random2Num();
            for (int i = 0; i < 6; i++) {
                if (i == r[0]) {
                    addCard(binding.fixGridLayout, 2, "A");
                } else if (i == r[1]) {
                    addCard(binding.fixGridLayout, 2, "B");
                } else {
                    addCard(binding.fixGridLayout, 1, "");
                }
            }
        } else if (difficulty == 5) {
            //王者
            int[] r = random3Num();
            for (int i = 0; i < 6; i++) {
                if (i == r[0]) {
                    addCard(binding.fixGridLayout, 2, "A");
                } else if (i == r[1]) {
                    addCard(binding.fixGridLayout, 2, "B");
                } else if (i == r[2]) {
                    addCard(binding.fixGridLayout, 2, "C");
                } else {
                    addCard(binding.fixGridLayout, 1, "");
                }
            }
        } else {
            //默认：简单
            int r = new Random().nextInt(6);
            for (int i = 0; i < 6; i++) {
                addCard(binding.fixGridLayout, (i == r) ? 2 : 1, "");
            }
        }
        if (difficulty <= 3) {
            binding.instruction.setText("请找出所有“小偷的位置，按“开始”开始游戏");
        } else {
            binding.instruction.setText("请按ABC顺序找出所有“小偷的位置，按“开始”开始游戏");
        }
    }

    //添加卡片
    private Card addCard(FixGridLayout gridLayout, int type, String thiefTag) {
        // Each card goes into the grid and into cardList, whose order matches the grid order the
        // shuffle indexes into.
        Card card = new Card(this, type, thiefTag);
        gridLayout.addView(card);
        cardList.add(card);
        ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        card.setLayoutParams(layoutParams);
        return card;
    }

    /**
     * Resets per-round state. step returns to the first tag and the found list is emptied. Judging
     * is enabled again, and clicks stay blocked until the next shuffle ends.
     */
    private void replacement() {
        cardList.clear();
        binding.fixGridLayout.removeAllViews();
        step = 1;
        selectedCard.clear();
        isOver = false;
        canTurn = false;
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bnBack) {
            touchEffect.forClick();
            finish();
        } else if (id == R.id.tv_rule) {
            touchEffect.forClick();
            Intent intent = new Intent();
            intent.setClass(this,SystemTrainingGuidesWebview.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataSaver",dataSaver);
            intent.putExtra("addid","14");
            intent.putExtra("textViewTitle","训练说明");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.again) {
            // Playing again deals a new board but keeps passNum, so a streak carries over.
            initCard();
            binding.start.setVisibility(View.VISIBLE);
            binding.againBar.setVisibility(View.GONE);
            binding.shareBar.setVisibility(View.VISIBLE);
        } else if (id == R.id.start) {//开始打乱
            binding.start.setVisibility(View.GONE);
            binding.shareBar.setVisibility(View.GONE);
            // Cards turn to their backs before the shuffle, so the player must follow them by
            // their movement.
            returnAllCard(false);
            canTurn = false;
            timer = new CountDownTimer(gameTime, onceDuration) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int[] r = random2Num();
                    startmove(cardList.get(r[0]), cardList.get(r[1]), onceDuration);
                    // Elapsed time is total minus remaining, for example 15000 - 11200 = 3800 ms,
                    // shown as 00:03.
                    int m = (int) (gameTime - millisUntilFinished);
                    setTimeStr(m);
                }
                @Override
                public void onFinish() {
                    canTurn = true;
                    if (difficulty == 1 || difficulty == 2 || difficulty == 3) {
                        Toast.makeText(FindThiefPracticeActivity.this, "请找出所有小偷", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(FindThiefPracticeActivity.this, "请按ABC顺序找出所有小偷", Toast.LENGTH_LONG).show();
                    }
                    setTimeStr(gameTime);
                }
            }.start();
        } else if (id == R.id.choose_time) {
            chooseTimeDialog.show();
        } else if (id == R.id.chooseDiff) {
            Intent intent1 = new Intent();
            intent1.setClass(this, ChooseDifficultyActivity.class);
            intent1.putExtra("level1", 20);
            intent1.putExtra("level2", 20);
            intent1.putExtra("level3", 20);
            intent1.putExtra("level4", 20);
            intent1.putExtra("level5", 20);
            // Request code 1 is the one onActivityResult matches.
            startActivityForResult(intent1, 1);
        }
    }

    //开始打乱
    private void startmove(Card a, Card b, int duration) {
        // Each card's pivot offset is half of (distance between the cards plus card size). The
        // distance counts as positive for the card lying further right or lower and negative for
        // the other, and the int halves truncate. Example: a at left 0, b at left 310, width 300,
        // same row: bToLeft = (310+300)/2 = 305, aToLeft = (-310+300)/2 = -5. Both tops get 465/2
        // = 232 for height 465.
        int aLeft = a.getLeft();
        int bLeft = b.getLeft();
        int aTop = a.getTop();
        int bTop = b.getTop();
        int w = b.getWidth();
        int h = b.getHeight();
        int diffX = Math.abs(bLeft - aLeft);
        int diffY = Math.abs(bTop - aTop);
        float aToLeft = 0, aToTop = 0, bToLeft = 0, bToTop = 0;
        bToLeft = (bLeft > aLeft ? diffX + w : -diffX + w) / 2;
        aToLeft = (aLeft > bLeft ? diffX + w : -diffX + w) / 2;
        bToTop = (bTop > aTop ? diffY + h : -diffY + h) / 2;
        aToTop = (aTop > bTop ? diffY + h : -diffY + h) / 2;
        a.toRotate(0, 180, aToLeft, aToTop, duration);
        b.toRotate(0, 180, bToLeft, bToTop, duration);
        // The card data is swapped 1 ms before the animation ends. The views keep their grid
        // places, and swapCard does not redraw them.
        binding.tvLevel.postDelayed(new Runnable() {
            @Override
            public void run() {
                swapCard(a, b);
            }
        }, onceDuration - 1);
        touchEffect.forSwitchPicture();
    }

    /**
     * Exchanges only type and tag, not views or images; the new face appears the next time toFront
     * reads them.
     */
    public void swapCard(Card a, Card b) {
        int typeA = a.getType();
        String thiefA = a.getThiefTag();
        int typeB = b.getType();
        String thiefB = b.getThiefTag();
        a.setType(typeB);
        a.setThiefTag(thiefB);
        b.setType(typeA);
        b.setThiefTag(thiefA);
    }

    //格式化时间为00:00格式
    private void setTimeStr(int time) {
        // Formats milliseconds as 00:ss in whole seconds, padding a single digit: 3800 gives
        // 00:03, 12000 gives 00:12.
        if (time >= 10000) {
            binding.tvTime.setText("00:" + time / 1000);
        } else {
            binding.tvTime.setText("00:0" + time / 1000);
        }
    }

    //检查点击是否正确
    private boolean checkTrue(Card cardView) {
        // Judges a card just turned face up, and any civilian ends the round. The click handler
        // ignores the return value.
        if (isOver) return false;
        if (cardView.getType() == 1) {
            Toast.makeText(this, "很抱歉，选错了", Toast.LENGTH_SHORT).show();
            out();
            return false;
        } else {
            if (difficulty == 5) {
                // Tagged levels advance step only on the expected tag. Any other thief, including
                // one already found, ends the round.
                if (step == 1 && cardView.getThiefTag().equals("A")) {
                    Toast.makeText(this, "恭喜选中A，请继续选择", Toast.LENGTH_SHORT).show();
                    touchEffect.forRight();
                    step = 2;
                    return true;
                } else if (step == 2 && cardView.getThiefTag().equals("B")) {
                    Toast.makeText(this, "恭喜选中B，请继续选择", Toast.LENGTH_SHORT).show();
                    touchEffect.forRight();
                    step = 3;
                    return true;
                } else if (step == 3 && cardView.getThiefTag().equals("C")) {
                    Toast.makeText(this, "恭喜过关", Toast.LENGTH_SHORT).show();
                    pass();
                    return true;
                } else {
                    Toast.makeText(this, "很抱歉，选错了", Toast.LENGTH_SHORT).show();
                    out();
                    return false;
                }
            } else if (difficulty == 4) {
                if (step == 1 && cardView.getThiefTag().equals("A")) {
                    Toast.makeText(this, "恭喜选中A，请继续选择", Toast.LENGTH_SHORT).show();
                    touchEffect.forRight();
                    step = 2;
                    return true;
                } else if (step == 2 && cardView.getThiefTag().equals("B")) {
                    Toast.makeText(this, "恭喜过关", Toast.LENGTH_SHORT).show();
                    pass();
                    return true;
                } else {
                    Toast.makeText(this, "很抱歉，选错了", Toast.LENGTH_SHORT).show();
                    out();
                    return false;
                }
            } else if (difficulty == 3) {
                // Set membership keeps a thief turned up twice from counting twice. The round
                // passes once all distinct thieves are found: two on medium, three on hard.
                if (!selectedCard.contains(cardView)) {
                    selectedCard.add(cardView);
                }
                if (selectedCard.size() < 3) {
                    Toast.makeText(this, "恭喜选中，请继续选择", Toast.LENGTH_SHORT).show();
                    touchEffect.forRight();
                } else {
                    Toast.makeText(this, "恭喜过关", Toast.LENGTH_SHORT).show();
                    pass();
                }
            } else if (difficulty == 2) {
                if (!selectedCard.contains(cardView)) {
                    selectedCard.add(cardView);
                }
                if (selectedCard.size() < 2) {
                    Toast.makeText(this, "恭喜选中，请继续选择", Toast.LENGTH_SHORT).show();
                    touchEffect.forRight();
                } else {
                    Toast.makeText(this, "恭喜过关", Toast.LENGTH_SHORT).show();
                    pass();
                }
            } else {
                // Easy has a single thief, so turning it up wins at once.
                Toast.makeText(this, "恭喜过关", Toast.LENGTH_SHORT).show();
                pass();
            }
        }
        return false;
    }

    /**
     * passNum grows with each pass and is shown in the pass dialog.
     */
    private void pass() {
        touchEffect.forRight();
        passNum++;
        isOver = true;
        binding.start.setVisibility(View.GONE);
        binding.againBar.setVisibility(View.VISIBLE);
        binding.shareBar.setVisibility(View.VISIBLE);
        new PassPracticeDialog(this, difficulty, level, gameTime, passNum).show();
    }

    private void out() {
        // A miss resets the streak.
        passNum = 0;
        touchEffect.forWrong();
        isOver = true;
        binding.start.setVisibility(View.GONE);
        binding.againBar.setVisibility(View.VISIBLE);
        binding.shareBar.setVisibility(View.VISIBLE);
    }

    //控制卡片正反面
    private void returnAllCard(boolean toFront) {
        for (int i = 0; i < cardList.size(); i++) {
            if (toFront) {
                cardList.get(i).toFront();
            } else {
                cardList.get(i).toBack();
            }
        }
    }

    //随机2个不同数
    private int[] random2Num() {
        // The -1 seed forces the retry loop to draw at least once, and draws repeat until the two
        // differ. The bound 6 matches the six cards.
        int[] r = new int[]{-1, -1};
        Random random = new Random();
        r[0] = random.nextInt(6);
        while (r[1] == -1 || r[0] == r[1]) {
            r[1] = random.nextInt(6);
        }
        return r;
    }

    //随机3个不同数
    private int[] random3Num() {
        int[] r = new int[]{-1, -1, -1};
        Random random = new Random();
        r[0] = random.nextInt(6);
        while (r[1] == -1 || r[0] == r[1]) {
            r[1] = random.nextInt(6);
        }
        while (r[2] == -1 || r[0] == r[2] || r[1] == r[2]) {
            r[2] = random.nextInt(6);
        }
        return r;
    }

    private int calculateDuration(int level) {
        // Swap time shrinks by 5% per level from 500 ms: level 5 gives (int)(0.95^4*500) = 407 and
        // level 20 gives 188. Level 1 or any level out of range stays at 500.
        if (level <= 1 || level > 20) return 500;
        int i = level - 1;
        int duration = (int) (float) (Math.pow(0.95, i) * 500.0);
        return duration;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled or empty result. Otherwise it adopts the chosen difficulty and
        // level, each defaulting to 1, deals a new board and resets the streak.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            int dif = data.getIntExtra("difficulty", 1);
            int lev = data.getIntExtra("level", 1);
            difficulty = dif;
            level = lev;
            initByLevel();
            passNum = 0;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shuffle ticks when the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        touchEffect.release();
    }

    public class Card extends AppCompatImageView {
        private int type;//正反类型1正面无小偷，为2表小偷
        private String thiefTag;//小偷标签
        private int isBack;//1.反面，0.正面

        public Card(Context context, int type, String thiefTag) {
            super(context);
            this.type = type;
            this.thiefTag = thiefTag;
            // Cards start face up, so the thieves can be seen before the shuffle.
            toFront();
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing before the shuffle ends. Turning a face-up card over hides
                    // it without judging; only turning a back face up is judged.
                    if (!canTurn) return;
                    if (isBack == 0) {//正面到反面
                        toBack();
                    } else {
                        toFront();
                        checkTrue(Card.this);
                    }
                }
            });
        }

        /**
         * Picks the face image from type and tag and returns a code: 1, 2 or 3 for thieves A, B,
         * C, 0 for an untagged thief and -1 for a civilian. The shown callers ignore it.
         */
        public int toFront() {
            isBack = 0;
            if (type == 2) {
                if ("A".equals(thiefTag)) {
                    setImageResource(R.drawable.thief_a);
                    return 1;
                } else if ("B".equals(thiefTag)) {
                    setImageResource(R.drawable.thief_b);
                    return 2;
                } else if ("C".equals(thiefTag)) {
                    setImageResource(R.drawable.thief_c);
                    return 3;
                } else {
                    setImageResource(R.drawable.thief);
                    return 0;
                }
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

        public void toRotate(float fromDegree, float toDegrees, float pivotX, float pivotY, int duration) {
            //绕指定点旋转，同时绕自身中心反向旋转
            RotateAnimation rotateaAnimation1 = new RotateAnimation(fromDegree, toDegrees, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY);
            // The spin about the card's centre runs opposite to the orbit about the given pivot.
            // Since the two angles cancel at every moment, the card moves along its path without
            // turning. The animation leaves the view's layout position unchanged, so swapCard
            // exchanges data instead.
            RotateAnimation rotateaAnimation2 = new RotateAnimation(fromDegree, -toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(rotateaAnimation1);
            set.addAnimation(rotateaAnimation2);
            set.setDuration(duration);
            startAnimation(set);
        }
    }
}
